/*
 * Checks a move strategy from a counting stock into a data basket and back. Setup stocks one unit
 * of item1 and four of item2 on a two-item catalog and pairs the stock with an empty
 * DataBasketImpl. A move right takes units out of the stock and records them in the basket as
 * stock-item entries whose secondary key is the item name. A move left puts them back and clears
 * those entries. The count test checks that several units of one key end up as a single entry
 * holding the count.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.CountingStockImpl;
import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.CSDBStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CSDBStrategyTest extends AbstractStrategyTest<CountingStock<TestStockItem, TestCatalogItem>, DataBasket> {

	CountingStock<TestStockItem, TestCatalogItem> source;
	DataBasket destination;
	MoveStrategy moveStrategy;
	/**
	 * Never assigned, so stock calls get null rather than the destination basket.
	 */
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException {
		this.moveStrategy = new CSDBStrategy();
		Catalog<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		cat.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		this.source = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1" + new Date().getTime(), cat);
		this.source.add(new TestStockItem("item1"), this.dataBasket);
		// Four adds of item2 give a count of four, enough to move three and leave one.
		this.source.add(new TestStockItem("item2"), this.dataBasket);
		this.source.add(new TestStockItem("item2"), this.dataBasket);
		this.source.add(new TestStockItem("item2"), this.dataBasket);
		this.source.add(new TestStockItem("item2"), this.dataBasket);
		this.destination = new DataBasketImpl();

		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOne() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		// With only item1 moved, get on ALL_STOCK_ITEMS returns its entry, whose secondary key is
		// the item name.
		DataBasketEntry dbe = this.destination.get(DataBasketConditionImpl.ALL_STOCK_ITEMS);
		Assert.assertEquals("item1", dbe.getSecondaryKey());

		this.callMoveAction(new String[] {}, new String[] { "item1" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Iterator<DataBasketEntry> it = this.destination.iterator(DataBasketConditionImpl.ALL_STOCK_ITEMS);
		Assert.assertFalse(it.hasNext());
	}

	@Test
	public void testMoveToDestWithCount() {
		this.callMoveAction(new String[] { "item2" }, new String[] {}, " > ", "3");
		// The condition names the stock-item main key string and item2, and each entry it finds is
		// read below for its value.
		Iterator<DataBasketEntry> it = this.destination.iterator(new DataBasketConditionImpl<DataBasketEntry>(
				"__MAINKEY:_STOCKITEM_IMPL", "item2", null, null, null));
		int i = 0, count = 0;
		while (it.hasNext()) {
			DataBasketEntry dbe = it.next();
			count = (Integer) dbe.getValue();
			i++;
		}
		// Moving 3 units must produce exactly one entry (i is 1) whose Integer value is 3, not
		// three entries of one unit each.
		Assert.assertEquals(1, i);
		Assert.assertEquals(3, count);
	}
}

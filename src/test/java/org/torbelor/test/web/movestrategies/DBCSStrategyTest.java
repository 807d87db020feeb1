/*
 * Checks a move strategy from a data basket into a counting stock and back. Setup builds a first
 * counting stock with one unit each of item1 and item2. It then removes both using a fresh
 * DataBasketImpl, which leaves that basket holding stock-item entries for them, and the basket
 * becomes the source. The destination is a second, empty counting stock on the same catalog.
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
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.DBCSStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class DBCSStrategyTest extends AbstractStrategyTest<DataBasket, CountingStock<TestStockItem, TestCatalogItem>> {
	DataBasket source;
	CountingStock<TestStockItem, TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException, VetoException {
		this.moveStrategy = new DBCSStrategy();
		Catalog<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		cat.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		CountingStockImpl<TestStockItem, TestCatalogItem> cs = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1" + new Date().getTime(), cat);
		cs.add(new TestStockItem("item1"), this.dataBasket);
		cs.add(new TestStockItem("item2"), this.dataBasket);
		this.source = new DataBasketImpl();
		// Removing through the basket, rather than the null basket field, is what puts the entries
		// into it, and the tests then look them up by the stock-item main key.
		cs.remove("item1", this.source);
		cs.remove("item2", this.source);
		this.destination = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs2" + new Date().getTime(), cat);

		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOne() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		// The containment check passes the source basket, not the null field.
		Assert.assertTrue(this.destination.contains("item1", this.source));
		// The item1 entry is still in the basket after the move right.
		DataBasketEntry dbe = this.source.get(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL", "item1", null, null,
				null));
		Assert.assertEquals("item1", dbe.getSecondaryKey());

		// After moving item1 back, the basket must hold exactly one entry for it, and the
		// destination, queried with the null field, must no longer contain it.
		this.callMoveAction(new String[] {}, new String[] { "item1" }, " < ", "1");
		Iterator<DataBasketEntry> it = this.source.iterator(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL", "item1",
				null, null, null));
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1", it.next().getSecondaryKey());
		Assert.assertFalse(it.hasNext());
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
	}
}

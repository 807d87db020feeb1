/*
 * Checks a move strategy between two counting stocks that share one catalog, including moves of
 * more than one unit. Setup puts five items in the catalog and gives the source one unit each of
 * item1 and item2 plus three units of item5count. It gives the destination item3 and item4, so
 * both directions have stock to move. The single and multiple tests move the one unit of each
 * named key across. The count test passes 2 as the last argument and counts the units left on each
 * side by walking the iterator from get.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.CountingStockImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.CSCSStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CSCSStrategyTest extends
		AbstractStrategyTest<CountingStock<TestStockItem, TestCatalogItem>, CountingStock<TestStockItem, TestCatalogItem>> {
	CountingStock<TestStockItem, TestCatalogItem> source;
	CountingStock<TestStockItem, TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	/**
	 * Never assigned, so null reaches every add, contains and get call.
	 */
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException {
		this.moveStrategy = new CSCSStrategy();
		// Both stocks are built on this one catalog, so any of its five keys can be held by either
		// stock.
		Catalog<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		cat.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		// item3 and item4 are catalog entries the source starts without, and they are stocked in
		// the destination below.
		cat.add(new TestCatalogItem("item3", new IntegerValue(2)), this.dataBasket);
		cat.add(new TestCatalogItem("item4", new IntegerValue(2)), this.dataBasket);
		cat.add(new TestCatalogItem("item5count", new IntegerValue(2)), this.dataBasket);
		this.source = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1" + new Date().getTime(), cat);
		this.source.add(new TestStockItem("item1"), this.dataBasket);
		this.source.add(new TestStockItem("item2"), this.dataBasket);
		// Three separate adds of item5count give the source a count of three for that key.
		this.source.add(new TestStockItem("item5count"), this.dataBasket);
		this.source.add(new TestStockItem("item5count"), this.dataBasket);
		this.source.add(new TestStockItem("item5count"), this.dataBasket);
		this.destination = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs2" + new Date().getTime(), cat);
		this.destination.add(new TestStockItem("item3"), this.dataBasket);
		this.destination.add(new TestStockItem("item4"), this.dataBasket);

		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOneToDestination() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		Assert.assertTrue(this.destination.contains("item1", this.dataBasket));
	}

	@Test
	public void testMoveOneToSource() {
		this.callMoveAction(new String[] {}, new String[] { "item3" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item3", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item3", this.dataBasket));
	}

	@Test
	public void testMoveMultipleToDestination() {
		this.callMoveAction(new String[] { "item1", "item2" }, new String[] {}, " > ", "1");
		Assert.assertTrue(this.destination.contains("item1", this.dataBasket));
		Assert.assertTrue(this.destination.contains("item2", this.dataBasket));
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		Assert.assertFalse(this.source.contains("item2", this.dataBasket));
	}

	@Test
	public void testMoveMultipleToSource() {
		this.callMoveAction(new String[] {}, new String[] { "item3", "item4" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item3", this.dataBasket));
		Assert.assertTrue(this.source.contains("item4", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item3", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item4", this.dataBasket));
	}

	@Test
	public void testMoveOneToDestinationWithCount() {
		// Moving 2 of the 3 item5count units should leave 3 - 2 = 1 in the source and 2 in the
		// destination.
		this.callMoveAction(new String[] { "item5count" }, new String[] {}, " > ", "2");
		Assert.assertTrue(this.destination.contains("item5count", this.dataBasket));
		// The iterator from get yields one element per unit, so stepping through it and counting
		// gives the unit count checked below.
		Iterator<TestStockItem> it = this.destination.get("item5count", this.dataBasket, false);
		int i = 0;
		while (it.hasNext()) {
			it.next();
			i++;
		}
		Assert.assertEquals(2, i);
		// The source still contains the key because one unit remains.
		Assert.assertTrue(this.source.contains("item5count", this.dataBasket));
		it = this.source.get("item5count", this.dataBasket, false);
		i = 0;
		while (it.hasNext()) {
			it.next();
			i++;
		}
		Assert.assertEquals(1, i);
	}
}

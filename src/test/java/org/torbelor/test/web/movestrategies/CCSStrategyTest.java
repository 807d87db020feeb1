/*
 * Checks a move strategy between a catalog and a counting stock built on that catalog. Setup fills
 * the catalog with two items and hands both containers, the strategy and the basket field to the
 * inherited initialize. Each test then calls callMoveAction. The assertions after each call show
 * that its first array names source keys, its second names destination keys, and the arrow string
 * picks the direction. Moving to the stock leaves the catalog's items in place, and moving back
 * only empties the stock.
 */
package org.torbelor.test.web.movestrategies;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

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
import org.torbelor.web.movestrategies.CCSStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CCSStrategyTest extends
		AbstractStrategyTest<Catalog<TestCatalogItem>, CountingStock<TestStockItem, TestCatalogItem>> {
	Catalog<TestCatalogItem> source;
	CountingStock<TestStockItem, TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	/**
	 * Never assigned in this class, so null goes to initialize and to every add and contains call.
	 */
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException, SecurityException, NoSuchMethodException {
		this.moveStrategy = new CCSStrategy();
		// The millisecond timestamp suffix gives each setup run a different container name.
		this.source = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		this.source.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		this.source.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		// The stock is built on the filled catalog, which supplies the item1 and item2 keys the
		// tests move.
		this.destination = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1" + new Date().getTime(),
				this.source);
		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOne() {
		// Moving one unit of item1 right adds it to the stock while the catalog still lists it.
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Assert.assertTrue(this.destination.contains("item1", this.dataBasket));

		// Moving it back removes it from the stock but leaves the catalog unchanged, so the
		// catalog loses no item in either direction here.
		this.callMoveAction(new String[] {}, new String[] { "item1" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
	}

	@Test
	public void testMoveMultiple() {
		this.callMoveAction(new String[] { "item1", "item2" }, new String[] {}, " > ", "1");
		Assert.assertTrue(this.destination.contains("item1", this.dataBasket));
		Assert.assertTrue(this.destination.contains("item2", this.dataBasket));
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Assert.assertTrue(this.source.contains("item2", this.dataBasket));

		this.callMoveAction(new String[] {}, new String[] { "item1", "item2" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Assert.assertTrue(this.source.contains("item2", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item2", this.dataBasket));
	}
}

/*
 * Checks a move strategy from a catalog into a data basket and back. Setup fills a catalog with
 * two items and pairs it with an empty DataBasketImpl. Moving right removes the item from the
 * catalog and leaves an entry in the basket, found through the ALL_CATALOG_ITEMS condition, whose
 * value is that catalog item. Moving left puts the item back into the catalog and leaves no
 * catalog-item entry in the basket.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.movestrategies.CDBStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CDBStrategyTest extends AbstractStrategyTest<Catalog<TestCatalogItem>, DataBasket> {

	Catalog<TestCatalogItem> source;
	DataBasket destination;
	MoveStrategy moveStrategy;
	/**
	 * Unassigned, so catalog calls receive null rather than the destination basket.
	 */
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException {
		this.moveStrategy = new CDBStrategy();
		this.source = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		this.source.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		this.source.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		this.destination = new DataBasketImpl();

		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOne() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));

		// With a single item moved, get on the condition returns that one entry, and its value is
		// the removed TestCatalogItem.
		Object ci = this.destination.get(DataBasketConditionImpl.ALL_CATALOG_ITEMS).getValue();
		Assert.assertEquals("item1", ((TestCatalogItem) ci).getName());

		this.callMoveAction(new String[] {}, new String[] { "item1" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		// After the return move, an empty iterator shows the basket keeps no catalog-item entry.
		Iterator<DataBasketEntry> it = this.destination.iterator(DataBasketConditionImpl.ALL_CATALOG_ITEMS);
		Assert.assertFalse(it.hasNext());
	}

	@Test
	public void testMoveMultiple() {
		this.callMoveAction(new String[] { "item1", "item2" }, new String[] {}, " > ", "1");
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		Assert.assertFalse(this.source.contains("item2", this.dataBasket));

		Iterator<DataBasketEntry> it = this.destination.iterator(DataBasketConditionImpl.ALL_CATALOG_ITEMS);
		// The test expects the basket to yield item2 before item1, the reverse of the order in the
		// moved array, so a change to the basket's iteration order fails these assertions.
		Assert.assertEquals("item2", ((TestCatalogItem) it.next().getValue()).getName());
		Assert.assertEquals("item1", ((TestCatalogItem) it.next().getValue()).getName());

		this.callMoveAction(new String[] {}, new String[] { "item1", "item2" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		Assert.assertTrue(this.source.contains("item2", this.dataBasket));
		it = this.destination.iterator(DataBasketConditionImpl.ALL_CATALOG_ITEMS);
		Assert.assertFalse(it.hasNext());
	}
}

/*
 * Checks a move strategy from a catalog into a storing stock built on that catalog. Setup
 * subclasses the strategy so that the stock item it creates for a catalog item is a TestStockItem
 * with the same name. It then fills the catalog with two items. Moving right leaves the catalog
 * untouched and puts a stock item into the stock, and moving left empties the stock for that key.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.StoringStockImpl;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.CSSStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CSSStrategyTest extends AbstractStrategyTest<Catalog<TestCatalogItem>, StoringStock<TestStockItem, TestCatalogItem>> {
	Catalog<TestCatalogItem> source;
	StoringStock<TestStockItem, TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException {
		// Overriding createStockItem makes each created item match the TestStockItem type of the
		// destination, with its name taken from the catalog item.
		this.moveStrategy = new CSSStrategy() {
			@Override
			protected StockItem createStockItem(CatalogItem ci) {
				return new TestStockItem(ci.getName());
			}
		};
		this.source = new CatalogImpl<TestCatalogItem>("c1" + new Date().getTime());
		this.source.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		this.source.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		this.destination = new StoringStockImpl<TestStockItem, TestCatalogItem>("ss1" + new Date().getTime(), this.source);

		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOne() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		// The first item returned by get for item1 must carry that name, which shows a stock item
		// was created from the catalog item.
		Assert.assertEquals("item1", this.destination.get("item1", this.dataBasket, false).next().getName());

		this.callMoveAction(new String[] {}, new String[] { "item1" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
		// After the return move, get yields nothing for item1, while the catalog still contains
		// it.
		Assert.assertFalse(this.destination.get("item1", this.dataBasket, false).hasNext());
	}
}

/*
 * Checks a move strategy between two catalogs, where a move takes items out of one catalog and
 * puts them into the other. Setup seeds the source with item1 and item2 and the destination with
 * item3 and item4, so each test starts from a side that already holds its keys. Both catalogs are
 * then registered with initialize. Each test makes one callMoveAction call, either right with
 * source keys or left with destination keys. It then asserts that each moved item exists only on
 * the receiving side.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.movestrategies.CCStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class CCStrategyTest extends AbstractStrategyTest<Catalog<TestCatalogItem>, Catalog<TestCatalogItem>> {
	Catalog<TestCatalogItem> source;
	Catalog<TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	/**
	 * Never assigned, so null is passed to every add and contains call and to initialize.
	 */
	DataBasket dataBasket;

	@Before
	public void setup() throws InstantiationException {
		this.moveStrategy = new CCStrategy();
		// The timestamp suffix keeps catalog names apart across setup runs, and the different
		// prefixes keep the two catalogs apart from each other.
		this.source = new CatalogImpl<TestCatalogItem>("testCat1" + new Date().getTime());
		this.source.add(new TestCatalogItem("item1", new IntegerValue(1)), this.dataBasket);
		this.source.add(new TestCatalogItem("item2", new IntegerValue(2)), this.dataBasket);
		this.destination = new CatalogImpl<TestCatalogItem>("testCat2" + new Date().getTime());
		this.destination.add(new TestCatalogItem("item3", new IntegerValue(3)), this.dataBasket);
		this.destination.add(new TestCatalogItem("item4", new IntegerValue(4)), this.dataBasket);
		this.initialize(this.source, this.destination, this.moveStrategy, this.dataBasket);
	}

	@Test
	public void testMoveOneToDestination() {
		this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertTrue(this.destination.contains("item1", this.dataBasket));
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
	}

	@Test
	public void testMoveOneToSource() {
		// The source array is empty and item3 is named on the destination side, so the left arrow
		// must pull from the destination.
		this.callMoveAction(new String[] {}, new String[] { "item3" }, " < ", "1");
		Assert.assertTrue(this.source.contains("item3", this.dataBasket));
		Assert.assertFalse(this.destination.contains("item3", this.dataBasket));
	}

	@Test
	public void testMoveMultipleToDestination() {
		// Both keys given in one call must each be moved, not just the first.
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
}

/*
 * Tests counting stocks through a shared data basket. setup gives cs1 four units of item1 directly
 * and leaves cs2 empty. One test moves units from cs1 to cs2 and back, reading counts with and
 * without the basket; the other checks that failing removes change nothing.
 */
package org.torbelor.test.core.data;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.CountingStockImpl;
import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.StoringStockImpl;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.exceptions.NotEnoughElementsException;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;

/**
 * Counts that a data basket divides, and what a container does not hold.
 */
public class DataContainerTest {

	Catalog<TestCatalogItem> cat;
	CountingStock<TestStockItem, TestCatalogItem> cs1;
	CountingStock<TestStockItem, TestCatalogItem> cs2;
	DataBasket basket;

	@Before
	public void setup() {
		this.cat = new CatalogImpl<TestCatalogItem>("c1");
		this.cat.add(new TestCatalogItem("item1", new IntegerValue(1)), null);
		this.cs1 = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1", this.cat);
		this.cs2 = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs2", this.cat);
		// A null basket puts the 4 units in cs1 outright, the baseline both tests count from.
		this.cs1.add("item1", 4, null);
		this.basket = new DataBasketImpl();
	}

	@Test
	public void testCountsThroughBasket() {
		this.cs1.remove("item1", 3, this.basket);
		// one of the three goes to cs2, which divides the entry
		this.cs2.add("item1", 1, this.basket);
		// Through the basket cs1 kept 4 - 3 = 1, while cs2 shows its one unit only through the
		// basket.
		Assert.assertEquals(1, this.cs1.countItems("item1", this.basket));
		Assert.assertEquals(1, this.cs2.countItems("item1", this.basket));
		Assert.assertEquals(0, this.cs2.countItems("item1", null));
		// The cs1-to-cs2 entry holds exactly the 1 unit that cs2 took.
		Assert.assertEquals(1, value(new DataBasketConditionImpl<DataBasketEntry>(null, "item1", this.cs1, this.cs2, null)));
		// three back: two undo what cs1's entry still holds, the third is a new entry
		this.cs1.add("item1", 3, this.basket);
		Assert.assertEquals(3, this.cs1.countItems("item1", null));
		// Through the basket cs1 is back to 1 + 3 = 4, while without the basket the assertions
		// expect 3. The unit seen only through the basket sits in the new entry into cs1, which
		// holds 1.
		Assert.assertEquals(4, this.cs1.countItems("item1", this.basket));
		Assert.assertEquals(1, value(new DataBasketConditionImpl<DataBasketEntry>(null, "item1", null, this.cs1, null)));
	}

	@Test
	public void testNotEnoughElements() {
		try {
			this.cs1.remove("item1", 5, this.basket);
			Assert.fail();
		} catch (NotEnoughElementsException e) {
			Assert.assertEquals(4, this.cs1.countItems("item1", null));
			// The failed remove leaves the count at 4 and records no stock item entry in the
			// basket.
			Assert.assertNull(this.basket.get(DataBasketConditionImpl.ALL_STOCK_ITEMS));
		}
		try {
			new StoringStockImpl<TestStockItem, TestCatalogItem>("ss1", this.cat).remove("item1", null);
			Assert.fail();
		} catch (NotEnoughElementsException e) {
			// A storing stock with no item1 fails the same way, and the message names the key.
			Assert.assertEquals("not enough elements named 'item1'", e.getMessage());
		}
	}

	private int value(DataBasketConditionImpl<DataBasketEntry> condition) {
		// The matched entry's value is cast to Integer, the type these count entries hold here.
		return (Integer) this.basket.get(condition).getValue();
	}
}

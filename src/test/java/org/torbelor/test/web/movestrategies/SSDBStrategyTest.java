/*
 * Tests an SSDBStrategy move between a storing stock as source and a DataBasket as destination.
 * setup puts catalog item item1 into a fresh catalog, builds a stock over that catalog holding one
 * stock item named item1, and pairs the stock with an empty basket. testMoveOne moves item1 to the
 * basket with count "1", checks that it left the stock and reached the basket, then moves it back
 * and checks the reverse.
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
import org.torbelor.core.data.StoringStockImpl;
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StoringStock;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.MoveStrategy;
import org.torbelor.web.movestrategies.SSDBStrategy;

public class SSDBStrategyTest extends
		AbstractStrategyTest<StoringStock<TestStockItem, TestCatalogItem>, DataBasket> {

	StoringStock<TestStockItem, TestCatalogItem> source;
	DataBasket destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;
	

	@Before
	public void setup() throws InstantiationException, VetoException{
		
		this.moveStrategy =new  SSDBStrategy();
		

		// The time suffix gives each setup run a catalog with a new name.
		CatalogImpl<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1"+new Date().getTime());
		TestCatalogItem tsi = new TestCatalogItem("item1", new IntegerValue(1));
		cat.add(tsi, dataBasket);
	
		// The stock is built on this catalog, and its single stock item uses the same name, item1,
		// as the catalog item.
		StoringStock<TestStockItem,TestCatalogItem> ss=new StoringStockImpl<TestStockItem,TestCatalogItem>("ss1"+new Date().getTime(), cat);
		ss.add(new TestStockItem("item1"), this.dataBasket);
		this.source=ss;
	
		this.destination=new DataBasketImpl();
		
	   this.initialize(source, destination, moveStrategy, dataBasket);
	}
	
	@Test
	public void testMoveOne(){
		this.callMoveAction(new String[]{"item1"}, new String[]{}," > ","1");

		// The basket entry is looked up by the stock-item main key, not by the catalog-item key
		// used in DBCStrategyTest.
		Assert.assertEquals("item1", this.destination.get(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL","item1",null,null,null)).getSecondaryKey());
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		
		this.callMoveAction(new String[]{},new String[]{"item1"}," < ","1");
		
		Iterator<DataBasketEntry> it = this.destination.iterator(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL","item1",null,null,null)); 
		
		// After the move back, no basket entry with that key and item1 may remain, and the stock
		// must report item1 again.
		Assert.assertFalse(it.hasNext());
		
		Assert.assertTrue(this.source.contains("item1", this.dataBasket));
	}
	
}

/*
 * Tests an SSSSStrategy move between two storing stocks built on one shared catalog. setup adds
 * catalog item item1, puts one stock item named item1 into the source stock and leaves the
 * destination stock empty. testMoveOne moves item1 right with count "1" and then back, and after
 * each step checks that exactly one item1 sits on the receiving side and none on the giving side.
 */
package org.torbelor.test.web.movestrategies;

import java.util.Date;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.StoringStockImpl;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StoringStock;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.web.movestrategies.MoveStrategy;
import org.torbelor.web.movestrategies.SSSSStrategy;

public class SSSSStrategyTest extends
		AbstractStrategyTest<StoringStock<TestStockItem,TestCatalogItem> , StoringStock<TestStockItem,TestCatalogItem>> {

	
	StoringStock<TestStockItem,TestCatalogItem> source;
	StoringStock<TestStockItem,TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;
	

	@Before
	public void setup() throws InstantiationException{
		
		this.moveStrategy =new  SSSSStrategy();
		

		CatalogImpl<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1"+new Date().getTime());
		TestCatalogItem tsi = new TestCatalogItem("item1", new IntegerValue(1));
		cat.add(tsi, dataBasket);
	
		StoringStock<TestStockItem,TestCatalogItem> ss=new StoringStockImpl<TestStockItem,TestCatalogItem>("ss1"+new Date().getTime(), cat);
		ss.add(new TestStockItem("item1"), this.dataBasket);
		this.source=ss;
	
		// The destination stock uses the same catalog cat as the source, and the time suffix gives
		// both stocks new names on each run.
		this.destination=new StoringStockImpl<TestStockItem,TestCatalogItem>("ss2"+new Date().getTime(), cat);
		
	   this.initialize(source, destination, moveStrategy, dataBasket);
	}
	
	@Test
	public void testMoveOne(){
		this.callMoveAction(new String[]{"item1"}, new String[]{}," > ", "1");
		
		Assert.assertFalse(this.source.contains("item1", this.dataBasket));
		// Exactly one item1 must be in the destination after the move right: one next call, after
		// which hasNext is false.
		Iterator<TestStockItem> it = this.destination.get("item1", this.dataBasket, true);
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1",it.next().getName());
		Assert.assertFalse(it.hasNext());
		
		this.callMoveAction(new String[]{},new String[]{"item1"}," < ","1");
		
		// The same iterator variable is reused for the source side: after the move back, the
		// source must yield exactly one item1 and the destination none.
		it = this.source.get("item1",this.dataBasket,true); 
		
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1", it.next().getName());
		Assert.assertFalse(it.hasNext());
		
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
	}
	
}

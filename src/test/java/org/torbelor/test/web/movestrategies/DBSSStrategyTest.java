/*
 * Tests DBSSStrategy on a basket that holds one item1 taken from a storing stock. setup builds the
 * catalog and a first stock ss with one item1, removes that item through the source basket, and
 * makes an empty second stock as the destination. The test moves the item into the destination and
 * back, checking the basket's entries after each post.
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
import org.torbelor.web.movestrategies.DBSSStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

/**
 * Exercises DBSSStrategy with a DataBasket as the source and a StoringStock as the destination.
 */
public class DBSSStrategyTest extends
AbstractStrategyTest<DataBasket, StoringStock<TestStockItem,TestCatalogItem>>{

	DataBasket source;
	StoringStock<TestStockItem,TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;
	

	@Before
	public void setup() throws InstantiationException, VetoException{
		
		this.moveStrategy =new  DBSSStrategy();
		

		// The current time in each name keeps the containers of separate setups distinct.
		CatalogImpl<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1"+new Date().getTime());
		// This runs before source is assigned, so the add receives a null basket.
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), source);
	
		StoringStockImpl<TestStockItem,TestCatalogItem> ss=new StoringStockImpl<TestStockItem,TestCatalogItem>("ss1"+new Date().getTime(), cat);
		// setup never assigns this.dataBasket, so this add and the initialize call both pass null.
		ss.add(new TestStockItem("item1"), this.dataBasket);
		
		// Created before the remove because the remove is passed this basket; the test then treats
		// it as the source holding item1.
		this.source=new DataBasketImpl();
		// Removing through source gives the basket an entry for item1, which the ' > ' move later
		// reads back.
		ss.remove("item1", this.source);
	
		// Shares catalog cat with ss, so both stocks refer to the same catalog item.
		this.destination=new StoringStockImpl<TestStockItem,TestCatalogItem>("ss2"+new Date().getTime(), cat);
	
		
	   this.initialize(source, destination, moveStrategy, dataBasket);
	}
	
	@Test
	public void testMoveOne(){
		// Moves one item1 from the basket into the destination stock.
		this.callMoveAction(new String[]{"item1"}, new String[]{}," > ", "1");
		
		// After the ' > ' post the basket still has an entry whose secondary key is item1 under
		// the main key literal.
		Assert.assertEquals("item1", this.source.get(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL","item1",null,null,null)).getSecondaryKey());
		// The destination holds item1 when read through source, the basket the strategy added it
		// through.
		Assert.assertTrue(this.destination.contains("item1",this.source));
		
		// The ' < ' post sends item1 back from the destination, so SSDBStrategy removes it from
		// that stock through source.
		this.callMoveAction(new String[]{}, new String[]{"item1"}," < ","1");
		
		Iterator<DataBasketEntry> it = this.source.iterator(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_STOCKITEM_IMPL","item1",null,null,null));
		
		// Unlike the catalog case, the round trip must leave exactly one entry under this main
		// key.
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1", it.next().getSecondaryKey());
		Assert.assertFalse(it.hasNext());
		
		// Read through this.dataBasket, null as set up, the destination no longer lists item1.
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
		
	}

}

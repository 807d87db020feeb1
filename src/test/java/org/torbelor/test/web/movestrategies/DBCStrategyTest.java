/*
 * Tests a DBCStrategy move between a DataBasket as source and a catalog as destination by moving
 * one item each way through callMoveAction. setup builds a catalog holding item1 and item2, added
 * through the source basket, and a second, empty catalog, then passes source, destination,
 * strategy and basket to initialize. testMoveOne sends item1 with " > " and then back with " < ",
 * each with count "1", and checks the basket entries and the destination's contents after each
 * step.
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
import org.torbelor.core.data.events.VetoException;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.movestrategies.DBCStrategy;
import org.torbelor.web.movestrategies.MoveStrategy;

public class DBCStrategyTest extends
		AbstractStrategyTest<DataBasket,Catalog<TestCatalogItem>> {

	
	DataBasket source;
	Catalog<TestCatalogItem> destination;
	MoveStrategy moveStrategy;
	DataBasket dataBasket;
	
	@Before
	public void setup() throws InstantiationException, VetoException{
		
		this.moveStrategy =new  DBCStrategy();
		
		this.source=new DataBasketImpl();
		// The current time in milliseconds is appended to each catalog name, so every setup run
		// builds catalogs with new names, and the c1 and c2 prefixes keep the two apart.
		CatalogImpl<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1"+new Date().getTime());
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), source);
		cat.add(new TestCatalogItem("item2", new IntegerValue(2)), source);
		this.destination=new CatalogImpl<TestCatalogItem>("c2"+new Date().getTime());
		
		this.initialize(source, destination, moveStrategy, dataBasket);
	
	}
	
	@Test
	public void testMoveOne(){
		this.callMoveAction(new String[]{"item1"}, new String[]{}," > ","1");

		// After the move right, the source basket must hold an entry whose main key is the
		// catalog-item key and whose secondary key is item1, and the destination must report item1
		// when it is checked through that same basket.
		Assert.assertEquals("item1",this.source.get(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_CATALOGITEM_IMPL","item1",null,null,null)).getSecondaryKey());
		Assert.assertTrue(this.destination.contains("item1",this.source));
		
		this.callMoveAction(new String[]{},new String[]{"item1"}," < ","1");
		
		// After the move back, exactly two entries for item1 must match this condition: two
		// hasNext/next pairs followed by a false hasNext fix the count at two.
		Iterator<DataBasketEntry> it = this.source.iterator(new DataBasketConditionImpl<DataBasketEntry>("__MAINKEY:_CATALOGITEM_IMPL","item1",null,null,null)); 
		
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1", it.next().getSecondaryKey());
		Assert.assertTrue(it.hasNext());
		Assert.assertEquals("item1", it.next().getSecondaryKey());
		Assert.assertFalse(it.hasNext());
		
		// The destination is checked through this.dataBasket here, not through the source basket
		// used in the earlier contains check.
		Assert.assertFalse(this.destination.contains("item1", this.dataBasket));
	}
	
}

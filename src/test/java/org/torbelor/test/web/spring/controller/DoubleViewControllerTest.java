/*
 * Runs failing move posts through the test base class and checks what comes back. setup builds a
 * catalog listing item1, a source stock holding one item1 and an empty destination stock over that
 * catalog, then passes both with a CSCSStrategy to initialize. Each test then posts through
 * callMoveAction.
 */
package org.torbelor.test.web.spring.controller;

import java.util.Collections;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.CountingStockImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.test.help.TestStockItem;
import org.torbelor.test.web.movestrategies.AbstractStrategyTest;
import org.torbelor.web.helper.MessagesUtil;
import org.torbelor.web.movestrategies.CSCSStrategy;

/**
 * The error paths of DoubleViewController's post: each error becomes a message, and nothing moves.
 */
public class DoubleViewControllerTest extends
		AbstractStrategyTest<CountingStock<TestStockItem, TestCatalogItem>, CountingStock<TestStockItem, TestCatalogItem>> {

	CountingStock<TestStockItem, TestCatalogItem> source;
	CountingStock<TestStockItem, TestCatalogItem> destination;

	@Before
	public void setup() {
		Catalog<TestCatalogItem> cat = new CatalogImpl<TestCatalogItem>("c1");
		cat.add(new TestCatalogItem("item1", new IntegerValue(1)), null);
		this.source = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs1", cat);
		this.source.add(new TestStockItem("item1"), null);
		this.destination = new CountingStockImpl<TestStockItem, TestCatalogItem>("cs2", cat);
		this.initialize(this.source, this.destination, new CSCSStrategy(), null);
	}

	@Test
	public void testErrorMessages() {
		assertError("abc is not a number", "abc");
		assertError("0 should be positive", "0");
		// Count 2 parses and is positive but exceeds the single item1 in source, so this fails on
		// quantity.
		assertError("not enough elements named 'item1'", "2");
		// After three failed posts, source still holds one item1 and destination none, so no
		// failure moved anything.
		Assert.assertEquals(1, this.source.countItems("item1", null));
		Assert.assertFalse(this.destination.contains("item1", null));
	}

	@Test
	public void testPostBeforeInitialize() {
		// A new instance never runs the @Before setup, so it was never initialized; the post must
		// then redirect.
		ModelAndView mav = new DoubleViewControllerTest().callMoveAction(new String[] { "item1" }, new String[] {}, " > ", "1");
		Assert.assertEquals("redirect:http://localhost/move", mav.getViewName());
	}

	private void assertError(String message, String count) {
		ModelAndView mav = this.callMoveAction(new String[] { "item1" }, new String[] {}, " > ", count);
		// The list must hold exactly this one message; an extra message or none fails.
		Assert.assertEquals(Collections.singletonList(message), mav.getModel().get(MessagesUtil.ERRORS));
	}
}

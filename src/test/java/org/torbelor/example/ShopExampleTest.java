/*
 * Drives the example through MockMvc on the same configuration that ShopExample uses. Both posts
 * reach one ShopController, so the first post's moves are still there for the second.
 */
package org.torbelor.example;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;

/**
 * The example as ShopExample joins it: products go into the cart and one comes back.
 */
public class ShopExampleTest {

	private static final String PARAM = "org.torbelor.web.doubleView.param.";

	@Test
	public void testMoveToCartAndBack() throws Exception {
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.setServletContext(new MockServletContext());
		context.register(ShopExample.class);
		// The context needs a servlet context and a refresh before webAppContextSetup can build on
		// it.
		context.refresh();
		MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).build();
		String cart = cart(mvc, "source", " > ", "apple", "bread");
		// Data cells of the model's columns carry no class, so a product name appears as a bare
		// td.
		Assert.assertTrue(cart.contains("<td>apple</td>") && cart.contains("<td>bread</td>"));
		cart = cart(mvc, "destination", " < ", "apple");
		Assert.assertTrue(!cart.contains("<td>apple</td>") && cart.contains("<td>bread</td>"));
	}

	/**
	 * @return the cart's table in the page that the post gives
	 */
	private static String cart(MockMvc mvc, String side, String button, String... keys) throws Exception {
		String page = mvc.perform(MockMvcRequestBuilders.post("/shop").param(PARAM + side, keys).param(PARAM + "submit", button)
				.param(PARAM + "count", "1")).andReturn().getResponse().getContentAsString();
		// The cart table comes after the offer in the page, so cutting from its caption leaves the
		// offer's rows out.
		return page.substring(page.indexOf("<caption>Cart</caption>"));
	}
}

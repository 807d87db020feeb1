/*
 * Base for strategy tests that are themselves the controller. A subclass calls initialize with its
 * containers and strategy. callMoveAction then posts to /move through a MockMvc built around this
 * very instance, so the move acts on the subclass's fields.
 */
package org.torbelor.test.web.movestrategies;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.support.StaticMessageSource;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import org.torbelor.web.spring.controller.DoubleViewController;

/**
 * Each strategy test is the DoubleViewController that it drives: callMoveAction posts the form
 * to its mapping through Spring MVC's dispatcher, as a browser does.
 */
@RequestMapping("/move")
public abstract class AbstractStrategyTest<S, D> extends DoubleViewController<S, D> {

	@Override
	public ModelAndView index(ModelAndView mav, HttpServletRequest request, HttpServletResponse response) {
		mav.setViewName("index");
		return mav;
	}

	/**
	 * @return what the controller gives for the post
	 */
	protected ModelAndView callMoveAction(String[] sourceKeys, String[] destinationKeys, String button, String count) {
		// A fresh StaticMessageSource is set before each post, so the controller has a message
		// source without a full Spring context.
		setMessageSource(new StaticMessageSource());
		MockHttpServletRequestBuilder post = MockMvcRequestBuilders.post("/move")
				.param("org.torbelor.web.doubleView.param.submit", button)
				.param("org.torbelor.web.doubleView.param.count", count);
		// Empty key arrays leave the parameter out altogether instead of sending it with no
		// values.
		if (sourceKeys.length > 0) {
			post.param("org.torbelor.web.doubleView.param.source", sourceKeys);
		}
		if (destinationKeys.length > 0) {
			post.param("org.torbelor.web.doubleView.param.destination", destinationKeys);
		}
		try {
			// standaloneSetup wraps this instance, so no application context is needed; any
			// failure of the call comes back as IllegalStateException.
			return MockMvcBuilders.standaloneSetup(this).build().perform(post).andReturn().getModelAndView();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Adds error messages to a Spring ModelAndView under one model key. The list is created on first
 * use, so later calls append to it in order.
 */
package org.torbelor.web.helper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.servlet.ModelAndView;

/**
 * Collects the messages that a view shows.
 */
public final class MessagesUtil {

	/** name of the model's list of error messages */
	public static final String ERRORS = "org.torbelor.web.errors";

	private MessagesUtil() {
	}

	@SuppressWarnings("unchecked")
	public static void addError(ModelAndView mav, String message) {
		// Unchecked: whatever is stored under ERRORS is taken to be a mutable list of strings.
		List<String> errors = (List<String>) mav.getModel().get(ERRORS);
		if (errors == null) {
			errors = new ArrayList<String>();
			// The new list goes into the model first, so the message added next is seen there.
			mav.addObject(ERRORS, errors);
		}
		errors.add(message);
	}
}

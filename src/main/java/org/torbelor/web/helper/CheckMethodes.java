/*
 * A static helper that rejects a missing argument with an IllegalArgumentException carrying the
 * given message.
 */
package org.torbelor.web.helper;

import org.springframework.util.ObjectUtils;

/**
 * Checks of the arguments handed to the web classes.
 */
public final class CheckMethodes {

	private CheckMethodes() {
	}

	/**
	 * @throws IllegalArgumentException with message when attribute is null or empty
	 */
	public static void checkAttributIsEmptyAndThrowException(Object attribute, String message) {
		// ObjectUtils.isEmpty is true for null and for an empty string, array, collection, map or
		// Optional.
		if (ObjectUtils.isEmpty(attribute)) {
			throw new IllegalArgumentException(message);
		}
	}
}

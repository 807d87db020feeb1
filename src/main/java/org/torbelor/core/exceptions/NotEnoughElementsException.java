/*
 * An unchecked exception raised when a take asks for more units of a key than can be seen, naming
 * the key in its message.
 */
package org.torbelor.core.exceptions;

/**
 * Thrown when a container or data basket holds fewer elements of a key than are to be taken.
 */
public class NotEnoughElementsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotEnoughElementsException(String key) {
		super("not enough elements named '" + key + "'");
	}
}

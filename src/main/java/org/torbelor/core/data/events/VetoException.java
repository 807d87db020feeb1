/*
 * A checked exception type by which a change to a data container can be refused; it carries no
 * message.
 */
package org.torbelor.core.data.events;

/**
 * Refuses a change to a data container.
 */
public class VetoException extends Exception {

	private static final long serialVersionUID = 1L;
}

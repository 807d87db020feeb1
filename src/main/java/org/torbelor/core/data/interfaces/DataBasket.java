/*
 * Contract for the record of changes made through a basket: entries are put, found by predicate,
 * listed newest first and removed. Containers rely on the newest-first order to use their latest
 * moves first.
 */
package org.torbelor.core.data.interfaces;

import java.util.Iterator;
import java.util.function.Predicate;

/**
 * Records the changes made to data containers through it, newest first (see DataBasketEntry).
 */
public interface DataBasket {

	/**
	 * @return the newest entry that matches the condition, or null
	 */
	DataBasketEntry get(Predicate<? super DataBasketEntry> condition);

	/**
	 * @return the entries that match the condition, newest first
	 */
	Iterator<DataBasketEntry> iterator(Predicate<? super DataBasketEntry> condition);

	/**
	 * records a new entry
	 */
	DataBasketEntry put(String mainKey, String secondaryKey, Object source, Object destination, Object value);

	/**
	 * Forgets an entry, as when put returns a taken value to its source container.
	 */
	void remove(DataBasketEntry entry);
}

/*
 * Contract for a catalog whose items are added, removed, looked up and listed by key, each call
 * directly or through a data basket. CatalogImpl implements it, and CatalogTableModel reads it
 * through iterator.
 */
package org.torbelor.core.data.interfaces;

import java.util.Iterator;

/**
 * Holds one item for each key. Each method that takes a data basket changes or sees the catalog
 * through it; with a null basket it changes the catalog at once and sees only its own items.
 */
public interface Catalog<C extends CatalogItem> {

	void add(C item, DataBasket dataBasket);

	/**
	 * @return the removed item
	 * @throws org.torbelor.core.exceptions.NotEnoughElementsException when the catalog has no item of key
	 */
	C remove(String key, DataBasket dataBasket);

	boolean contains(String key, DataBasket dataBasket);

	/**
	 * @return the item of key, or null
	 */
	C get(String key, DataBasket dataBasket);

	Iterator<C> iterator(DataBasket dataBasket);
}

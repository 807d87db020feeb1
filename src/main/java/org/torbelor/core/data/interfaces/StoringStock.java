/*
 * Contract for a stock that keeps each item object: it adds and removes one item at a time and
 * counts and lists the items of a key, directly or through a data basket.
 */
package org.torbelor.core.data.interfaces;

import java.util.Iterator;

/**
 * Stores each of its stock items on its own. The data basket works as in Catalog.
 */
public interface StoringStock<T extends StockItem, C extends CatalogItem> {

	void add(T item, DataBasket dataBasket);

	/**
	 * @return the removed item
	 * @throws org.torbelor.core.exceptions.NotEnoughElementsException when the stock holds no item of key
	 */
	T remove(String key, DataBasket dataBasket);

	boolean contains(String key, DataBasket dataBasket);

	int countItems(String key, DataBasket dataBasket);

	Iterator<T> get(String key, DataBasket dataBasket, boolean forEdit);
}

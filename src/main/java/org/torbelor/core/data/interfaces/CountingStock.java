/*
 * Contract for a stock that only counts units per key: adds and removes work in counts, and get
 * hands out one stock item per unit. In CountingStockImpl, removing more than the count seen
 * through the basket throws before anything changes.
 */
package org.torbelor.core.data.interfaces;

import java.util.Iterator;

/**
 * Counts the units that it holds of each key of its catalog. The data basket works as in Catalog;
 * its entries' values are the Integer counts.
 */
public interface CountingStock<T extends StockItem, C extends CatalogItem> {

	/** adds one unit of the item's key */
	void add(T item, DataBasket dataBasket);

	/**
	 * Adds count units of key at once.
	 */
	void add(String key, int count, DataBasket dataBasket);

	/** removes one unit of key */
	void remove(String key, DataBasket dataBasket);

	/**
	 * @throws org.torbelor.core.exceptions.NotEnoughElementsException when the stock holds fewer than count of key
	 */
	void remove(String key, int count, DataBasket dataBasket);

	boolean contains(String key, DataBasket dataBasket);

	int countItems(String key, DataBasket dataBasket);

	/**
	 * @return one stock item for each unit of key
	 */
	Iterator<T> get(String key, DataBasket dataBasket, boolean forEdit);
}

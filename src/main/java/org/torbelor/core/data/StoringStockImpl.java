/*
 * A stock that keeps every stock item object, listed per key in the order added, with basket
 * handling inherited from AbstractDataContainer. Each item counts as one unit and matches basket
 * entries only by identity. remove takes an item the basket added here if there is one, else the
 * oldest own item. get lists own items before basket-added ones.
 */
package org.torbelor.core.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

public class StoringStockImpl<T extends StockItem, C extends CatalogItem> extends AbstractDataContainer<T>
		implements StoringStock<T, C> {

	/** the catalog whose items this stock stores */
	protected final Catalog<C> catalog;

	/**
	 * takeOwn drops a key when its last item goes.
	 */
	private final Map<String, List<T>> items = new LinkedHashMap<String, List<T>>();

	public StoringStockImpl(String name, Catalog<C> catalog) {
		super(name, DataBasketEntry.STOCK_ITEM_MAINKEY);
		this.catalog = catalog;
	}

	@Override
	public void add(T item, DataBasket dataBasket) {
		put(item.getName(), item, dataBasket);
	}

	@Override
	public T remove(String key, DataBasket dataBasket) {
		return take(key, 1, dataBasket).get(0);
	}

	@Override
	public Iterator<T> get(String key, DataBasket dataBasket, boolean forEdit) {
		return values(key, dataBasket).iterator();
	}

	@Override
	List<T> own(String key) {
		// The live list is returned; values copies it before adding basket items.
		return this.items.getOrDefault(key, Collections.<T>emptyList());
	}

	@Override
	void putOwn(String key, T item) {
		// Creates the list on a key's first item.
		this.items.computeIfAbsent(key, k -> new ArrayList<T>()).add(item);
	}

	@Override
	List<T> takeOwn(String key, int units) {
		List<T> items = this.items.get(key);
		// Copied before the clear below, since subList is a view and would be emptied with it.
		List<T> taken = new ArrayList<T>(items.subList(0, units));
		// Removes the first units items in place; take's check keeps units within the list's size.
		items.subList(0, units).clear();
		if (items.isEmpty()) {
			this.items.remove(key);
		}
		return taken;
	}
}

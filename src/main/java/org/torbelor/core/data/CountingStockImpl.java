/*
 * A stock keeping only a number per key; put and take move Integer counts, and basket entries
 * carry counts that pick may split. units, part and holds are overridden so that a count is worth
 * its value in units and can be divided. A count also matches any basket entry of its key, so
 * counts from any source are interchangeable. get builds stock items on demand from the count seen
 * through the basket.
 */
package org.torbelor.core.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;

/**
 * Keeps a count for each key, not the items: get gives for each unit a stock item that knows its
 * name alone.
 */
public class CountingStockImpl<T extends StockItem, C extends CatalogItem> extends AbstractDataContainer<Integer>
		implements CountingStock<T, C> {

	/** the catalog whose items this stock counts */
	protected final Catalog<C> catalog;

	/**
	 * takeOwn drops a key whose count falls to zero, so contains then turns false.
	 */
	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	public CountingStockImpl(String name, Catalog<C> catalog) {
		super(name, DataBasketEntry.STOCK_ITEM_MAINKEY);
		this.catalog = catalog;
	}

	@Override
	public void add(T item, DataBasket dataBasket) {
		// One item adds one unit under its name; the item object itself is not kept.
		add(item.getName(), 1, dataBasket);
	}

	@Override
	public void add(String key, int count, DataBasket dataBasket) {
		put(key, count, dataBasket);
	}

	@Override
	public void remove(String key, DataBasket dataBasket) {
		remove(key, 1, dataBasket);
	}

	@Override
	public void remove(String key, int count, DataBasket dataBasket) {
		take(key, count, dataBasket);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator<T> get(String key, DataBasket dataBasket, boolean forEdit) {
		StockItem unit = () -> key;
		// Example: an own count of 2 plus 1 added by the basket gives three copies of one unit
		// whose name is key.
		return Collections.nCopies(countItems(key, dataBasket), (T) unit).iterator();
	}

	@Override
	List<Integer> own(String key) {
		Integer count = this.counts.get(key);
		return count == null ? Collections.<Integer>emptyList() : Collections.singletonList(count);
	}

	@Override
	void putOwn(String key, Integer count) {
		// Adds to an existing count; a missing key starts at count.
		this.counts.merge(key, count, Integer::sum);
	}

	@Override
	List<Integer> takeOwn(String key, int units) {
		// Example: count 4, take 4: merge gives 0 and the key is dropped. take's check keeps the
		// result from going below zero.
		if (this.counts.merge(key, -units, Integer::sum) == 0) {
			this.counts.remove(key);
		}
		// The taken units come back as one count, so take records them in a single basket entry.
		return Collections.singletonList(units);
	}

	@Override
	int units(Integer count) {
		return count;
	}

	@Override
	Integer part(Integer count, int units) {
		// The part is the number of units wanted; pick sets the entry's rest itself.
		return units;
	}

	@Override
	boolean holds(DataBasketEntry entry, Integer count) {
		// Any count entry of the key matches, unlike the identity test of single items.
		return true;
	}
}

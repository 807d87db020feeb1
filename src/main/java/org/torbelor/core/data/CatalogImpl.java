/*
 * A catalog keeping at most one item per key in insertion order, with all basket handling
 * inherited from AbstractDataContainer. add puts the item under its name, and remove takes one
 * unit.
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

public class CatalogImpl<C extends CatalogItem> extends AbstractDataContainer<C> implements Catalog<C> {

	/**
	 * A LinkedHashMap keeps the order in which keys were first added; putting an existing key
	 * replaces its item in place.
	 */
	private final Map<String, C> items = new LinkedHashMap<String, C>();

	public CatalogImpl(String name) {
		super(name, DataBasketEntry.CATALOG_ITEM_MAINKEY);
	}

	@Override
	public void add(C item, DataBasket dataBasket) {
		put(item.getName(), item, dataBasket);
	}

	@Override
	public C remove(String key, DataBasket dataBasket) {
		// An item the basket added under key is returned before the own one, since take takes
		// basket values first.
		return take(key, 1, dataBasket).get(0);
	}

	@Override
	public C get(String key, DataBasket dataBasket) {
		List<C> values = values(key, dataBasket);
		// The own item comes first in values, so it wins over one the basket added under the same
		// key.
		return values.isEmpty() ? null : values.get(0);
	}

	@Override
	public Iterator<C> iterator(DataBasket dataBasket) {
		return values(null, dataBasket).iterator();
	}

	@Override
	List<C> own(String key) {
		if (key == null) {
			// Copied, so callers may change the list without touching the catalog.
			return new ArrayList<C>(this.items.values());
		}
		C item = this.items.get(key);
		return item == null ? Collections.<C>emptyList() : Collections.singletonList(item);
	}

	@Override
	void putOwn(String key, C item) {
		this.items.put(key, item);
	}

	@Override
	List<C> takeOwn(String key, int units) {
		// A key holds at most one item, so the whole mapping is removed.
		return Collections.singletonList(this.items.remove(key));
	}
}

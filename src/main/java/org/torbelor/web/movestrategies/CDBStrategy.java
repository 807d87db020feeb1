/*
 * Moves catalog items into and out of a data basket. Moving out removes the item from the catalog
 * through the basket side; moving back re-adds items taken from the basket's catalog-item entries
 * for the key. The dataBasket argument is not used; the basket side serves in its place.
 */
package org.torbelor.web.movestrategies;

import java.util.List;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * Catalog to data basket.
 */
public class CDBStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		Catalog<?> catalog = (Catalog<?>) source;
		DataBasket basket = (DataBasket) destination;
		// One item moves per call, and contains is asked through the basket side.
		MoveStrategy.check(key, count == 1 && catalog.contains(key, basket), count);
		catalog.remove(key, basket);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		Catalog<CatalogItem> catalog = (Catalog<CatalogItem>) source;
		DataBasket basket = (DataBasket) destination;
		List<CatalogItem> held = MoveStrategy.values(basket, DataBasketEntry.CATALOG_ITEM_MAINKEY, key, CatalogItem.class);
		MoveStrategy.check(key, held.size() >= count, count);
		// Here count may exceed 1; it is bounded by the number of matching entries, and the first
		// count of them are added.
		for (CatalogItem item : held.subList(0, count)) {
			catalog.add(item, basket);
		}
	}
}

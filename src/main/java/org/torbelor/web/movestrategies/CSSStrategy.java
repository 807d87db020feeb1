/*
 * Copies catalog items into a storing stock as new stock items and removes stock items again, with
 * one call to the stock per unit. createStockItem is the hook that decides what kind of item is
 * stored.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * Catalog to storing stock: the catalog keeps its items; moving out stores a new stock item for
 * each unit, moving back removes them.
 */
public class CSSStrategy implements MoveStrategy {

	@SuppressWarnings("unchecked")
	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		Catalog<?> catalog = (Catalog<?>) source;
		StoringStock<StockItem, ?> stock = (StoringStock<StockItem, ?>) destination;
		// Only presence in the catalog is checked, so any positive count passes.
		MoveStrategy.check(key, catalog.contains(key, dataBasket), count);
		for (int i = 0; i < count; i++) {
			// The catalog item is fetched again on each pass, and each unit gets its own new stock
			// item.
			stock.add(createStockItem(catalog.get(key, dataBasket)), dataBasket);
		}
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		StoringStock<?, ?> stock = (StoringStock<?, ?>) destination;
		// Moving back ignores the catalog; the stock decides which of its items for the key each
		// remove takes.
		MoveStrategy.check(key, stock.countItems(key, dataBasket) >= count, count);
		for (int i = 0; i < count; i++) {
			stock.remove(key, dataBasket);
		}
	}

	/**
	 * @return a new stock item for the catalog item; here one that knows its name alone, so a
	 *         stock of other items needs its own
	 */
	protected StockItem createStockItem(CatalogItem ci) {
		// For this to compile StockItem has a single abstract method, and that method is answered
		// by calling ci.getName on the captured catalog item.
		return ci::getName;
	}
}

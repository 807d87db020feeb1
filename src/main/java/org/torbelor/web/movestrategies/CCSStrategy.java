/*
 * Moves units between a catalog and a counting stock. Moving out only checks that the catalog
 * holds the key; moving back only checks the stock's count.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Catalog to counting stock: the catalog keeps its items; moving out adds units to the stock,
 * moving back removes them.
 */
public class CCSStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		Catalog<?> catalog = (Catalog<?>) source;
		CountingStock<?, ?> stock = (CountingStock<?, ?>) destination;
		// Only presence matters here: with the key listed, a count of 5 passes and adds 5 units.
		MoveStrategy.check(key, catalog.contains(key, dataBasket), count);
		stock.add(key, count, dataBasket);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		CountingStock<?, ?> stock = (CountingStock<?, ?>) destination;
		// The source catalog is not read or changed when moving back.
		MoveStrategy.check(key, stock.countItems(key, dataBasket) >= count, count);
		stock.remove(key, count, dataBasket);
	}
}

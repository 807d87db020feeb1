/*
 * Moves the stock item objects themselves between two storing stocks, one per unit. Both
 * directions share move with the stocks in the needed order.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * Storing stock to storing stock: the stock items themselves move.
 */
@SuppressWarnings("unchecked")
public class SSSSStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((StoringStock<StockItem, ?>) source, (StoringStock<StockItem, ?>) destination, key, dataBasket, count);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((StoringStock<StockItem, ?>) destination, (StoringStock<StockItem, ?>) source, key, dataBasket, count);
	}

	private static void move(StoringStock<StockItem, ?> from, StoringStock<StockItem, ?> to, String key,
			DataBasket dataBasket, int count) {
		// The whole count is checked before the first remove.
		MoveStrategy.check(key, from.countItems(key, dataBasket) >= count, count);
		for (int i = 0; i < count; i++) {
			// Each pass removes one item for the key and adds that same object to the other stock
			// through the same basket.
			to.add(from.remove(key, dataBasket), dataBasket);
		}
	}
}

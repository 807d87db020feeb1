/*
 * Moves stock items between a storing stock and a data basket. Moving out removes them from the
 * stock through the basket side; moving back adds the stock items found in the basket's entries
 * for the key. The dataBasket argument is not used.
 */
package org.torbelor.web.movestrategies;

import java.util.List;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.data.interfaces.StockItem;
import org.torbelor.core.data.interfaces.StoringStock;

/**
 * Storing stock to data basket.
 */
public class SSDBStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		StoringStock<?, ?> stock = (StoringStock<?, ?>) source;
		DataBasket basket = (DataBasket) destination;
		// The count is read through the basket, and one remove per unit follows.
		MoveStrategy.check(key, stock.countItems(key, basket) >= count, count);
		for (int i = 0; i < count; i++) {
			stock.remove(key, basket);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		StoringStock<StockItem, ?> stock = (StoringStock<StockItem, ?>) source;
		DataBasket basket = (DataBasket) destination;
		List<StockItem> held = MoveStrategy.values(basket, DataBasketEntry.STOCK_ITEM_MAINKEY, key, StockItem.class);
		MoveStrategy.check(key, held.size() >= count, count);
		// The first count values are taken in the order values returns them: with 3 held and a
		// count of 2, two are added back.
		for (StockItem item : held.subList(0, count)) {
			stock.add(item, basket);
		}
	}
}

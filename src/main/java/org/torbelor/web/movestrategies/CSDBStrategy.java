/*
 * Moves units between a counting stock and a data basket, always working through the basket side
 * rather than the dataBasket argument.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * Counting stock to data basket: the basket's entries hold the counts.
 */
public class CSDBStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		CountingStock<?, ?> stock = (CountingStock<?, ?>) source;
		DataBasket basket = (DataBasket) destination;
		// The stock's count is read through the basket, so units already moved out in it are not
		// counted again.
		MoveStrategy.check(key, stock.countItems(key, basket) >= count, count);
		stock.remove(key, count, basket);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		CountingStock<?, ?> stock = (CountingStock<?, ?>) source;
		DataBasket basket = (DataBasket) destination;
		// The basket may hold several entries for the key, and their counts are summed: entries of
		// 2 and 1 allow moving back up to 3, while a count of 4 fails.
		int held = MoveStrategy.values(basket, DataBasketEntry.STOCK_ITEM_MAINKEY, key, Integer.class).stream()
				.mapToInt(Integer::intValue).sum();
		MoveStrategy.check(key, held >= count, count);
		stock.add(key, count, basket);
	}
}

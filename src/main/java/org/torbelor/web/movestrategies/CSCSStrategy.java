/*
 * Moves units of a key between two counting stocks. Both directions use move with the stocks in
 * the needed order, and both go through the controller's data basket.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.CountingStock;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Counting stock to counting stock.
 */
public class CSCSStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((CountingStock<?, ?>) source, (CountingStock<?, ?>) destination, key, dataBasket, count);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((CountingStock<?, ?>) destination, (CountingStock<?, ?>) source, key, dataBasket, count);
	}

	private static void move(CountingStock<?, ?> from, CountingStock<?, ?> to, String key, DataBasket dataBasket, int count) {
		// The count is read through dataBasket, so units already taken out in that basket are not
		// counted.
		MoveStrategy.check(key, from.countItems(key, dataBasket) >= count, count);
		// Units are removed before they are added, so the other stock only receives what the check
		// allowed.
		from.remove(key, count, dataBasket);
		to.add(key, count, dataBasket);
	}
}

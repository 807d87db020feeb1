/*
 * Builds a strategy for the reverse pair of sides out of an existing one. Each direction calls the
 * wrapped strategy's opposite direction with the two sides exchanged.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.DataBasket;

/**
 * A strategy that moves as another one does, with source and destination swapped.
 */
abstract class SwappedStrategy implements MoveStrategy {

	private final MoveStrategy swapped;

	SwappedStrategy(MoveStrategy swapped) {
		this.swapped = swapped;
	}

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		// For DBCSStrategy, moving from basket to stock here becomes
		// CSDBStrategy.moveToSource(stock, basket).
		this.swapped.moveToSource(destination, source, key, dataBasket, count);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		this.swapped.moveToDestination(destination, source, key, dataBasket, count);
	}
}

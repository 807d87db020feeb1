/*
 * Moves whole catalog items between two catalogs. Both directions go through move with the
 * catalogs in the needed order, so the check and the transfer are written once.
 */
package org.torbelor.web.movestrategies;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Catalog to catalog: the item itself moves; a catalog holds one item of a key.
 */
@SuppressWarnings("unchecked")
public class CCStrategy implements MoveStrategy {

	@Override
	public void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((Catalog<CatalogItem>) source, (Catalog<CatalogItem>) destination, key, dataBasket, count);
	}

	@Override
	public void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count) {
		move((Catalog<CatalogItem>) destination, (Catalog<CatalogItem>) source, key, dataBasket, count);
	}

	private static void move(Catalog<CatalogItem> from, Catalog<CatalogItem> to, String key, DataBasket dataBasket, int count) {
		// Count must be exactly 1: a count of 0 fails with IllegalArgumentException, and a count
		// of 2 fails with NotEnoughElementsException even when the key is present.
		MoveStrategy.check(key, count == 1 && from.contains(key, dataBasket), count);
		// The remove runs first as the argument, and the item it returns is what gets added to the
		// other catalog.
		to.add(from.remove(key, dataBasket), dataBasket);
	}
}

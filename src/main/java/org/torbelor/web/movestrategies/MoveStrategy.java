/*
 * Defines the two move directions that every strategy implements, plus two shared helpers. check
 * is called by each strategy before it changes anything, and values reads what a data basket holds
 * for a key. Source and destination keep their roles in both directions; only the side taken from
 * changes.
 */
package org.torbelor.web.movestrategies;

import java.util.ArrayList;
import java.util.List;

import org.torbelor.core.data.DataBasketConditionImpl;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.exceptions.NotEnoughElementsException;

/**
 * Moves count units of a key between the source and the destination of a DoubleViewController.
 * A container side changes through the controller's data basket; where one side is a data basket,
 * the other side changes through that basket: moving into it is a remove with it, moving out of it
 * an add with it. A side of the wrong kind fails with a ClassCastException.
 */
public interface MoveStrategy {

	void moveToDestination(Object source, Object destination, String key, DataBasket dataBasket, int count);

	void moveToSource(Object source, Object destination, String key, DataBasket dataBasket, int count);

	/**
	 * @throws IllegalArgumentException when count is below 1
	 * @throws NotEnoughElementsException when the side moved from does not hold enough of key
	 */
	static void check(String key, boolean enough, int count) {
		// count is tested before enough, so a count of 0 fails with IllegalArgumentException even
		// when the side is empty. Callers compute enough before the call, so their lookup runs
		// either way; a count of -1 gives the message "-1 should be positive".
		if (count < 1) {
			throw new IllegalArgumentException(count + " should be positive");
		}
		if (!enough) {
			throw new NotEnoughElementsException(key);
		}
	}

	/**
	 * @return the values of type in the basket's entries for key under mainKey, newest first
	 */
	static <V> List<V> values(DataBasket basket, String mainKey, String key, Class<V> type) {
		List<V> values = new ArrayList<V>();
		basket.iterator(new DataBasketConditionImpl<DataBasketEntry>(mainKey, key, null, null, null)).forEachRemaining(e -> {
			// Entries whose value is not of type, null values included, are skipped, so the list
			// can be shorter than the number of entries the condition matches.
			if (type.isInstance(e.getValue())) {
				values.add(type.cast(e.getValue()));
			}
		});
		return values;
	}
}

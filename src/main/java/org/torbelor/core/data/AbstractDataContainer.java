/*
 * Implements the moves that catalogs and stocks share: putting values under a key, taking units of
 * a key, and seeing values through a data basket. Subclasses supply the own contents through own,
 * putOwn and takeOwn. Through units, part and holds they say whether a value is one item or a
 * count that can be divided. put and take first settle what the basket already records for this
 * container and key, then touch the own contents or record a new entry. Both use pick to walk
 * matching entries newest first and to split a count that is larger than needed.
 */
package org.torbelor.core.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;
import org.torbelor.core.exceptions.NotEnoughElementsException;

/**
 * What catalogs and stocks share: a name, their own contents, and the rules by which a data basket
 * changes and sees them. V is what a basket entry of this container holds: an item, or for a
 * counting stock the Integer count. With a null basket a change is made at once.
 * <ul>
 * <li>Taking with a basket: what this basket added to this container goes back into the basket
 * (its entry loses its destination); the rest leaves the own contents, and a new entry (source this
 * container, no destination) records it.</li>
 * <li>Putting with a basket: what this basket took out of this container comes back, and its entry
 * goes; else what the basket holds for no container gets this one as destination; else a new entry
 * (no source, destination this container) records it.</li>
 * <li>Seen through a basket, a container holds its own contents and what the basket added to it.</li>
 * </ul>
 */
abstract class AbstractDataContainer<V> {

	private final String name;
	/**
	 * Written into every entry this container records and used to find them again. Containers of
	 * one kind share it, so a value taken out of one container can be claimed by another through
	 * the same basket.
	 */
	private final String mainKey;

	AbstractDataContainer(String name, String mainKey) {
		this.name = name;
		this.mainKey = mainKey;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * @return the own values of key; of all keys for a null key
	 */
	abstract List<V> own(String key);

	abstract void putOwn(String key, V value);

	/**
	 * takes units of key out of the own contents, which hold at least as many
	 */
	abstract List<V> takeOwn(String key, int units);

	/**
	 * @return the units that value stands for: one item, or a count
	 */
	int units(V value) {
		// Every value is one unit by default, so pick never splits an entry of single items.
		return 1;
	}

	/**
	 * @return a value of units taken from value; only a count can be divided
	 */
	V part(V value, int units) {
		// Single items are never divided: pick calls part only when a value exceeds the units
		// still needed, which a one-unit value cannot do while units is at least one.
		return value;
	}

	/**
	 * @return whether entry holds what value stands for: the same item, or units of a count
	 */
	boolean holds(DataBasketEntry entry, V value) {
		// Identity, not equals: an entry matches only the very item object being put.
		return entry.getValue() == value;
	}

	/**
	 * @return the own values of key, then those that the basket added here; a null key stands for
	 *         all keys
	 */
	List<V> values(String key, DataBasket dataBasket) {
		// Copied so that adding basket values never changes the list that own returns, which may
		// be the container's live list.
		List<V> values = new ArrayList<V>(own(key));
		if (dataBasket != null) {
			// Basket values come after all own values, newest first; get relies on own values
			// coming first.
			dataBasket.iterator(entries(key).and(e -> e.getDestination() == this))
					.forEachRemaining(e -> values.add(value(e)));
		}
		return values;
	}

	public boolean contains(String key, DataBasket dataBasket) {
		return countItems(key, dataBasket) > 0;
	}

	public int countItems(String key, DataBasket dataBasket) {
		int units = 0;
		// Example for a counting stock: an own count of 4 plus a basket entry of 2 with
		// destination this gives values [4, 2] and 6 units.
		for (V value : values(key, dataBasket)) {
			units += units(value);
		}
		return units;
	}

	void put(String key, V value, DataBasket dataBasket) {
		if (dataBasket == null) {
			putOwn(key, value);
			return;
		}
		int units = units(value);
		// First, earlier takes by this basket are undone. Example for a counting stock: the basket
		// holds an entry of 3 taken from here and 5 are put; the entry is removed, 3 return to the
		// own count, and 2 units remain.
		for (DataBasketEntry entry : pick(dataBasket, key,
				e -> e.getSource() == this && e.getDestination() == null && holds(e, value), units)) {
			dataBasket.remove(entry);
			putOwn(key, value(entry));
			units -= units(value(entry));
		}
		// Second, values the basket holds for no container are claimed by giving them this
		// destination; the entry stays in the basket.
		for (DataBasketEntry entry : pick(dataBasket, key, e -> e.getDestination() == null && holds(e, value), units)) {
			entry.setDestination(this);
			units -= units(value(entry));
		}
		// Only the remainder that matched no entry is recorded as new, with no source.
		if (units > 0) {
			dataBasket.put(this.mainKey, key, null, this, part(value, units));
		}
	}

	List<V> take(String key, int units, DataBasket dataBasket) {
		// Checked before anything changes, so a failed take leaves the container and the basket
		// untouched.
		if (countItems(key, dataBasket) < units) {
			throw new NotEnoughElementsException(key);
		}
		List<V> taken = new ArrayList<V>();
		if (dataBasket != null) {
			// First, what this basket added here is taken back; the entry loses its destination,
			// so the basket holds the value again. Example: basket added 2, own count 4, take 5:
			// the entry of 2 is cleared, then 3 come from the own count.
			for (DataBasketEntry entry : pick(dataBasket, key, e -> e.getDestination() == this, units)) {
				entry.setDestination(null);
				taken.add(value(entry));
				units -= units(value(entry));
			}
		}
		// Any units still needed are within the own contents, because the check counted them
		// together with every entry picked above.
		if (units > 0) {
			for (V value : takeOwn(key, units)) {
				if (dataBasket != null) {
					// Each value from the own contents gets an entry with this container as
					// source, which a later put through the same basket can undo.
					dataBasket.put(this.mainKey, key, this, null, value);
				}
				taken.add(value);
			}
		}
		return taken;
	}

	/**
	 * @return the entries for key that which picks, newest first, up to units in all; a count
	 *         larger than needed is divided in two entries
	 */
	private List<DataBasketEntry> pick(DataBasket dataBasket, String key, Predicate<DataBasketEntry> which, int units) {
		// Example: 3 units needed and the newest matching entry holds 5: the entry keeps 2, a new
		// entry of 3 with the same source and destination is recorded and picked, and units drops
		// to 0.
		List<DataBasketEntry> picked = new ArrayList<DataBasketEntry>();
		// With DataBasketImpl the iterator runs over a copy, so the entry a split records is not
		// visited again in this loop.
		for (Iterator<DataBasketEntry> it = dataBasket.iterator(entries(key).and(which)); units > 0 && it.hasNext();) {
			DataBasketEntry entry = it.next();
			V value = value(entry);
			if (units(value) > units) {
				entry.setValue(part(value, units(value) - units));
				entry = dataBasket.put(this.mainKey, key, entry.getSource(), entry.getDestination(), part(value, units));
			}
			units -= units(value(entry));
			picked.add(entry);
		}
		return picked;
	}

	private DataBasketConditionImpl<DataBasketEntry> entries(String key) {
		// Null fields match anything, so this finds every entry of the main key and item key, or
		// of all item keys when key is null. Tests on a null destination are therefore added with
		// and.
		return new DataBasketConditionImpl<DataBasketEntry>(this.mainKey, key, null, null, null);
	}

	@SuppressWarnings("unchecked")
	private V value(DataBasketEntry entry) {
		return (V) entry.getValue();
	}
}

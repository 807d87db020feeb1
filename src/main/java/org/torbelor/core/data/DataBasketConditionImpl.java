/*
 * A predicate for basket entries built from five optional fields. Each field is compared with
 * equals against the entry's field and is ignored when null. Because null means any value, it
 * cannot ask for an entry whose source or destination is null.
 */
package org.torbelor.core.data;

import java.util.Objects;
import java.util.function.Predicate;

import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * Matches the data basket entries whose fields equal each of its fields that is not null.
 */
public class DataBasketConditionImpl<T extends DataBasketEntry> implements Predicate<T> {

	/**
	 * Matches every catalog item entry, whatever its key, containers and value.
	 */
	public static final DataBasketConditionImpl<DataBasketEntry> ALL_CATALOG_ITEMS = new DataBasketConditionImpl<DataBasketEntry>(
			DataBasketEntry.CATALOG_ITEM_MAINKEY, null, null, null, null);

	public static final DataBasketConditionImpl<DataBasketEntry> ALL_STOCK_ITEMS = new DataBasketConditionImpl<DataBasketEntry>(
			DataBasketEntry.STOCK_ITEM_MAINKEY, null, null, null, null);

	private final String mainKey;
	private final String secondaryKey;
	private final Object source;
	private final Object destination;
	private final Object value;

	public DataBasketConditionImpl(String mainKey, String secondaryKey, Object source, Object destination, Object value) {
		this.mainKey = mainKey;
		this.secondaryKey = secondaryKey;
		this.source = source;
		this.destination = destination;
		this.value = value;
	}

	@Override
	public boolean test(T entry) {
		return matches(this.mainKey, entry.getMainKey()) && matches(this.secondaryKey, entry.getSecondaryKey())
				&& matches(this.source, entry.getSource()) && matches(this.destination, entry.getDestination())
				&& matches(this.value, entry.getValue());
	}

	private static boolean matches(Object field, Object entryField) {
		// Example: a condition with only the main key set matches every entry of that main key.
		return field == null || Objects.equals(field, entryField);
	}
}

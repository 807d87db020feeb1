/*
 * An in-memory data basket. put records a new entry at the front of a linked list, so get and
 * iterator see entries newest first. Entries are mutable holders whose destination and value the
 * containers change in place when they move or split values. iterator filters into a new list,
 * which lets callers put and remove entries while walking the result.
 */
package org.torbelor.core.data;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.data.interfaces.DataBasketEntry;

/**
 * Keeps its entries in memory, newest first.
 */
public class DataBasketImpl implements DataBasket {

	private final LinkedList<DataBasketEntry> entries = new LinkedList<DataBasketEntry>();

	@Override
	public DataBasketEntry get(Predicate<? super DataBasketEntry> condition) {
		Iterator<DataBasketEntry> it = iterator(condition);
		// The first match is the newest, since put adds at the front.
		return it.hasNext() ? it.next() : null;
	}

	/**
	 * The iterator runs over a copy, so the basket may change meanwhile.
	 */
	@Override
	public Iterator<DataBasketEntry> iterator(Predicate<? super DataBasketEntry> condition) {
		return this.entries.stream().filter(condition).collect(Collectors.toList()).iterator();
	}

	@Override
	public DataBasketEntry put(String mainKey, String secondaryKey, Object source, Object destination, Object value) {
		Entry entry = new Entry(mainKey, secondaryKey, source, destination, value);
		this.entries.addFirst(entry);
		return entry;
	}

	@Override
	public void remove(DataBasketEntry entry) {
		// Entry does not override equals, so the very entry object is removed; an entry not in the
		// basket leaves it unchanged.
		this.entries.remove(entry);
	}

	private static class Entry implements DataBasketEntry {

		/**
		 * Keys and source never change after recording; destination and value do.
		 */
		private final String mainKey;
		private final String secondaryKey;
		private final Object source;
		/**
		 * Set by put and take when a value moves to or from a container.
		 */
		private Object destination;
		/**
		 * Set when pick splits a count.
		 */
		private Object value;

		Entry(String mainKey, String secondaryKey, Object source, Object destination, Object value) {
			this.mainKey = mainKey;
			this.secondaryKey = secondaryKey;
			this.source = source;
			this.destination = destination;
			this.value = value;
		}

		@Override
		public String getMainKey() {
			return this.mainKey;
		}

		@Override
		public String getSecondaryKey() {
			return this.secondaryKey;
		}

		@Override
		public Object getSource() {
			return this.source;
		}

		@Override
		public Object getDestination() {
			return this.destination;
		}

		@Override
		public void setDestination(Object destination) {
			this.destination = destination;
		}

		@Override
		public Object getValue() {
			return this.value;
		}

		@Override
		public void setValue(Object value) {
			this.value = value;
		}
	}
}

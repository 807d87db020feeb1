/*
 * An immutable whole number that orders by its int and prints as it, as catalog tables show it.
 */
package org.torbelor.core.data;

/**
 * A whole-number value, such as a catalog item's price.
 */
public class IntegerValue implements Comparable<IntegerValue> {

	private final int value;

	public IntegerValue(int value) {
		this.value = value;
	}

	@Override
	public int compareTo(IntegerValue other) {
		// Integer.compare avoids the overflow that subtracting the two values could cause.
		return Integer.compare(this.value, other.value);
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}

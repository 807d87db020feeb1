/*
 * Orders data basket entries by their main keys, in natural ascending order.
 */
package org.torbelor.test.help;

import java.util.Comparator;

import org.torbelor.core.data.interfaces.DataBasketEntry;

public class DataBasketEntryByMainKeyComparator implements Comparator<DataBasketEntry> {

	@Override
	public int compare(DataBasketEntry a, DataBasketEntry b) {
		return a.getMainKey().compareTo(b.getMainKey());
	}
}

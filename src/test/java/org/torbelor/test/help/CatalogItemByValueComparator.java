/*
 * Orders catalog items by their values, in the values' own ascending order.
 */
package org.torbelor.test.help;

import java.util.Comparator;

import org.torbelor.core.data.interfaces.CatalogItem;

public class CatalogItemByValueComparator implements Comparator<CatalogItem> {

	@Override
	public int compare(CatalogItem a, CatalogItem b) {
		return a.getValue().compareTo(b.getValue());
	}
}

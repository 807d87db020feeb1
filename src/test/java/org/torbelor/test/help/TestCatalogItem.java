/*
 * Fixed catalog item for tests: a name and an IntegerValue, set once in the constructor and
 * returned as given.
 */
package org.torbelor.test.help;

import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.CatalogItem;

public class TestCatalogItem implements CatalogItem {

	private final String name;
	private final IntegerValue value;

	public TestCatalogItem(String name, IntegerValue value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public IntegerValue getValue() {
		return this.value;
	}
}

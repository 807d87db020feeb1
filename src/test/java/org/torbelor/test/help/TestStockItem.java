/*
 * Stock item for tests whose only data is the name given to the constructor.
 */
package org.torbelor.test.help;

import org.torbelor.core.data.interfaces.StockItem;

public class TestStockItem implements StockItem {

	private final String name;

	public TestStockItem(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}
}

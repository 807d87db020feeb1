/*
 * A two-column Swing table model over a catalog, filled once at construction from the items seen
 * through a basket and optionally sorted. Later changes to the catalog do not reach the rows. Each
 * row gives name and value, and getRecord returns the item itself.
 */
package org.torbelor.desktop.models;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.CatalogItem;
import org.torbelor.core.data.interfaces.DataBasket;

/**
 * Shows a catalog's items, as seen through a data basket, by name and value.
 */
public class CatalogTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = { "Name", "Value" };

	private final List<CatalogItem> items = new ArrayList<CatalogItem>();

	/**
	 * @param comparator orders the rows; null keeps the catalog's order
	 */
	@SuppressWarnings("unchecked")
	public CatalogTableModel(Catalog<?> catalog, DataBasket dataBasket, Comparator<?> comparator) {
		// The items are copied once here.
		catalog.iterator(dataBasket).forEachRemaining(this.items::add);
		if (comparator != null) {
			// Unchecked cast: the comparator is taken to compare catalog items.
			this.items.sort((Comparator<CatalogItem>) comparator);
		}
	}

	@Override
	public int getRowCount() {
		return this.items.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return COLUMNS[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		CatalogItem item = this.items.get(row);
		// Any column other than 0 gives the value.
		return column == 0 ? item.getName() : item.getValue();
	}

	@Override
	public CatalogItem getRecord(int row) {
		return this.items.get(row);
	}
}

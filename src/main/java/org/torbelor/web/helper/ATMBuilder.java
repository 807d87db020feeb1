/*
 * Builds a table model for a source object, using the comparator and data basket set beforehand.
 * Only catalogs are handled: getATM creates a CatalogTableModel, which copies the catalog's items
 * at that moment. Any other source gets a checked InstantiationException.
 */
package org.torbelor.web.helper;

import java.util.Comparator;

import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.desktop.models.CatalogTableModel;

/**
 * Builds the table model that fits a source.
 * @param <T> Type of the source
 */
public class ATMBuilder<T> {

	private final T source;

	/**
	 * Null until set, which keeps the catalog's order.
	 */
	private Comparator<?> comparator;

	/**
	 * Null until set, in which case only the catalog's own items are shown.
	 */
	private DataBasket dataBasket;

	public ATMBuilder(T source) {
		this.source = source;
	}

	public void setComparator(Comparator<?> comparator) {
		this.comparator = comparator;
	}

	public void setDataBasket(DataBasket dataBasket) {
		this.dataBasket = dataBasket;
	}

	/**
	 * @return a CatalogTableModel for a catalog
	 * @throws InstantiationException when no table model fits the source
	 */
	public AbstractTableModel getATM() throws InstantiationException {
		if (this.source instanceof Catalog) {
			return new CatalogTableModel((Catalog<?>) this.source, this.dataBasket, this.comparator);
		}
		throw new InstantiationException("no table model for " + this.source.getClass().getName());
	}
}

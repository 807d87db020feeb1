/*
 * Describes one recorded move by main key, item key, source, destination and value. Destination
 * and value can be set afterwards, because containers redirect an entry or split its count in
 * place.
 */
package org.torbelor.core.data.interfaces;

/**
 * What a data basket records of one change: the item (or, for a counting stock, the Integer count)
 * that moved out of its source container and into its destination; null stands for no container.
 */
public interface DataBasketEntry {

	/** main key of the entries for catalog items */
	String CATALOG_ITEM_MAINKEY = "__MAINKEY:_CATALOGITEM_IMPL";

	/** main key of the entries for stock items */
	String STOCK_ITEM_MAINKEY = "__MAINKEY:_STOCKITEM_IMPL";

	String getMainKey();

	/** the item's key */
	String getSecondaryKey();

	Object getSource();

	Object getDestination();

	/**
	 * Set to null when a value taken back waits in the basket, or to a container that claims it.
	 */
	void setDestination(Object destination);

	Object getValue();

	void setValue(Object value);
}

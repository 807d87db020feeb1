/*
 * Contract for catalog entries: a name used as key and a value that tables show.
 */
package org.torbelor.core.data.interfaces;

import org.torbelor.core.data.IntegerValue;

/**
 * An item of a catalog, known by its name, which is its key.
 */
public interface CatalogItem {

	String getName();

	IntegerValue getValue();
}

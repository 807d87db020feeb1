/*
 * Contract for items held by stocks: a name, which is the key they are stored and counted under.
 */
package org.torbelor.core.data.interfaces;

/**
 * An item of a stock; its name is the key of the catalog item it stands for.
 */
public interface StockItem {

	String getName();
}

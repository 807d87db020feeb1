/*
 * Moving to the destination runs CDBStrategy's moveToSource, re-adding items held in the basket to
 * the catalog.
 */
package org.torbelor.web.movestrategies;

/**
 * Data basket to catalog: CDBStrategy with the sides swapped.
 */
public class DBCStrategy extends SwappedStrategy {

	public DBCStrategy() {
		super(new CDBStrategy());
	}
}

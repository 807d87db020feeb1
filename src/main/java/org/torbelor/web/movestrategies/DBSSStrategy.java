/*
 * Moving to the destination runs SSDBStrategy's moveToSource, adding the stock items held in the
 * basket to the storing stock.
 */
package org.torbelor.web.movestrategies;

/**
 * Data basket to storing stock: SSDBStrategy with the sides swapped.
 */
public class DBSSStrategy extends SwappedStrategy {

	public DBSSStrategy() {
		super(new SSDBStrategy());
	}
}

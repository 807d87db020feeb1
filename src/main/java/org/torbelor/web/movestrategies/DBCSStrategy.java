/*
 * Moving to the destination runs CSDBStrategy's moveToSource, so the basket's counts are summed
 * and added to the stock.
 */
package org.torbelor.web.movestrategies;

/**
 * Data basket to counting stock: CSDBStrategy with the sides swapped.
 */
public class DBCSStrategy extends SwappedStrategy {

	public DBCSStrategy() {
		super(new CSDBStrategy());
	}
}

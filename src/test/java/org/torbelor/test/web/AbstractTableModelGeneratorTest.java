/*
 * Checks that the table-model builder, given an empty catalog and a main-key comparator, returns a
 * CatalogTableModel for a catalog source.
 */
package org.torbelor.test.web;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.desktop.models.CatalogTableModel;
import org.torbelor.test.help.DataBasketEntryByMainKeyComparator;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.helper.ATMBuilder;

public class AbstractTableModelGeneratorTest {

    @Test
    public void testCatalogATM() throws InstantiationException {
	// The catalog name gets the current epoch-millisecond time appended, so catalogs built in
	// different milliseconds get different names; no items are added before the model is
	// requested.
	ATMBuilder<Catalog<TestCatalogItem>> atmBuilder = new ATMBuilder<>(
		new CatalogImpl<>("testCat" + (new Date().getTime())));
	atmBuilder.setComparator(new DataBasketEntryByMainKeyComparator());
	Assert.assertTrue(atmBuilder.getATM() instanceof CatalogTableModel);
    }

}

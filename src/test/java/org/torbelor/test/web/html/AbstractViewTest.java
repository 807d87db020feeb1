/*
 * Before every test, builds a two-item catalog, wraps it in a table model through the builder with
 * a value comparator, and prepares one link extra column; subclass tests render views from these
 * protected fields.
 */
package org.torbelor.test.web.html;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.test.help.CatalogItemByValueComparator;
import org.torbelor.test.help.LinkExtraColumn;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.helper.ATMBuilder;
import org.torbelor.web.html.AbstractExtraColumn;

/**
 * Shared fixture for the view tests: a catalog with two items, its table model and one link extra column.
 */
public class AbstractViewTest {

    protected Catalog<TestCatalogItem> cat_1;
    protected AbstractTableModel model_1;
    protected List<AbstractExtraColumn<TestCatalogItem>> extraColumns;
    protected DataBasket db;

    @Before
    public void setup() throws InstantiationException {
	// A fresh catalog and model are built for each test method, so items or changes from one test
	// do not reach the next.
	cat_1 = new CatalogImpl<>("testCat1" + (new Date().getTime()));
	cat_1.add(new TestCatalogItem("item1", new IntegerValue(1)), null);
	cat_1.add(new TestCatalogItem("item2", new IntegerValue(2)), null);
	ATMBuilder<Catalog<TestCatalogItem>> atmBuilder = new ATMBuilder<>(cat_1);
	// The subclasses' expected markup lists item1 (value 1) before item2 (value 2), so their
	// outcomes depend on the order this comparator gives.
	atmBuilder.setComparator(new CatalogItemByValueComparator());
	atmBuilder.setDataBasket(db);
	model_1 = atmBuilder.getATM();
	extraColumns = new ArrayList<AbstractExtraColumn<TestCatalogItem>>();
	// Subclass expectations show this column as header text 'test' with class testclass, and one
	// 'choose' link per row to test/<item name>.
	extraColumns.add(new LinkExtraColumn("test", "testclass", "test"));
    }
}

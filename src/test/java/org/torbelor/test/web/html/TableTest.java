/*
 * Checks the HTML table markup that a View renders for model_1 through a NativeHtmlTable. Each
 * test builds a View over the inherited model_1, calls its setters, renders it, and compares the
 * rendered string with a hand-written control string using XMLUnit. The cases are: plain output,
 * extra columns in the default and FRONT positions, a search-string filter, and caption, summary,
 * id, search field and style settings.
 */
package org.torbelor.test.web.html;

import java.io.IOException;

import org.custommonkey.xmlunit.XMLAssert;
import org.custommonkey.xmlunit.XMLUnit;
import org.junit.Test;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.html.View;
import org.torbelor.web.html.viewrepresentations.NativeHtmlTable;
import org.xml.sax.SAXException;

public class TableTest extends AbstractViewTest {

    @Test
    public void testTable() throws InstantiationException, SAXException, IOException {
	// The header row is table-row-odd, and body rows alternate from table-row-even: item1 even,
	// item2 odd.
	String control = "<div><table><thead><tr class='table-row-odd'><th>Name</th><th>Value</th></tr></thead>"
		+ "<tbody><tr class='table-row-even'><td>item1</td>" + "<td>1</td></tr>"
		+ "<tr class='table-row-odd'><td>item2</td>" + "<td>2</td></tr></tbody></table></div>";
	// With no setters called, the table has no caption, attributes or search form. The body has
	// one row per model item, in the order item1, item2.
	String test = new View<TestCatalogItem>(model_1, new NativeHtmlTable(true)).render().toString();
	// The rendered output may have whitespace between elements that the compact control string
	// lacks, so whitespace is ignored.
	XMLUnit.setIgnoreWhitespace(true);
	// The test fails if the two parsed documents differ in elements, attributes or text.
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testTableWithExtraColumns() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// This expectation uses double quotes while the others use single. The XML comparison treats
	// them the same.
	control = "<div><table><thead><tr class=\"table-row-odd\"><th>Name</th><th>Value</th><th class=\"testclass\">test</th></tr>"
		+ "</thead><tbody><tr class=\"table-row-even\"><td>item1</td>" + "<td>1</td><td class=\"testclass\">"
		+ "<a href='test/item1'>choose</a></td></tr>" + "<tr class=\"table-row-odd\"><td>item2</td><td>2</td>"
		+ "<td class=\"testclass\"><a href='test/item2'>choose</a></td></tr></tbody></table></div>";
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlTable(true));
	// The inherited extraColumns supply the 'test' header and the 'testclass' cell, which holds a
	// 'choose' link to test/ plus the item name. It is set before render so these appear in the
	// output.
	view.setExtraCols(extraColumns);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);

	// With FRONT, the extra header cell and each link cell come before Name and Value.
	control = "<div><table><thead><tr class=\"table-row-odd\"><th class=\"testclass\">test</th><th>Name</th>"
		+ "<th>Value</th></tr></thead><tbody><tr class=\"table-row-even\">" + "<td class=\"testclass\">"
		+ "<a href='test/item1'>choose</a></td><td>item1</td><td>1</td></tr><tr class=\"table-row-odd\">"
		+ "<td class=\"testclass\"><a href='test/item2'>choose</a></td><td>item2</td><td>2</td></tr></tbody></table></div>";
	// A fresh View is built, so the FRONT case starts from a view on which only extra columns are
	// set.
	view = new View<TestCatalogItem>(model_1, new NativeHtmlTable(true));
	view.setExtraCols(extraColumns);
	view.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testTableWithSearchString() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// Only item1 contains "em1", so tbody keeps one row. The thead is unchanged.
	control = "<div><table><thead><tr class='table-row-odd'><th>Name</th><th>Value</th></tr></thead><tbody>"
		+ "<tr class='table-row-even'><td>item1</td>" + "<td>1</td></tr></tbody></table></div>";
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlTable(true));
	// The filter removes rows from the body only; the header row is still rendered.
	view.setSearchString("em1");
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testTableWithSettings() throws SAXException, IOException, InstantiationException {
	// In the expected table element, id comes from setId, class from setStyleName and summary from
	// setSummary. The caption is rendered as a caption element before thead.
	String control = "<div><form method='post' action='?org.torbelor.web.searchField.param'>"
		+ "<p><input name='org.torbelor.web.searchField.formName' type='text' size='30' "
		+ "maxlength='30'/><input name='org.torbelor.web.searchField.param' type='hidden'/>"
		+ "<input type='submit' name='searchfield' value='Search'/></p></form><table id='test1' class='test' style='width:50%' "
		+ "summary='summary'><caption>TestTable</caption><thead><tr class='table-row-odd'><th>Name</th>"
		+ "<th>Value</th></tr></thead><tbody><tr class='table-row-even'><td>item1</td>" + "<td>1</td></tr>"
		+ "<tr class='table-row-odd'><td>item2</td><td>2</td></tr></tbody></table></div>";
	NativeHtmlTable viewRepresentation = new NativeHtmlTable(true);
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, viewRepresentation);
	view.setCaption("TestTable");
	view.setSummary("summary");
	view.setId("test1");
	// The search field adds a POST form before the table, inside the same outer div.
	view.setSearchField(true);
	// The style string becomes the table's style attribute as given, here width:50%.
	view.setStyle("width:50%");
	view.setStyleName("test");
	String test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

}

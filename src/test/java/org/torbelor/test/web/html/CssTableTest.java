/*
 * Renders the shared two-item model as a div-based CSS table and compares the output, as XML, with
 * hand-written expected markup. Each test builds a fresh View over the fixture model with a
 * NativeHtmlCssTable representation and applies settings such as extra columns, their position, a
 * search filter, or caption, id, style and search field. It then calls render and compares the
 * result. Whitespace between elements is ignored, but element order, attribute values and text
 * must match.
 */
package org.torbelor.test.web.html;

import java.io.IOException;

import org.custommonkey.xmlunit.XMLAssert;
import org.custommonkey.xmlunit.XMLUnit;
import org.junit.Test;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.html.View;
import org.torbelor.web.html.viewrepresentations.NativeHtmlCssTable;
import org.xml.sax.SAXException;

public class CssTableTest extends AbstractViewTest {

    @Test
    public void testCssTable() throws SAXException, IOException, InstantiationException {
	// Expected layout: an outer div wraps a display:table div holding a header group and a row
	// group. The header row is marked table-row-odd, and body rows then alternate, so item1 is
	// even and item2 odd.
	String control = "<div><div style='display:table;' class='table'><div style='display:table-header-group;' class='table-header-group'>"
		+ "<div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell'>Name</div>"
		+ "<div style='display:table-cell;' class='table-cell'>Value</div></div></div>"
		+ "<div style='display:table-row-group;' class='table-row-group'><div style='display:table-row;'"
		+ " class='table-row table-row-even'><div style='display:table-cell;' class='table-cell'>item1"
		+ "</div><div style='display:table-cell;' class='table-cell'>1</div></div>"
		+ "<div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell'>item2</div>"
		+ "<div style='display:table-cell;' class='table-cell'>2</div></div></div></div></div>";
	String test = new View<TestCatalogItem>(model_1, new NativeHtmlCssTable(true)).render().toString();
	// setIgnoreWhitespace is a static XMLUnit switch and must be on before the assertion, so line
	// breaks or indentation between rendered elements do not count as differences.
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testCssTableWithExtraColumns() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// With extra columns, the table and model cells are expected with a trailing space in their
	// class, as in 'table-cell '. The link column's cells carry 'table-cell testclass' and come
	// after Name and Value, with each row linking to test/<item name>.
	control = "<div><div style='display:table;' class='table '><div style='display:table-header-group;' class='table-header-group'>"
		+ "<div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell '>Name</div>"
		+ "<div style='display:table-cell;' class='table-cell '>Value</div>"
		+ "<div style='display:table-cell;' class='table-cell testclass'>test</div></div></div>"
		+ "<div style='display:table-row-group;' class='table-row-group'><div style='display:table-row;' class='table-row table-row-even'>"
		+ "<div style='display:table-cell;' class='table-cell '>item1</div>"
		+ "<div style='display:table-cell;' class='table-cell '>1</div><div style='display:table-cell;' class='table-cell testclass'>"
		+ "<a href='test/item1'>choose</a></div></div><div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell '>item2</div>"
		+ "<div style='display:table-cell;' class='table-cell '>2</div><div style='display:table-cell;' class='table-cell testclass'>"
		+ "<a href='test/item2'>choose</a></div></div></div></div></div>";

	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlCssTable(true));
	view.setExtraCols(extraColumns);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);

	// With FRONT, the link column moves before Name and Value in the header and in every row. The
	// header and row groups here also expect a trailing space in their class.
	control = "<div><div style='display:table;' class='table '><div style='display:table-header-group;' class='table-header-group '>"
		+ "<div style='display:table-row;' class='table-row table-row-odd'>" + "<div style='display:table-cell;' "
		+ "class='table-cell testclass'>test</div>" + "<div style='display:table-cell;' class='table-cell '>Name</div>"
		+ "<div style='display:table-cell;' class='table-cell '>Value</div></div></div>"
		+ "<div style='display:table-row-group;' class='table-row-group '>" + "<div style='display:table-row;' "
		+ "class='table-row table-row-even'>" + "<div style='display:table-cell;' class='table-cell "
		+ "testclass'><a href='test/item1'>choose</a></div>"
		+ "<div style='display:table-cell;' class='table-cell '>item1</div>"
		+ "<div style='display:table-cell;' class='table-cell '>1</div></div>"
		+ "<div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell testclass'>"
		+ "<a href='test/item2'>choose</a></div>"
		+ "<div style='display:table-cell;' class='table-cell '>item2</div>"
		+ "<div style='display:table-cell;' class='table-cell '>2</div></div></div></div></div>";
	// A new view with the same extra columns means FRONT is the only setting that differs from the
	// first render.
	view = new View<TestCatalogItem>(model_1, new NativeHtmlCssTable(true));
	view.setExtraCols(extraColumns);
	view.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testCssTableWithSearchString() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// "em1" occurs in item1's name but not in item2's or in either value, so only one body row
	// remains, still marked even.
	control = "<div><div style='display:table;' class='table'><div style='display:table-header-group;' "
		+ "class='table-header-group'><div style='display:table-row;' "
		+ "class='table-row table-row-odd'><div style='display:table-cell;' "
		+ "class='table-cell'>Name</div><div style='display:table-cell;' "
		+ "class='table-cell'>Value</div></div></div><div style='display:table-row-group;' "
		+ "class='table-row-group'><div style='display:table-row;' "
		+ "class='table-row table-row-even'><div style='display:table-cell;' "
		+ "class='table-cell'>item1</div><div style='display:table-cell;' "
		+ "class='table-cell'>1</div></div></div></div></div>";
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlCssTable(true));
	view.setSearchString("em1");
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testCssTableWithSettings() throws SAXException, IOException, InstantiationException {
	// The search form is expected before the table, using field names under
	// org.torbelor.web.searchField. The style string follows the display rule
	// ('display:table;width:50%'), and the style name joins the table class ('table test'). The
	// caption is the table's first child, with display:table-caption.
	String control = "<div><form method='post' action='?org.torbelor.web.searchField.param'><p>"
		+ "<input name='org.torbelor.web.searchField.formName' type='text' "
		+ "size='30' maxlength='30'/><input name='org.torbelor.web.searchField.param'"
		+ " type='hidden'/><input type='submit' name='searchfield' value='Search'/></p></form>"
		+ "<div style='display:table;width:50%' id='test1' class='table test'><div style='display:table-caption;' "
		+ "class='table-caption'>TestCssTabelle</div><div style='display:table-header-group;' "
		+ "class='table-header-group'><div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell'>Name</div><div style='display:table-cell;' "
		+ "class='table-cell'>Value</div></div></div><div style='display:table-row-group;' "
		+ "class='table-row-group'><div style='display:table-row;' class='table-row table-row-even'>"
		+ "<div style='display:table-cell;' class='table-cell'>item1</div><div style='display:table-cell;' "
		+ "class='table-cell'>1</div></div><div style='display:table-row;' class='table-row table-row-odd'>"
		+ "<div style='display:table-cell;' class='table-cell'>item2</div><div style='display:table-cell;' "
		+ "class='table-cell'>2</div></div></div></div></div>";
	NativeHtmlCssTable viewRepresentation = new NativeHtmlCssTable(true);
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, viewRepresentation);
	view.setCaption("TestCssTabelle");
	view.setId("test1");
	view.setSearchField(true);
	view.setStyle("width:50%");
	view.setStyleName("test");
	String test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }
}

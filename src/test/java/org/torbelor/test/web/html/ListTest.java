/*
 * Renders the shared model through a NativeHtmlList representation and compares it, as XML, with
 * expected markup. The tests cover plain output, extra columns at the end and front, a search
 * filter, and caption, id, style and search-field settings. Each item becomes a floated object
 * element with one p per column inside an inline-block div. No header row appears, so the column
 * names Name and Value are absent from every expected string.
 */
package org.torbelor.test.web.html;

import java.io.IOException;

import org.custommonkey.xmlunit.XMLAssert;
import org.custommonkey.xmlunit.XMLUnit;
import org.junit.Test;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.html.View;
import org.torbelor.web.html.viewrepresentations.NativeHtmlList;
import org.xml.sax.SAXException;

public class ListTest extends AbstractViewTest {

    @Test
    public void testList() throws InstantiationException, SAXException, IOException {
	// Items appear as item1 then item2, and each object's paragraphs hold that item's column
	// values in model order: name first, then value.
	String control = "<div><div style='display:inline-block;'><object style='float:left;'><p>item1</p><p>1</p></object>"
		+ "<object style='float:left;'><p>item2</p><p>2</p></object></div></div>";
	String test = new View<TestCatalogItem>(model_1, new NativeHtmlList()).render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testListWithExtraColumns() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// The extra column becomes a p with class testclass holding the link, placed after the model's
	// columns; its header text 'test' is not rendered in a list.
	control = "<div><div style='display:inline-block;'><object style='float:left;'><p>item1</p><p>1</p>"
		+ "<p class='testclass'><a href='test/item1'>choose</a></p></object>"
		+ "<object style='float:left;'><p>item2</p><p>2</p>"
		+ "<p class='testclass'><a href='test/item2'>choose</a></p></object></div></div>";
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlList());
	view.setExtraCols(extraColumns);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);

	// FRONT moves the link paragraph ahead of the name and value paragraphs inside each object.
	control = "<div><div style='display:inline-block;'><object style='float:left;'><p class='testclass'>"
		+ "<a href='test/item1'>choose</a></p><p>item1</p><p>1</p></object><object style='float:left;'>"
		+ "<p class='testclass'><a href='test/item2'>choose</a></p><p>item2</p><p>2</p></object></div></div>";
	view = new View<TestCatalogItem>(model_1, new NativeHtmlList());
	view.setExtraCols(extraColumns);
	view.setPositionOfExtraColumns(PositionOfExtraColumnsType.FRONT);
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testListWithSearchString() throws SAXException, IOException, InstantiationException {
	String control;
	String test;
	// Only item1's name contains "em1", so a single object remains.
	control = "<div><div style='display:inline-block;'><object style='float:left;'><p>item1"
		+ "</p><p>1</p></object></div></div>";
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, new NativeHtmlList());
	view.setSearchString("em1");
	test = view.render().toString();
	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }

    @Test
    public void testListWithSettings() throws SAXException, IOException, InstantiationException {
	// The search form matches the CSS-table case. The style follows 'display:inline-block;', and
	// the class holds only the style name 'test'. The caption is a div with class table-caption
	// and no inline style.
	String control = "<div><form method='post' action='?org.torbelor.web.searchField.param'>"
		+ "<p><input name='org.torbelor.web.searchField.formName' type='text' size='30' maxlength='30'/>"
		+ "<input name='org.torbelor.web.searchField.param' type='hidden'/><input type='submit'"
		+ " name='searchfield' value='Search'/></p></form><div style='display:inline-block;width:50%' id='test1' class='test'><div "
		+ "class='table-caption'>TestList</div><object style='float:left;'><p>item1</p><p>1</p>"
		+ "</object><object style='float:left;'><p>item2</p><p>2</p></object></div></div>";
	NativeHtmlList viewRepresentation = new NativeHtmlList();
	View<TestCatalogItem> view = new View<TestCatalogItem>(model_1, viewRepresentation);
	view.setCaption("TestList");
	view.setId("test1");
	view.setSearchField(true);
	view.setStyle("width:50%");
	view.setStyleName("test");
	String test = view.render().toString();

	XMLUnit.setIgnoreWhitespace(true);
	XMLAssert.assertXMLEqual(control, test);
    }
}

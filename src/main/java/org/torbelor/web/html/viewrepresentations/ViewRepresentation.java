/*
 * Declares how a View's rows become markup, with two helpers that implementations share: one
 * builds a single-quoted attribute, the other picks a body row's stripe class.
 */
package org.torbelor.web.html.viewrepresentations;

import java.util.List;

import org.torbelor.web.html.View;

/**
 * The markup in which a View shows its rows.
 */
public interface ViewRepresentation {

	/**
	 * Appends the view's markup to html.
	 * @param classes each column's CSS class, null for the model's columns
	 * @param header each column's header text
	 * @param rows each row's cells, in the columns' order
	 */
	void render(StringBuilder html, View<?> view, List<String> classes, List<String> header, List<List<String>> rows);

	/**
	 * @return " name='value'", or nothing for a null value
	 */
	static String attribute(String name, String value) {
		return value == null ? "" : " " + name + "='" + value + "'";
	}

	/**
	 * @return the class of a body row: the header row is odd, the first body row even
	 */
	static String rowClass(int row) {
		// Row 0 gives table-row-even, row 1 table-row-odd, row 2 table-row-even, and so on.
		return row % 2 == 0 ? "table-row-even" : "table-row-odd";
	}
}

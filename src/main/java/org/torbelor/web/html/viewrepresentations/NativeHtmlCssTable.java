/*
 * Writes the view as div elements styled as CSS table parts: an outer table div, an optional
 * caption, an optional header group and a row group with one row div per row. open writes every
 * div with a display style and a class of the same name, plus the column or row class when given.
 */
package org.torbelor.web.html.viewrepresentations;

import java.util.List;
import java.util.Objects;

import org.torbelor.web.html.View;

/**
 * A table of div elements laid out with CSS display values, each with a class named like its
 * display value.
 */
public class NativeHtmlCssTable implements ViewRepresentation {

	private final boolean showHeader;

	/**
	 * @param showHeader whether the table has a header group with the columns' header texts
	 */
	public NativeHtmlCssTable(boolean showHeader) {
		this.showHeader = showHeader;
	}

	@Override
	public void render(StringBuilder html, View<?> view, List<String> classes, List<String> header, List<List<String>> rows) {
		// The view's style follows display:table, and its style name follows the class table.
		html.append("<div style='display:table;").append(Objects.toString(view.getStyle(), "")).append("'")
				.append(ViewRepresentation.attribute("id", view.getId())).append(" class='table")
				.append(view.getStyleName() == null ? "" : " " + view.getStyleName()).append("'>");
		if (view.getCaption() != null) {
			open(html, "table-caption", null).append(view.getCaption()).append("</div>");
		}
		if (this.showHeader) {
			open(html, "table-header-group", null);
			// The header row has the fixed class table-row-odd and the same column classes as the
			// body.
			row(html, "table-row-odd", classes, header);
			html.append("</div>");
		}
		open(html, "table-row-group", null);
		for (int r = 0; r < rows.size(); r++) {
			// Each body row gets the class ViewRepresentation.rowClass gives for its index.
			row(html, ViewRepresentation.rowClass(r), classes, rows.get(r));
		}
		// Closes the row group, then the outer table div.
		html.append("</div></div>");
	}

	private static void row(StringBuilder html, String rowClass, List<String> classes, List<String> cells) {
		open(html, "table-row", rowClass);
		for (int c = 0; c < cells.size(); c++) {
			// classes must be at least as long as cells; View builds both over the same columns.
			open(html, "table-cell", classes.get(c)).append(cells.get(c)).append("</div>");
		}
		html.append("</div>");
	}

	private static StringBuilder open(StringBuilder html, String display, String cssClass) {
		return html.append("<div style='display:").append(display).append(";' class='").append(display)
				.append(cssClass == null ? "" : " " + cssClass).append("'>");
	}
}

/*
 * Writes a view as one HTML table. render opens the table with the view's id, style class, style
 * and summary as attributes, then adds the caption if there is one. It writes a head row when the
 * constructor asked for one, then one body row per entry of rows. row writes each row, pairing
 * every cell with the CSS class at the same index of classes.
 */
package org.torbelor.web.html.viewrepresentations;

import static org.torbelor.web.html.viewrepresentations.ViewRepresentation.attribute;

import java.util.List;

import org.torbelor.web.html.View;

/**
 * An HTML table element.
 */
public class NativeHtmlTable implements ViewRepresentation {

	private final boolean showHeader;

	/**
	 * @param showHeader whether the table has a head with the columns' header texts
	 */
	public NativeHtmlTable(boolean showHeader) {
		this.showHeader = showHeader;
	}

	@Override
	public void render(StringBuilder html, View<?> view, List<String> classes, List<String> header, List<List<String>> rows) {
		html.append("<table").append(attribute("id", view.getId())).append(attribute("class", view.getStyleName()))
				.append(attribute("style", view.getStyle())).append(attribute("summary", view.getSummary())).append('>');
		if (view.getCaption() != null) {
			html.append("<caption>").append(view.getCaption()).append("</caption>");
		}
		if (this.showHeader) {
			html.append("<thead>");
			// The head row always gets the odd class, so the first body row, which rowClass makes
			// even, continues the striping.
			row(html, "th", "table-row-odd", classes, header);
			html.append("</thead>");
		}
		html.append("<tbody>");
		for (int r = 0; r < rows.size(); r++) {
			row(html, "td", ViewRepresentation.rowClass(r), classes, rows.get(r));
		}
		html.append("</tbody></table>");
	}

	private static void row(StringBuilder html, String tag, String rowClass, List<String> classes, List<String> cells) {
		html.append("<tr class='").append(rowClass).append("'>");
		for (int c = 0; c < cells.size(); c++) {
			// classes is indexed by cell position, so it needs at least as many entries as the
			// longest row; a null entry leaves the cell without a class attribute.
			html.append('<').append(tag).append(attribute("class", classes.get(c))).append('>').append(cells.get(c))
					.append("</").append(tag).append('>');
		}
		html.append("</tr>");
	}
}

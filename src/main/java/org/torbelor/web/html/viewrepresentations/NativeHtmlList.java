/*
 * Writes the view as an inline-block div holding an optional caption and then one left-floating
 * object element per row. Each cell is a paragraph carrying its column's class. The header list is
 * not used, so no header text appears.
 */
package org.torbelor.web.html.viewrepresentations;

import static org.torbelor.web.html.viewrepresentations.ViewRepresentation.attribute;

import java.util.List;
import java.util.Objects;

import org.torbelor.web.html.View;

/**
 * A list of floating objects, one for each row, with a paragraph for each cell; it has no header.
 */
public class NativeHtmlList implements ViewRepresentation {

	@Override
	public void render(StringBuilder html, View<?> view, List<String> classes, List<String> header, List<List<String>> rows) {
		html.append("<div style='display:inline-block;").append(Objects.toString(view.getStyle(), "")).append("'")
				.append(attribute("id", view.getId())).append(attribute("class", view.getStyleName())).append('>');
		if (view.getCaption() != null) {
			html.append("<div class='table-caption'>").append(view.getCaption()).append("</div>");
		}
		for (List<String> row : rows) {
			html.append("<object style='float:left;'>");
			for (int c = 0; c < row.size(); c++) {
				// classes is indexed by the same column as the cell, so extra columns keep their
				// classes.
				html.append("<p").append(attribute("class", classes.get(c))).append('>').append(row.get(c)).append("</p>");
			}
			html.append("</object>");
		}
		html.append("</div>");
	}
}

/*
 * Turns a table model into HTML. render builds a header list, a class list per column and the kept
 * rows as strings, with extra columns spliced in at the front or back. It then wraps a
 * ViewRepresentation's output in a div, after an optional search form. The representation reads
 * caption, id, style and style name through the getters, so these must be set before render, and
 * each call reads the model again.
 */
package org.torbelor.web.html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.torbelor.desktop.models.AbstractTableModel;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.html.viewrepresentations.ViewRepresentation;

/**
 * Renders a table model as HTML in one of several representations: a div holding the search form,
 * when there is one, and then the view.
 * @param <T> Type of the model's records
 */
public class View<T> {

	private static final String SEARCH_FORM = "<form method='post' action='?org.torbelor.web.searchField.param'><p>"
			+ "<input name='org.torbelor.web.searchField.formName' type='text' size='30' maxlength='30'/>"
			+ "<input name='org.torbelor.web.searchField.param' type='hidden'/>"
			+ "<input type='submit' name='searchfield' value='Search'/></p></form>";

	private final AbstractTableModel model;

	private final ViewRepresentation representation;

	/**
	 * Empty by default, so only the model's columns are shown.
	 */
	private List<AbstractExtraColumn<T>> extraCols = Collections.emptyList();

	private PositionOfExtraColumnsType positionOfExtraColumns = PositionOfExtraColumnsType.BACK;

	/**
	 * Null shows all rows.
	 */
	private String searchString;

	private boolean searchField;

	private String caption;

	private String id;

	private String style;

	private String styleName;

	private String summary;

	public View(AbstractTableModel model, ViewRepresentation representation) {
		this.model = model;
		this.representation = representation;
	}

	/**
	 * @return the markup; only the rows where some column's text contains the search string
	 */
	@SuppressWarnings("unchecked")
	public StringBuilder render() {
		int columns = this.model.getColumnCount();
		// Example: two model columns and one extra column give header [Name, Value, extra] for
		// BACK, where at is 2, and [extra, Name, Value] for FRONT, where at is 0.
		int at = this.positionOfExtraColumns == PositionOfExtraColumnsType.FRONT ? 0 : columns;
		// Model columns have no class; the nulls keep the class list the same length and order as
		// each row.
		List<String> classes = new ArrayList<String>(Collections.nCopies(columns, (String) null));
		List<String> header = new ArrayList<String>();
		for (int c = 0; c < columns; c++) {
			header.add(this.model.getColumnName(c));
		}
		// Inserting at at + i keeps the extra columns in their list order.
		for (int i = 0; i < this.extraCols.size(); i++) {
			classes.add(at + i, this.extraCols.get(i).getCssClass());
			header.add(at + i, this.extraCols.get(i).getHeader());
		}
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int r = 0; r < this.model.getRowCount(); r++) {
			List<String> row = new ArrayList<String>();
			for (int c = 0; c < columns; c++) {
				// String.valueOf turns a null cell into the text null.
				row.add(String.valueOf(this.model.getValueAt(r, c)));
			}
			// The search looks only at model cells, before extra cells exist, with a
			// case-sensitive substring test. Extra cells are built only for rows that are kept.
			if (this.searchString == null || row.stream().anyMatch(text -> text.contains(this.searchString))) {
				for (int i = 0; i < this.extraCols.size(); i++) {
					// Unchecked: the model's records are taken to be of type T.
					row.add(at + i, this.extraCols.get(i).getCell((T) this.model.getRecord(r)));
				}
				rows.add(row);
			}
		}
		StringBuilder html = new StringBuilder("<div>");
		if (this.searchField) {
			html.append(SEARCH_FORM);
		}
		// The representation appends to the same builder, between the form and the closing div.
		this.representation.render(html, this, classes, header, rows);
		return html.append("</div>");
	}

	public void setExtraCols(List<AbstractExtraColumn<T>> extraCols) {
		this.extraCols = extraCols;
	}

	public void setPositionOfExtraColumns(PositionOfExtraColumnsType positionOfExtraColumns) {
		this.positionOfExtraColumns = positionOfExtraColumns;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setSearchField(boolean searchField) {
		this.searchField = searchField;
	}

	public String getCaption() {
		return this.caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStyle() {
		return this.style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleName() {
		return this.styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}

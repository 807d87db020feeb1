/*
 * Base for columns that a View adds beside the model's columns. Header text and CSS class are
 * fixed at construction, and subclasses supply each row's cell markup from its record.
 */
package org.torbelor.web.html;

/**
 * A column that a view shows beside the model's columns, with a header text and a CSS class.
 * @param <T> Type of the rows' items
 */
public abstract class AbstractExtraColumn<T> {

	private final String header;

	private final String cssClass;

	protected AbstractExtraColumn(String header, String cssClass) {
		this.header = header;
		this.cssClass = cssClass;
	}

	public String getHeader() {
		return this.header;
	}

	public String getCssClass() {
		return this.cssClass;
	}

	/**
	 * @return the markup of the cell for the row's item
	 */
	public abstract String getCell(T item);
}

/*
 * Extra column whose cell links each catalog item to linkPrefix, followed by a slash and the
 * item's name.
 */
package org.torbelor.test.help;

import org.torbelor.web.html.AbstractExtraColumn;

/**
 * A cell with a link to the item: PREFIX/NAME.
 */
public class LinkExtraColumn extends AbstractExtraColumn<TestCatalogItem> {

	private final String linkPrefix;

	public LinkExtraColumn(String header, String cssClass, String linkPrefix) {
		super(header, cssClass);
		this.linkPrefix = linkPrefix;
	}

	@Override
	public String getCell(TestCatalogItem item) {
		// With prefix /shop and item apple, the href is /shop/apple and the link text is choose.
		return "<a href='" + this.linkPrefix + "/" + item.getName() + "'>choose</a>";
	}
}

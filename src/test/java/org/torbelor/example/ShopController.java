/*
 * Example controller with an offer catalog of three products and an empty cart catalog, moved
 * between by CCStrategy through one shared data basket. Each GET builds the whole page as a
 * string: any error messages from the model, the offer table, a count field with two submit
 * buttons, and the cart table. View renders each table with an added checkbox column. A small view
 * set on the ModelAndView then writes the finished string, so no template is needed.
 */
package org.torbelor.example;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.HtmlUtils;
import org.torbelor.core.data.CatalogImpl;
import org.torbelor.core.data.DataBasketImpl;
import org.torbelor.core.data.IntegerValue;
import org.torbelor.core.data.interfaces.Catalog;
import org.torbelor.test.help.TestCatalogItem;
import org.torbelor.web.enums.PositionOfExtraColumnsType;
import org.torbelor.web.helper.ATMBuilder;
import org.torbelor.web.helper.MessagesUtil;
import org.torbelor.web.html.AbstractExtraColumn;
import org.torbelor.web.html.View;
import org.torbelor.web.html.viewrepresentations.NativeHtmlTable;
import org.torbelor.web.movestrategies.CCStrategy;
import org.torbelor.web.spring.controller.DoubleViewController;

/**
 * Example: moves products between an offer and a cart, two catalogs, through one data basket.
 * The inherited indexPost takes the form's posts.
 */
@Controller
@RequestMapping("/shop")
public class ShopController extends DoubleViewController<Catalog<TestCatalogItem>, Catalog<TestCatalogItem>> {

	/**
	 * Prefix of the form parameter names; the count, submit and per-side checkbox names are all
	 * built from it.
	 */
	private static final String PARAM = "org.torbelor.web.doubleView.param.";

	public ShopController() {
		Catalog<TestCatalogItem> offer = new CatalogImpl<TestCatalogItem>("offer");
		// Items are added with a null basket rather than through the shared one.
		offer.add(new TestCatalogItem("apple", new IntegerValue(3)), null);
		offer.add(new TestCatalogItem("bread", new IntegerValue(2)), null);
		offer.add(new TestCatalogItem("cheese", new IntegerValue(5)), null);
		// CCStrategy moves one whole item per key, so a posted count above 1 fails the move.
		initialize(offer, new CatalogImpl<TestCatalogItem>("cart"), new CCStrategy(), new DataBasketImpl());
	}

	@Override
	@RequestMapping(method = RequestMethod.GET)
	public ModelAndView index(ModelAndView mav, HttpServletRequest request, HttpServletResponse response) {
		StringBuilder page = new StringBuilder("<html><body><form method='post'>");
		@SuppressWarnings("unchecked")
		List<String> errors = (List<String>) mav.getModel().get(MessagesUtil.ERRORS);
		if (errors != null) {
			errors.forEach(error -> page.append("<p class='error'>").append(HtmlUtils.htmlEscape(error)).append("</p>"));
		}
		// The count field shows the model's posted count, or 1 when there is none. The
		// entity-encoded button values submit as ' > ' and ' < ', the strings the tests post.
		page.append("<table><tr><td>").append(view(getSource(), "Offer", "source", PositionOfExtraColumnsType.FRONT))
				.append("</td><td>count <input name='" + PARAM + "count' value='")
				.append(mav.getModel().getOrDefault(PARAM + "count", 1)).append("' size='3'/><br/>")
				.append("<input type='submit' name='" + PARAM + "submit' value=' &gt; '/><br/>")
				.append("<input type='submit' name='" + PARAM + "submit' value=' &lt; '/></td><td>")
				.append(view(getDestination(), "Cart", "destination", PositionOfExtraColumnsType.BACK))
				.append("</td></tr></table></form></body></html>");
		// The page is finished before the view is set; the lambda only writes it, declaring UTF-8
		// as the charset.
		mav.setView((model, req, res) -> {
			res.setContentType("text/html;charset=UTF-8");
			res.getWriter().write(page.toString());
		});
		return mav;
	}

	/**
	 * @return the catalog as seen through the data basket, with a checkbox for each item
	 */
	private StringBuilder view(Catalog<TestCatalogItem> catalog, String caption, String param, PositionOfExtraColumnsType position) {
		ATMBuilder<Catalog<TestCatalogItem>> atmBuilder = new ATMBuilder<Catalog<TestCatalogItem>>(catalog);
		// The shared basket is passed, so both tables read the catalogs through the same basket
		// the moves use.
		atmBuilder.setDataBasket(getDataBasket());
		try {
			View<TestCatalogItem> view = new View<TestCatalogItem>(atmBuilder.getATM(), new NativeHtmlTable(true));
			view.setCaption(caption);
			// The extra column has an empty header and no CSS class. Its cell is a checkbox named
			// after the side and valued with the item's name, which is how the posted keys name
			// the items.
			view.setExtraCols(Collections.singletonList(new AbstractExtraColumn<TestCatalogItem>("", null) {
				@Override
				public String getCell(TestCatalogItem item) {
					return "<input type='checkbox' name='" + PARAM + param + "' value='" + item.getName() + "'/>";
				}
			}));
			view.setPositionOfExtraColumns(position);
			return view.render();
		} catch (InstantiationException e) {
			// getATM's InstantiationException is rethrown as an unchecked IllegalStateException,
			// keeping it as the cause.
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Holds one test with an empty body, which passes whenever the inherited fixture setup completes
 * without throwing.
 */
package org.torbelor.test.web.html;

import java.io.IOException;

import org.junit.Test;
import org.xml.sax.SAXException;

public class DoubleViewTest extends AbstractViewTest {

    @Test
    public void testDummy() throws SAXException, IOException, ClassCastException, InstantiationException {
    }
}

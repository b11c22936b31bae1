// Stands in for jsoup's Elements under its shrunk name: a wrapper over the real org.jsoup.select.Elements.
package org.a.d;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.i;
import org.jsoup.select.Elements;

/**
 * A list of elements.
 */
public class c_2 {

    private final Elements elements;

    public c_2(Elements elements) {
        this.elements = elements;
    }

    /**
     * The first element, or null when there is none.
     */
    public i d() {
        return wrap(elements.first());
    }

    /**
     * The last element, or null when there is none.
     */
    public i e() {
        return wrap(elements.last());
    }

    /**
     * The attribute's value on each element that has it.
     */
    public List<String> a(String attribute) {
        return elements.eachAttr(attribute);
    }

    /**
     * The text of each element that has some.
     */
    public List<String> b() {
        return elements.eachText();
    }

    private static i wrap(Element element) {
        return element == null ? null : new i(element);
    }
}

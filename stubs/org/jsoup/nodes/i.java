// Stands in for jsoup's Element under its shrunk name: a wrapper over the real org.jsoup.nodes.Element.
package org.jsoup.nodes;

/**
 * An element of a parsed page.
 */
public class i {

    private final Element element;

    public i(Element element) {
        this.element = element;
    }

    /**
     * This element and those inside it that have the attribute.
     */
    public org.a.d.c_2 f(String attribute) {
        return new org.a.d.c_2(element.getElementsByAttribute(attribute));
    }

    /**
     * The text of this element and those inside it, whitespace normalised.
     */
    public String y() {
        return element.text();
    }
}

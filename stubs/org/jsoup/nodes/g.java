// Stands in for jsoup's Document under its shrunk name: a wrapper over the real org.jsoup.nodes.Document.
package org.jsoup.nodes;

/**
 * A parsed page.
 */
public class g {

    private final Document document;

    public g(Document document) {
        this.document = document;
    }

    /**
     * The elements matching the CSS query.
     */
    public org.a.d.c_2 e(String css) {
        return new org.a.d.c_2(document.select(css));
    }
}

// Stands in for jsoup's entry point (Jsoup.connect and Connection.get) under its shrunk name: hands on to
// the real org.jsoup, with the fixed https addresses mapped onto the stand-in sites (sites.WallpaperSites.local).
package org.a;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.g;

import sites.WallpaperSites;

/**
 * A connection to one page.
 */
public class c_2 {

    private final Connection connection;

    private c_2(Connection connection) {
        this.connection = connection;
    }

    /**
     * Connects to url, on this machine when the stand-in sites are set.
     */
    public static c_2 a(String url) {
        return new c_2(Jsoup.connect(WallpaperSites.local(url)));
    }

    /**
     * Fetches the page and parses it.
     */
    public g a() throws IOException {
        return new g(connection.get());
    }
}

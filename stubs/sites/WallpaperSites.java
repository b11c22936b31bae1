// Stands in for the two wallpaper websites WallpaperFetcher reads, papers.co (listing pages) and
// mobile.alphacoders.com (search pages), and for their images: a small HTTP server on this machine
// serving the wallpapers of stubs/sites/wallpapers.txt. Once started, every https address the JVM
// opens (jsoup's pages, the image loader's images) is fetched from it, through local().
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stand-in sites. Their pages name pages and images by the sites' own https addresses,
 * which {@link #local} maps onto this server when an https URL is opened.
 */
public final class WallpaperSites {

    /** The setting that holds the server's root address. */
    private static final String ROOT = "wallbucket.sites";
    /** The data file, relative to the project folder. */
    private static final String DATA = "stubs/sites/wallpapers.txt";
    private static final int LISTING_SIZE = 12;
    private static final int SEARCH_SIZE = 6;
    private static final Pattern LISTING = Pattern.compile("/papers\\.co/iphone/page/([1-9][0-9]*)/");
    private static final String SEARCH = "/mobile.alphacoders.com/by-resolution/1/1080x1920-Wallpapers/";
    private static final Pattern PAGE = Pattern.compile("[1-9][0-9]*");
    private static final String HTML = "text/html; charset=utf-8";

    private static volatile List<Paper> papers;
    private static String root;

    private WallpaperSites() {
    }

    /**
     * Starts the server on a free port and has https URLs opened through {@link #local}, once a
     * JVM; sets the setting to its root and returns it. jsoup is set to fetch through
     * HttpURLConnection, as it does on Android, so that it opens its pages as URLs too.
     */
    public static synchronized String start() {
        if (root == null) {
            try {
                List<Paper> read = new ArrayList<>();
                for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        String[] parts = line.split(" ", 2);
                        read.add(new Paper(parts[0], parts[1]));
                    }
                }
                papers = read;
                HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
                server.createContext("/", WallpaperSites::serve);
                server.start();
                root = "http://localhost:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            handleHttps();
        }
        System.setProperty(ROOT, root);
        System.setProperty("jsoup.useHttpClient", "false");
        return root;
    }

    /**
     * Installs the JVM's URL handler factory: https URLs open where {@link #local} maps them, by the
     * JDK's own handlers (jdkHttps lends the https one, for an address local leaves as it is). The
     * JDK takes one factory a JVM; one already set is left as it is.
     */
    private static void handleHttps() {
        try {
            URL jdkHttps = new URL("https://localhost/");
            URLStreamHandler https = new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL(jdkHttps, local(url.toString())).openConnection();
                }
            };
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? https : null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Error alreadySet) {
            // set by an earlier start in another class loader of this JVM, which maps the same way
        }
    }

    /**
     * Maps https://host/path onto the server, as root/host/path, when the setting is set.
     */
    public static String local(String url) {
        String sites = System.getProperty(ROOT);
        return sites != null && url.startsWith("https://") ? sites + "/" + url.substring("https://".length()) : url;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String page = query.getOrDefault("page", "1");
        Matcher listing = LISTING.matcher(path);
        String type = HTML;
        byte[] body = null;
        if (listing.matches()) {
            body = listing(Integer.parseInt(listing.group(1))).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(SEARCH) && PAGE.matcher(page).matches()) {
            body = search(query.getOrDefault("search", ""), Integer.parseInt(page)).getBytes(StandardCharsets.UTF_8);
        } else {
            for (Paper paper : papers) {
                if (paper.serves(path)) {
                    type = "image/jpeg";
                    body = jpeg(paper.words.hashCode() & 0xFFFFFF);
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    /**
     * A papers.co listing page: its thumbnails in ul.postul, then a link to each page.
     */
    private static String listing(int page) {
        StringBuilder html = new StringBuilder("<html><body><ul class=\"postul\">");
        for (Paper paper : page(papers, page, LISTING_SIZE)) {
            html.append("<li><img src=\"https:/").append(paper.papersThumb).append("\"></li>");
        }
        html.append("</ul>");
        for (int n = 1; n <= pages(papers.size(), LISTING_SIZE); n++) {
            html.append("<a class=\"page-numbers\" href=\"https://papers.co/iphone/page/").append(n).append("/\">")
                    .append(n).append("</a>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * An alphacoders search page: the page's matches in div.thumb-container, a notice when there
     * are none, and page links ending in a next link when the matches take more than one page.
     */
    private static String search(String words, int page) throws IOException {
        List<Paper> matches = new ArrayList<>();
        for (Paper paper : papers) {
            if (paper.words.toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT))) {
                matches.add(paper);
            }
        }
        List<Paper> shown = page(matches, page, SEARCH_SIZE);
        StringBuilder html = new StringBuilder("<html><body><div class=\"thumb-container\">");
        for (Paper paper : shown) {
            html.append("<img src=\"https:/").append(paper.alphaThumb).append("\" alt=\"Phone Wallpaper ")
                    .append(Character.toUpperCase(paper.words.charAt(0))).append(paper.words.substring(1)).append("\">");
        }
        html.append("</div>");
        if (shown.isEmpty()) {
            html.append("<div class=\"notice notice-error\">No wallpapers found.</div>");
        }
        int pages = pages(matches.size(), SEARCH_SIZE);
        if (pages > 1) {
            String link = "<li><a href=\"?search=" + URLEncoder.encode(words, "UTF-8") + "&amp;page=";
            html.append("<ul class=\"pagination\">");
            for (int n = 1; n <= pages; n++) {
                html.append(link).append(n).append("\">").append(n).append("</a></li>");
            }
            html.append(link).append(page + 1).append("\">Next</a></li></ul>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Page number page (from 1) of the list, empty past its end.
     */
    private static List<Paper> page(List<Paper> list, int page, int size) {
        int from = (int) Math.min(list.size(), (page - 1L) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /**
     * A plain JPEG of one colour.
     */
    private static byte[] jpeg(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[180 * 320];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 180, 320, pixels, 0, 180);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * A wallpaper of the data file, with the paths of its images on the two sites.
     */
    private static final class Paper {
        final String words;
        final String papersThumb;
        final String papersFull;
        final String alphaThumb;
        final String alphaFull;

        Paper(String code, String words) {
            this.words = words;
            String file = "/papers.co-" + code + "-" + words.replace(' ', '-') + "-wallpaper";
            papersThumb = "/papers.co/iphone/wp-content/uploads" + file + "-250x444.jpg";
            papersFull = "/papers.co/wallpaper" + file + ".jpg";
            alphaThumb = "/mobile.alphacoders.com/wallpapers/thumb-" + code + ".jpg";
            alphaFull = "/mobile.alphacoders.com/wallpapers/" + code + ".jpg";
        }

        boolean serves(String path) {
            return Arrays.asList(papersThumb, papersFull, alphaThumb, alphaFull).contains(path);
        }
    }
}

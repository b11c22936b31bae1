/*
 * Scrapes wallpaper listings from two web pages with Jsoup and turns each image found into a
 * Wallpaper, and also lists files already saved in the download folder. Page numbers are read from
 * and written to static fields on ExploreFragment and SearchActivity, so callers set the current
 * page before a fetch and read the page total after it. Jsoup's get() does blocking network I/O,
 * so the fetch methods belong off the main thread. Failures are caught and logged, and the caller
 * gets what was built so far.
 */
package lorronix.wall.bucket.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import lorronix.wall.bucket.SearchActivity;
import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;

public class WallpaperFetcher {


    public static List<Wallpaper> fetchPapersWallpapers() {
        List<Wallpaper> wallpapers = new ArrayList<>();

        try {
            String final_url = "https://papers.co/iphone/page/" + ExploreFragment.currentPage + "/";
            Document document = Jsoup.connect(final_url).get();

            //Loading Main Ul where all Li are present
            Element parent = document.select("ul.postul").first();


            //Loading the Images via th src attribute
            Elements img_link = parent.getElementsByAttribute("src");

            // Takes the last page-number link's text with commas removed, e.g. "1,234" becomes
            // 1234. With no such link, last() gives null and the fetch ends with an empty list.
            ExploreFragment.pageCount = Integer.parseInt(document.select("a.page-numbers").last().text().replace(",",""));

            List<String> nodes = img_link.eachAttr("src");


            if (ExploreFragment.currentPage <= ExploreFragment.pageCount) {
                for (int i = 0; i < nodes.size(); i++) {

                    String url = nodes.get(i);
                    String iPhonePattern = "iphone/wp-content/uploads";
                    String scaledIPhone = "wallpaper";
                    // Trace for a file with no hyphen before its name:
                    // ".../iphone/wp-content/uploads/ab-cd-sky-blue-wallpaper-300x533.jpg" becomes
                    // ".../wallpaper/ab-cd-sky-blue-wallpaper-300x533.jpg". The text before
                    // "wallpaper-" plus "wallpaper.jpg" gives
                    // ".../wallpaper/ab-cd-sky-blue-wallpaper.jpg". Hyphen parts 2 to 4 give the
                    // name "Sky blue wallpaper".
                    String scaling = url.replace(iPhonePattern, scaledIPhone);

                    String size = scaling.split("wallpaper-")[0];

                    String[] name = scaling.split("-");

                    String imgName = (name[2].substring(0, 1).toUpperCase() + name[2].substring(1)) + " " + name[3] + " " + name[4];

                    wallpapers.add(new Wallpaper(url, (size + "wallpaper.jpg"), ".jpg", imgName));

                }
            }

        } catch (Exception e) {
            Timber.e(e.toString());
        }

        return wallpapers;
    }

    public static List<Wallpaper> fetchSearchWallpapers(String query) {

        List<Wallpaper> wallpaper = new ArrayList<>();

        try {

            String final_url = "https://mobile.alphacoders.com/by-resolution/1/1080x1920-Wallpapers/?search="+query+"&page="+SearchActivity.currentPage;

            Document document = Jsoup.connect(final_url).get();

            //Loading the container of the thumbnails
            Element parent = document.select("div.thumb-container").first();


            // Loading the Images via th src attribute
            Elements img_link = parent.getElementsByAttribute("src");
            Elements desc = parent.getElementsByAttribute("alt");

            Element last = document.select("ul.pagination.pagination").first();

            Element no_result = document.select("div.notice.notice-error").first();

            // When the page shows its error notice, the list stays empty and maxPage keeps its
            // earlier value.
            if (no_result==null) {
                Timber.d("Search Pages - %s", String.valueOf(SearchActivity.maxPage));

                List<String> nodes;
                List<String> titleImg;

                // maxPage is read from the pagination of every page; with no pagination it is 0.
                if (last != null) {
                    List<String> total = last.getElementsByAttribute("href").eachText();

                    // The text of the second-to-last link is taken as the page total, e.g. links
                    // "1", "2", "1,024" and one more give 1024.
                    int lastIndex = total.size() - 2;
                    String pages = total.get(lastIndex).replace(",", "");

                    SearchActivity.maxPage = Integer.parseInt(pages);

                    Timber.d("Pages - %s", String.valueOf(pages));
                } else {
                    SearchActivity.maxPage = 0;
                }
                nodes = img_link.eachAttr("src");
                titleImg = desc.eachAttr("alt");

                if (nodes.isEmpty()) {
                    Timber.d("Search %s", String.valueOf(nodes.size()));
                    // No image sources returns null rather than an empty list, so callers must
                    // handle both.
                    wallpaper = null;
                } else {
                    Timber.d("Search %s", String.valueOf(nodes.size()));
                    for (int i = 0; i < nodes.size(); i++) {
                        String imgUrl = nodes.get(i).toString();
                        // Pairs the i-th alt text with the i-th src, relying on the two lists
                        // lining up.
                        String split = titleImg.get(i);

                        String fullSize = imgUrl.replace("thumb-", "");
                        // Keeps the text after the first "Wallpaper ", e.g. "HD Wallpaper Mountain
                        // Lake" gives "Mountain Lake". An alt without it throws, and the items
                        // added so far are returned.
                        String name = split.split("Wallpaper ")[1];

                        wallpaper.add(new Wallpaper(
                                imgUrl,
                                fullSize,
                                ".jpg",
                                name
                        ));

                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return wallpaper;

    }

    public static ArrayList<Uri> getDownloadedUris() {
        ArrayList<Uri> uri_path = new ArrayList<>();
        try {
            File m_file = new File(Environment.getExternalStorageDirectory().toString() + "/Wall Bucket/WallBucket Downloads");
            Timber.d("Path Dir %s", m_file.toString());
            if (m_file.exists()) {
                // listFiles gives null when the path cannot be listed; the resulting exception is
                // caught and an empty list returned. Every entry, subfolders included, becomes a
                // file URI in the order listFiles returns.
                File[] external_file = m_file.listFiles();
                int size = external_file.length;
                if (size > 0) {
                    for (File anExternal_file : external_file) {
                        uri_path.add(Uri.fromFile(anExternal_file.getAbsoluteFile()));
                    }
                }
            }
        } catch (Exception ex) {
            Timber.d(ex.getLocalizedMessage());
        }

        return uri_path;
    }

}

package lorronix.wall.bucket.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import org.jsoup.nodes.g;
import org.jsoup.nodes.i;

import lorronix.wall.bucket.SearchActivity;
import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;

public class WallpaperFetcher {


    /**
     * Scrapes page ExploreFragment.currentPage; any failure is logged and the items collected so
     * far are returned, possibly none.
     */
    public static List<Wallpaper> fetchPapersWallpapers() {
        List<Wallpaper> wallpapers = new ArrayList<>();

        try {
            String final_url = "https://papers.co/iphone/page/" + ExploreFragment.currentPage + "/";
            g document = org.a.c_2.a(final_url).a();

            //Loading Main Ul where all Li are present
            i parent = document.e("ul.postul").d();


            //Loading the Images via th src attribute
            org.a.d.c_2 img_link = parent.f("src");

            // Stores the total page count with thousands commas removed, e.g. "1,204" becomes
            // 1204.
            ExploreFragment.loadedBatches = Integer.parseInt(document.e("a.page-numbers").e().y().replace(",",""));

            List<String> nodes = img_link.a("src");


            // Pages past the stored count add nothing.
            if (ExploreFragment.currentPage <= ExploreFragment.loadedBatches) {
                for (int i = 0; i < nodes.size(); i++) {

                    String url = nodes.get(i).toString();
                    String iPhonePattern = "iphone/wp-content/uploads";
                    String scaledIPhone = "wallpaper";
                    String scaling = url.replace(iPhonePattern, scaledIPhone);

                    // The full-size url is everything before the first "wallpaper-" plus
                    // "wallpaper.jpg".
                    String size = scaling.split("wallpaper-")[0];

                    String[] name = scaling.split("-");

                    // The name joins hyphen pieces 2 to 4 with the first capitalised: pieces
                    // "x","y","blue","sky","art" give "Blue sky art". Fewer pieces throw, ending
                    // the loop.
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

            g document = org.a.c_2.a(final_url).a();

            //Loading the container of the thumbnails
            i parent = document.e("div.thumb-container").d();


            // Loading the Images via th src attribute
            org.a.d.c_2 img_link = parent.f("src");
            org.a.d.c_2 desc = parent.f("alt");

            i last = document.e("ul.pagination.pagination").d();

            i no_result = document.e("div.notice.notice-error").d();

            if (no_result==null) {
                Timber.d("Search Pages - %s", String.valueOf(SearchActivity.maxPage));

                List<String> nodes;
                List<String> titleImg;

                // maxPage is read from the pagination of every page; with no pagination it is 0.
                if (last != null) {
                    List total = last.f("href").b();

                    // The entry before the last one in the pagination list gives the page count.
                    int lastIndex = total.size() - 2;
                    String pages = total.get(lastIndex).toString().replace(",", "");

                    SearchActivity.maxPage = Integer.parseInt(pages);

                    Timber.d("Pages - %s", String.valueOf(pages));
                } else {
                    SearchActivity.maxPage = 0;
                }
                nodes = img_link.a("src");
                titleImg = desc.a("alt");

                if (nodes.isEmpty()) {
                    Timber.d("Search %s", String.valueOf(nodes.size()));
                    // An empty page gives null rather than an empty list, so callers must check
                    // for null.
                    wallpaper = null;
                } else {
                    Timber.d("Search %s", String.valueOf(nodes.size()));
                    for (int i = 0; i < nodes.size(); i++) {
                        String imgUrl = nodes.get(i).toString();
                        // Titles are paired with images by index, so both lists must line up.
                        String split = titleImg.get(i).toString();

                        String fullSize = imgUrl.replace("thumb-", "");
                        // The name is the alt text after "Wallpaper "; alt text without it throws
                        // and ends the loop.
                        String name = split.split("Wallpaper ")[1];

                        wallpaper.add(new Wallpaper(
                                imgUrl,
                                fullSize,
                                ".jpg",
                                String.valueOf(name)
                        ));

                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return wallpaper;

    }

    /**
     * Lists the files in the downloads folder; a missing or unreadable folder gives an empty list.
     */
    public static ArrayList<Uri> getDownloadedUris() {
        ArrayList<Uri> uri_path = new ArrayList<>();
        try {
            File m_file = new File(Environment.getExternalStorageDirectory().toString() + "/Wall Bucket/WallBucket Downloads");
            Timber.d("Path Dir %s", m_file.toString());
            if (m_file.exists()) {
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

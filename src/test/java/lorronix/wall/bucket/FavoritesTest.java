package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import lorronix.wall.bucket.database.FavoriteDao;
import lorronix.wall.bucket.models.Wallpaper;

/**
 * The Favourites tab: a row's button removes that favourite, delete all (options menu, yes) empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void buttonRemovesOneAndDeleteAllEmptiesList() {
        FavoriteDao dao = WallBucketApplication.favoriteDatabase.favoriteDao();
        dao.deleteAll();
        for (String name : new String[]{"a", "b", "c"}) {
            dao.insert(new Wallpaper("https://papers.co/" + name, "https://papers.co/full/" + name, ".jpg", name));
        }
        List<Wallpaper> saved = dao.getAll();
        MainActivity main = Host.launch(true).get();
        RecyclerView list = main.findViewById(R.id.favoritesRv);
        Host.settle(() -> main.favoritesFragment.adapter.getItemCount() == 3);

        // the second row takes the first one's place
        list.findViewById(R.id.actionBtn).performClick();
        list.findViewById(R.id.actionBtn).performClick();
        assertEquals(1, main.favoritesFragment.adapter.getItemCount());
        assertEquals(saved.get(2).getWallpaperFullURL(), dao.getAll().get(0).getWallpaperFullURL());
        assertEquals(1, dao.getAll().size());

        shadowOf(main).clickMenuItem(R.id.menu_del_favs);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(() -> dao.getAll().isEmpty());
        assertEquals(0, dao.getAll().size());
        assertEquals(0, main.favoritesFragment.adapter.getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.brokenHeartImg).getVisibility());
    }
}

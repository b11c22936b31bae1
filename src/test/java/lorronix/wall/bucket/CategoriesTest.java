package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Categories tab lists the fourteen categories; a tap on one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /** Adds the views with this id under view, in layout order. */
    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    @Test
    public void listsFourteenAndTapOpensDetails() {
        MainActivity main = Host.launch(true).get();
        View list = main.findViewById(R.id.categoriesRv);
        List<String> names = new ArrayList<>();
        for (View name : find(list, R.id.categoryName, new ArrayList<>())) {
            names.add(((TextView) name).getText().toString());
        }
        assertEquals(Arrays.asList("Abstract", "Amoled", "Animal", "Anime", "City", "Comics", "Games", "Minimal",
                "Movies", "Nature", "Patterns", "Sci-Fi", "TV", "Vehicles"), names);

        find(list, R.id.category_image, new ArrayList<>()).get(4).performClick();
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("City", ((Toolbar) details.findViewById(R.id.toolbar)).getSubtitle().toString());
    }
}

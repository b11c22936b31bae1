/*
 * Reads each row's category name in order, compares the list with the fixed alphabetical fourteen,
 * then taps the fifth row's image and checks the details screen it starts.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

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

    @Test
    public void listsFourteenAndTapOpensDetails() {
        MainActivity main = Host.launch(true).get();
        RecyclerView list = main.findViewById(R.id.categoriesRv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Host.item(list, i).findViewById(R.id.categoryName)).getText().toString());
        }
        assertEquals(Arrays.asList("Abstract", "Amoled", "Animal", "Anime", "City", "Comics", "Games", "Minimal",
                "Movies", "Nature", "Patterns", "Sci-Fi", "TV", "Vehicles"), names);

        // Index 4 is the fifth name, City, so the details toolbar must show City as its subtitle.
        Host.item(list, 4).findViewById(R.id.category_image).performClick();
        // The intent the tap started is replayed into a real CategoryDetailsActivity so that its
        // toolbar can be read.
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("City", ((Toolbar) details.findViewById(R.id.toolbar)).getSubtitle().toString());
    }
}

/*
 * Shows a vertical list of wallpaper categories, each a localized name paired with a fixed preview
 * image URL in Firebase Storage. onCreateView inflates the layout, binds the views with
 * ButterKnife and configures the RecyclerView. It then builds the category list and attaches a
 * CategoriesAdapter over it. That order matters because initAdapter reads both the categories list
 * and the bound categoriesRv. onDestroyView releases the bindings.
 */
package lorronix.wall.bucket.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Objects;

import lorronix.wall.bucket.R;
import lorronix.wall.bucket.adapters.CategoriesAdapter;
import lorronix.wall.bucket.models.Category;
import lorronix.wall.bucket.util.SpacingItemDecoration;

public class CategoriesFragment extends Fragment {
    /**
     * Rebuilt from scratch by loadCategories() each time the view is created, so recreating the
     * view never stacks duplicate categories.
     */
    private ArrayList<Category> categories;

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView; the binding
     * throws if it is unbound a second time.
     */
    private Unbinder unbinder;

    /**
     * Assigned by CategoriesFragment_ViewBinding and set back to null on unbind, so it is usable
     * only between onCreateView and onDestroyView.
     */
    @BindView(R.id.categoriesRv)RecyclerView categoriesRv;

    /**
     * Public no-argument constructor, which the framework needs when it recreates the fragment.
     */
    public CategoriesFragment() {
    }

    /**
     * Builds the list in display order, since this is the order handed to the adapter. Names come
     * from string resources, so they follow the device locale. getResources() needs the fragment
     * to be attached, which holds while onCreateView runs.
     */
    private void loadCategories(){
        categories = new ArrayList<>();
        // Each URL is the Firebase Storage download link for that category's preview image.
        categories.add(new Category(getResources().getString(R.string.cat_abstract),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/abstract.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_amoled),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/amoled.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_animal),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/animal.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_anime),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/anime.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_city),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/cityscape.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_comics),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/superheroes.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_games),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/games.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_minimal),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/minimal.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_movies),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/movies.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_nature),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/nature.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_patterns),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/pattern.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_scifi),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/scifi.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_tv),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/tvshow.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categories.add(new Category(getResources().getString(R.string.cat_vehicles),"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/vehicles.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
    }

    /**
     * Creates a fresh adapter over the current list; it must run after loadCategories(), or the
     * adapter would be given null.
     */
    private void initAdapter(){
        CategoriesAdapter adapter = new CategoriesAdapter(getContext(),categories);
        categoriesRv.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment contributes no items to the options menu.
        setHasOptionsMenu(false);
        View v = inflater.inflate(R.layout.fragment_categories,container,false);

        // Binding must come before any use of categoriesRv. The Unbinder is kept so that onDestroyView() can
        // clear the views.
        unbinder = ButterKnife.bind(this,v);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        categoriesRv.setHasFixedSize(true);
        categoriesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireNonNull fails fast if no context is attached; the decoration is built from the
        // grid_spacing dimension resource.
        categoriesRv.addItemDecoration(new SpacingItemDecoration(Objects.requireNonNull(getContext()),R.dimen.grid_spacing));

        loadCategories();
        initAdapter();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the superclass teardown, so the fragment keeps no
        // references to the discarded view hierarchy.
        unbinder.unbind();
    }
}

/*
 * Shows the saved favorite wallpapers in a two-column grid, with a broken-heart image and hint
 * shown instead when there are none. Creating the view binds the views, registers a local
 * broadcast receiver for "updateFavAdapter", builds the adapter and starts a database read on the
 * shared executor. The read's result is posted to the UI thread, where the adapter gets the list
 * and the empty state and static count are refreshed. A broadcast of type 0 re-reads the database
 * on the delivering thread before that refresh, and type 1 only refreshes. onDestroyView
 * unregisters the receiver and releases the bound views.
 */
package lorronix.wall.bucket.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lorronix.wall.bucket.R;
import lorronix.wall.bucket.WallBucketApplication;
import lorronix.wall.bucket.adapters.FavoritesAdapter;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.ExecutorHolder;
import lorronix.wall.bucket.util.SpacingItemDecoration;

public class FavoriteFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and outlives the view; it is reset to the list
     * size wherever the empty state is refreshed.
     */
    public static int favoriteCount = 0;
    public FavoritesAdapter adapter;
    @BindView(R.id.favoritesRv)
    RecyclerView recyclerView;
    @BindView(R.id.brokenHeartImg)
    ImageView brokenHeart;
    @BindView(R.id.doubleTapTxt)
    TextView doubleTap;
    private List<Wallpaper> favorites = new ArrayList<>();
    private Unbinder unbinder;
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "type" extra defaults to 0 and gets a full reload; any value
            // other than 0 or 1 is ignored.
            switch (intent.getIntExtra("type", 0)) {
                case 0:  // reload the list, then fall through to refresh the empty state

                    favorites = WallBucketApplication.favoriteDatabase
                            .favoriteDao()
                            .getAll();
                    adapter.setWallpapers(favorites);
                // Type 1 skips the database read and recounts only the list already held.
                case 1:

                    updateEmptyState(favorites.size());
                    favoriteCount = favorites.size();
                    break;
            }
        }
    };

    private void updateFavoriteCount() {
        updateEmptyState(favorites.size());
        favoriteCount = favorites.size();
    }

    private void reloadFavorites() {
        // The clear runs at once on the calling thread, while the read runs later on the executor
        // and replaces the list reference instead of filling this list.
        favorites.clear();
        ExecutorHolder.getInstance().getExecutor().execute(
                this::fetchFavorites
        );
    }

    /**
     * Reached from the executor and from the adapter's refresh listener. The adapter and view update
     * is posted to the UI thread. If getActivity() is null, the list, count and empty state are left as they
     * were.
     */
    private void fetchFavorites() {
        favorites = WallBucketApplication.favoriteDatabase
                .favoriteDao()
                .getAll();
        try {
            // A detached fragment has no activity, so requireNonNull throws and the catch below
            // skips the post, leaving the adapter and empty state unchanged.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                adapter.setWallpapers(favorites);
                updateFavoriteCount();
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(false);

        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This registration is paired with the unregister in onDestroyView, so broadcasts are
        // handled only while the view exists.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext()))
                .registerReceiver(updateReceiver, new IntentFilter("updateFavAdapter"));


        adapter = new FavoritesAdapter(getContext());
        // The size passed in is ignored and the whole table is read again on whichever thread the
        // adapter calls from.
        adapter.setListener(size -> fetchFavorites());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        // The load is asynchronous, so the grid is fully set up below before any result is posted
        // back.
        reloadFavorites();
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), R.dimen.grid_spacing));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return view;
    }


    /**
     * For example, 0 hides the grid and shows the heart and hint, while 3 shows the grid and makes
     * both INVISIBLE, which keeps their layout space, unlike GONE. The catch covers calls after
     * unbind has nulled the views.
     */
    public void updateEmptyState(int listsize) {
        try {
            if (listsize == 0) {
                recyclerView.setVisibility(View.GONE);
                brokenHeart.setVisibility(View.VISIBLE);
                doubleTap.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                brokenHeart.setVisibility(View.INVISIBLE);
                doubleTap.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no broadcast can reach views that are about to be
        // nulled.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(updateReceiver);
        unbinder.unbind();
    }
}

/*
 * Shows downloaded wallpapers in a two-column grid, with an image and text in place of the grid
 * when there are none. onCreate caches the context. onCreateView registers a local broadcast
 * receiver for "updateDownloadAdapter", binds the views and loads the URIs from WallpaperFetcher
 * into a DownloadsAdapter. It then sets the empty state. A broadcast of type 0 reloads the list
 * and refreshes the empty state, while type 1 only refreshes it. onDestroyView unregisters the
 * receiver and unbinds the views.
 */
package lorronix.wall.bucket.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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
import java.util.Objects;

import lorronix.wall.bucket.R;
import lorronix.wall.bucket.adapters.DownloadsAdapter;
import lorronix.wall.bucket.util.SpacingItemDecoration;
import lorronix.wall.bucket.util.WallpaperFetcher;

public class DownloadedFragment extends Fragment {
    /**
     * Set in onCreate, which runs before onCreateView uses it to register the receiver and build
     * the adapter.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * The same list object that is handed to the adapter, so updateEmptyState counts what the grid
     * shows.
     */
    private ArrayList<Uri> downloadedUris;

    private DownloadsAdapter adapter;

    @BindView(R.id.noDownloadsImg) ImageView noDownloadsImage;
    @BindView(R.id.noDownloadsText) TextView noDownloadsText;
    @BindView(R.id.downloadsRv) RecyclerView recyclerView;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it acts only while the
     * views are bound.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "type" extra defaults to 0, a full reload; values other than 0 and 1 do
            // nothing.
            switch (intent.getIntExtra("type",0)){
                case 0:
                    downloadedUris.clear();
                    // The reference is replaced with a freshly fetched list, which setPaths then
                    // hands to the adapter.
                    downloadedUris = WallpaperFetcher.getDownloadedUris();
                    adapter.setPaths(downloadedUris);
                    // falls through to refresh the empty state
                case 1:
                    updateEmptyState();
                    break;
            }
        }
    };

    public DownloadedFragment() {
    }

    /**
     * Picks the grid or the placeholders by count: 3 items shows the grid, and 0 hides it and
     * shows the image and text. A NullPointerException from unbound views is caught and only
     * printed.
     */
    private void updateEmptyState(){
        int downloadedItems = downloadedUris.size();
        try{
            if (downloadedItems > 0){
                recyclerView.setVisibility(View.VISIBLE);
                noDownloadsImage.setVisibility(View.GONE);
                noDownloadsText.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDownloadsImage.setVisibility(View.VISIBLE);
                noDownloadsText.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,new IntentFilter("updateDownloadAdapter"));

        View v = inflater.inflate(R.layout.fragment_downloads,container,false);
        unbinder = ButterKnife.bind(this,v);

        // Tints the empty-state image with the app's primary colour.
        noDownloadsImage.setColorFilter(getResources().getColor(R.color.colorPrimary));

        adapter = new DownloadsAdapter(context);
        downloadedUris = WallpaperFetcher.getDownloadedUris();
        adapter.setPaths(downloadedUris);
        updateEmptyState();

        recyclerView.setHasFixedSize(true);
        // Lays out the downloads two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(Objects.requireNonNull(getContext()),
                R.dimen.grid_spacing));
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        unbinder.unbind();
    }
}

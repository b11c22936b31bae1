/*
 * Shows search results as a mix of Wallpaper thumbnails and native ads, choosing the layout from
 * each item's runtime type. TYPE_WALLPAPER and TYPE_AD tie together getItemViewType,
 * onCreateViewHolder and onBindViewHolder: the type chosen for a position decides both the layout
 * inflated and the casts made when binding. Tapping a wallpaper opens FullWallpaperViewActivity
 * with caller "search" and a renamed copy of the Wallpaper. Ads are registered with the ad SDK so
 * it handles their clicks. clearItems empties the shared list in place.
 */
package lorronix.wall.bucket.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import lorronix.wall.bucket.FullWallpaperViewActivity;
import lorronix.wall.bucket.R;
import lorronix.wall.bucket.adapters.viewholders.NativeAdHolder;
import lorronix.wall.bucket.adapters.viewholders.WallpaperHolder;
import lorronix.wall.bucket.models.Wallpaper;

public class SearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Object> items;

    /**
     * getItemViewType returns only these two codes or -1, and both switch statements branch on
     * them.
     */
    private final int TYPE_WALLPAPER = 0;
    private final int TYPE_AD = 1;

    public SearchAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof Wallpaper) {
            return TYPE_WALLPAPER;
        } else if (object instanceof NativeAd) {
            return TYPE_AD;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case TYPE_WALLPAPER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_wallpaper, parent, false);
                viewHolder = new WallpaperHolder(view, "search");
                break;
            case TYPE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
                viewHolder = new NativeAdHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is worked out again from the item, so the casts below match the holder that was
        // created for the same type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_WALLPAPER:
                Wallpaper wallpaper = (Wallpaper) items.get(position);
                Uri fileUri = Uri.parse(wallpaper.getWallpaperURL());

                ImageLoader.getInstance().displayImage(fileUri.toString(), ((WallpaperHolder) viewHolder).wallImage);

                // The lambda keeps the holder, not a position, so openWallpaper reads the position
                // at tap time.
                viewHolder.itemView.setOnClickListener(v -> openWallpaper(viewHolder, wallpaper, v));
                break;
            case TYPE_AD:
                NativeAd nativeAd = (NativeAd) items.get(position);
                // Unregistering first detaches this ad from any view it was registered with on an
                // earlier bind.
                nativeAd.unregisterView();

                NativeAdHolder adHolder = (NativeAdHolder) viewHolder;

                adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());

                // A recycled holder keeps its old AdChoices view, so the container is emptied
                // before a new one is added.
                adHolder.adChoicesContainer.removeAllViews();
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, false);
                adHolder.adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.btnCTA);
                clickableViews.add(adHolder.mediaView);
                clickableViews.add(adHolder.tvAdTitle);
                clickableViews.add(adHolder.container);

                // container is passed as the ad's root view and mediaView as its media. All four
                // listed views then respond to taps through the ad SDK.
                nativeAd.registerViewForInteraction(adHolder.container, adHolder.mediaView, clickableViews);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is cleared in place, so anything else holding the same list reference sees it empty
     * too.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    private void openWallpaper(RecyclerView.ViewHolder holder, Wallpaper wallpaper, View view) {
        // This is the holder's layout position at the moment of the tap.
        final int position = holder.getLayoutPosition();
        Intent intent = new Intent(context, FullWallpaperViewActivity.class);
        // The prefix is written onto a copy, so the list's own Wallpaper keeps its name. For
        // example, "Sunset" becomes "Wallpaper - Sunset".
        wallpaper = new Wallpaper(wallpaper.getWallpaperURL(), wallpaper.getWallpaperFullURL(), wallpaper.getFileType(), wallpaper.getWallName());
        wallpaper.setWallName("Wallpaper - " + wallpaper.getWallName());
        intent.putExtra("wallpaper", wallpaper);
        intent.putExtra("caller", "search");
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}

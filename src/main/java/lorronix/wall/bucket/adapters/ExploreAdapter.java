/*
 * Feeds a mixed list of Wallpaper objects and com.facebook.ads native ads into one RecyclerView,
 * choosing a layout for each item from its runtime type. Wallpaper items get a thumbnail and open
 * FullWallpaperViewActivity with caller "explore". Ad items are filled into a NativeAdHolder and
 * registered with the ad SDK for click handling. getItemViewType and onBindViewHolder must agree
 * on the codes 0 and 1, because binding casts both the item and the holder according to that code.
 */
package lorronix.wall.bucket.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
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

public class ExploreAdapter extends RecyclerView.Adapter {
    private List<Object> items;
    private Context context;

    public ExploreAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof Wallpaper) {
            return 0;
        } else if (object instanceof Ad) {
            return 1;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_wallpaper, parent, false);
                holder = new WallpaperHolder(view, "explore");
                break;
            default:
                // Every other view type gets the native ad layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
                holder = new NativeAdHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is worked out again from the item rather than taken from the holder, and each
        // case casts the item and the holder to match it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                Wallpaper wallpaper = (Wallpaper) items.get(position);
                Uri fileUri = Uri.parse(wallpaper.getWallpaperURL());
                ImageLoader.getInstance().displayImage(fileUri.toString(), ((WallpaperHolder) viewHolder).wallImage);

                // The listener keeps the holder, so the position sent is read when the tap
                // happens.
                viewHolder.itemView.setOnClickListener(v -> openWallpaper(viewHolder, wallpaper, v));
                break;
            case 1:
                NativeAd nativeAd = (NativeAd) items.get(position);
                // Any earlier view registration of this ad is dropped before it is bound to this
                // holder's views.
                nativeAd.unregisterView();

                NativeAdHolder adHolder = (NativeAdHolder) viewHolder;

                adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());

                // A recycled holder still contains its old AdChoices view, so the container is
                // emptied before a fresh one is added. Without this step the icons would pile up.
                adHolder.adChoicesContainer.removeAllViews();
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, false);
                adHolder.adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.btnCTA);
                clickableViews.add(adHolder.mediaView);
                clickableViews.add(adHolder.tvAdTitle);
                clickableViews.add(adHolder.container);

                // container is passed as the ad's root view and mediaView as its media. The title,
                // the call-to-action button, the media view and the container all become tappable.
                nativeAd.registerViewForInteraction(adHolder.container, adHolder.mediaView, clickableViews);

                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void openWallpaper(RecyclerView.ViewHolder holder, Wallpaper wallpaper, View view) {
        // Reading the layout position here gives the row's place at tap time, not at bind time.
        final int position = holder.getLayoutPosition();
        Intent intent = new Intent(context, FullWallpaperViewActivity.class);
        intent.putExtra("wallpaper", wallpaper);
        intent.putExtra("caller", "explore");
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}

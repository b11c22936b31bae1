/*
 * Shows the user's favorite wallpapers, each with a tap that opens it full screen and an action
 * button that removes it. Removal deletes the Wallpaper through favoriteDao on
 * WallBucketApplication.favoriteDatabase, drops it from the list, updates the RecyclerView, and
 * then reports the new count to the RefreshListener. setListener has to be called before any
 * removal, because removeItem calls the listener directly.
 */
package lorronix.wall.bucket.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import lorronix.wall.bucket.FullWallpaperViewActivity;
import lorronix.wall.bucket.R;
import lorronix.wall.bucket.WallBucketApplication;
import lorronix.wall.bucket.adapters.viewholders.WallpaperHolder;
import lorronix.wall.bucket.listeners.RefreshListener;
import lorronix.wall.bucket.models.Wallpaper;

public class FavoritesAdapter extends RecyclerView.Adapter<WallpaperHolder> {
    private Context context;
    private List<Wallpaper> wallpapers = new ArrayList<>();
    private RefreshListener listener;

    public FavoritesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_wallpaper, parent, false);
        return new WallpaperHolder(view, "favorites");
    }

    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {
        // Both click handlers use the position captured at bind time. When a row is removed, the
        // rows after it get fresh values because notifyItemRangeChanged rebinds them.
        final int adapterPosition = holder.getLayoutPosition();
        Uri fileUri = Uri.parse(wallpapers.get(position).getWallpaperURL());

        ImageLoader.getInstance().displayImage(fileUri.toString(), holder.wallImage);
        holder.actionBtn.setOnClickListener(view -> removeFavorite(adapterPosition, view));
        holder.itemView.setOnClickListener(v -> openWallpaper(adapterPosition, v));
    }

    @Override
    public int getItemCount() {
        // setWallpapers can store null, so the count checks for it.
        return wallpapers == null ? 0 : wallpapers.size();
    }

    private void openWallpaper(int position, View v) {
        Intent intent = new Intent(context, FullWallpaperViewActivity.class);
        intent.putExtra("caller", "favorites");
        intent.putExtra("position", position);
        intent.putExtra("wallpaper", wallpapers.get(position));
        context.startActivity(intent);
    }

    private void removeFavorite(int position, View v) {
        // The database row is deleted before the list entry, so the DAO receives the same
        // Wallpaper object that was on screen.
        WallBucketApplication.favoriteDatabase.favoriteDao().delete(wallpapers.get(position));
        removeItem(position);
    }

    private void removeItem(int position) {
        wallpapers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, wallpapers.size());

        // The remaining count goes to the listener, for example 0 after the last favorite is
        // removed.
        listener.doRefresh(wallpapers.size());
    }

    /**
     * The old list is cleared, and the adapter then keeps the caller's list by reference.
     */
    public void setWallpapers(List<Wallpaper> list) {
        if (wallpapers != null) {
            wallpapers.clear();
        }
        this.wallpapers = list;
        notifyDataSetChanged();
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void clearWallpapers() {
        wallpapers.clear();
        notifyDataSetChanged();
    }
}

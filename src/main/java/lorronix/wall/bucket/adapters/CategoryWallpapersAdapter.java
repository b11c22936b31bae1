/*
 * Shows one category's wallpapers as thumbnails and opens FullWallpaperViewActivity for the tapped
 * one. Each holder is tagged "category". A click sends the Wallpaper object itself, with
 * "category" as the caller and the bound position.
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

import lorronix.wall.bucket.FullWallpaperViewActivity;
import lorronix.wall.bucket.R;
import lorronix.wall.bucket.adapters.viewholders.WallpaperHolder;
import lorronix.wall.bucket.models.Wallpaper;

public class CategoryWallpapersAdapter extends RecyclerView.Adapter<WallpaperHolder> {
    private ArrayList<Wallpaper> wallpapers;
    private Context context;

    public CategoryWallpapersAdapter(ArrayList<Wallpaper> wallpapers, Context context) {
        this.wallpapers = wallpapers;
        this.context = context;
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_wallpaper, parent, false);
        // The string given to WallpaperHolder tags which screen the holder belongs to.
        return new WallpaperHolder(view, "category");
    }

    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {
        // adapterPosition is read once at bind time and picks the Wallpaper to send. The
        // "position" extra carries the position argument instead.
        final int adapterPosition = holder.getLayoutPosition();
        // The URL is parsed into a Uri and turned back into a string before it reaches
        // ImageLoader.
        Uri fileUri = Uri.parse(wallpapers.get(position).getWallpaperURL());
        ImageLoader.getInstance().displayImage(fileUri.toString(), holder.wallImage);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FullWallpaperViewActivity.class);
            intent.putExtra("wallpaper", wallpapers.get(adapterPosition));
            intent.putExtra("caller", "category");
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}

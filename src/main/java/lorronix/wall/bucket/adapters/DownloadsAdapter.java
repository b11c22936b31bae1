/*
 * Lists downloaded wallpaper files by Uri and lets the user open one full screen or delete it from
 * disk. paths stays null until setPaths supplies a list, and getItemCount reports zero until then.
 * Deleting runs in order: the file, a media-scanner broadcast, list removal, RecyclerView
 * notifications, then a local "updateDownloadAdapter" broadcast with type 1 so other receivers can
 * react.
 */
package lorronix.wall.bucket.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;

import lorronix.wall.bucket.FullWallpaperViewActivity;
import lorronix.wall.bucket.R;
import lorronix.wall.bucket.adapters.viewholders.WallpaperHolder;

public class DownloadsAdapter extends RecyclerView.Adapter<WallpaperHolder> {
    private Context context;
    private ArrayList<Uri> paths;

    public DownloadsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_wallpaper, parent, false);
        return new WallpaperHolder(view, "downloads");
    }

    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {
        final int adapterPosition = holder.getLayoutPosition();

        // The Uri string is decoded before loading, so an escape such as %20 becomes a space. A
        // failed load is only logged with its cause.
        ImageLoader.getInstance().displayImage(Uri.decode(paths.get(adapterPosition).toString()), holder.wallImage,
                new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                Timber.d(failReason.getCause(), "Path Fail");
            }
        });

        // Both listeners keep the position read at bind time rather than reading it when the tap
        // happens.
        holder.actionBtn.setOnClickListener(view -> deleteWallpaper(adapterPosition, view));
        holder.itemView.setOnClickListener(v -> openWallpaper(adapterPosition, v));
    }

    @Override
    public int getItemCount() {
        return paths != null ? paths.size() : 0;
    }

    private void openWallpaper(int position, View v) {
        Intent intent = new Intent(context, FullWallpaperViewActivity.class);
        // Opening passes the whole path list plus the index, so the viewer gets every download
        // rather than a single Wallpaper.
        intent.putParcelableArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        intent.putExtra("caller", "downloads");
        context.startActivity(intent);
    }

    private void deleteWallpaper(int position, View v) {
        Timber.d("File %s", paths.get(position).getPath());
        // getPath of the stored Uri is used directly as a filesystem path.
        File fileToDelete = new File(paths.get(position).getPath());

        // This deletes the file permanently
        if (fileToDelete.exists())
            fileToDelete.delete();

        // Let the media scanner know about the deleted file
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast goes out even when the file was already missing.
        mediaScanIntent.setData(Uri.fromFile(fileToDelete));
        context.sendBroadcast(mediaScanIntent);

        removeItem(position);
    }

    private void removeItem(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed index onward are rebound, so their click handlers pick up the
        // shifted positions. For example, removing index 2 of 5 leaves 4 items and rebinds from
        // index 2.
        notifyItemRangeChanged(position, paths.size());

        // Tell receivers that the downloads list changed
        Intent intent = new Intent("updateDownloadAdapter");
        intent.putExtra("type", 1);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The previous list is cleared, and the adapter then keeps the given list by reference.
     */
    public void setPaths(ArrayList<Uri> list) {
        if (paths != null) {
            paths.clear();
        }
        this.paths = list;
        notifyDataSetChanged();
    }
}

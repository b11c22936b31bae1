/*
 * Holds one wallpaper grid cell and styles its action button and view bar by list type, so one
 * holder class serves several lists.
 */
package lorronix.wall.bucket.adapters.viewholders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorronix.wall.bucket.R;

public class WallpaperHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.wallImage)
    public ImageView wallImage;
    @BindView(R.id.actionBtn)
    public ImageButton actionBtn;
    @BindView(R.id.viewBar)
    public View viewBar;
    @BindView(R.id.root)
    public CardView root;

    /**
     * type "explore", "search" or "category" hides the button and bar. "favorites" and "downloads"
     * show both with different delete icons. Any other value leaves the layout as inflated. A null
     * type throws NullPointerException at the switch.
     */
    public WallpaperHolder(View itemView, String type) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        switch (type) {

            case "explore":
            case "search":
            case "category":
                // INVISIBLE hides the views but keeps their space in the layout, so the cell does
                // not reflow.
                actionBtn.setVisibility(View.INVISIBLE);
                viewBar.setVisibility(View.INVISIBLE);
                break;
            case "favorites":
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setImageResource(R.drawable.ic_delete_favorite);
                viewBar.setVisibility(View.VISIBLE);
                break;
            case "downloads":
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setImageResource(R.drawable.ic_delete_download);
                viewBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }
}

/*
 * Attaches a CategoriesAdapter.ViewHolder's three fields to the views with matching ids inside an
 * item view, then clears them again on unbind. Utils.findRequiredViewAsType fails if a view is
 * missing or has the wrong type.
 */
package lorronix.wall.bucket.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder holder;

  public CategoriesAdapter$ViewHolder_ViewBinding(CategoriesAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'name'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'image'", ImageView.class);
    holder.categoryImgCnt = Utils.findRequiredViewAsType(source, R.id.categoryImgCnt, "field 'categoryImgCnt'",
        TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesAdapter.ViewHolder holder = this.holder;
    // A second unbind call throws, because the first call sets the holder reference to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.name = null;
    holder.image = null;
    holder.categoryImgCnt = null;
  }
}

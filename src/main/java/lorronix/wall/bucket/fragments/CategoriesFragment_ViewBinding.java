/*
 * Generated ButterKnife binding that assigns CategoriesFragment's categoriesRv from
 * R.id.categoriesRv on construction, throwing if that view is missing or has another type.
 * unbind() nulls the field and the target, so a second call throws IllegalStateException.
 */
package lorronix.wall.bucket.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.categoriesRv = Utils.findRequiredViewAsType(source, R.id.categoriesRv, "field 'categoriesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesRv = null;
  }
}

/*
 * Shows a list of categories, binding each row to one Category's image and name, and opens
 * CategoryDetailsActivity for the tapped category. The adapter keeps the list and the context it
 * is given. ViewHolder is an inner class, so it reads both when a click arrives. It looks up the
 * category by the holder's layout position at tap time, not by a value stored at bind time.
 */
package lorronix.wall.bucket.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import lorronix.wall.bucket.CategoryDetailsActivity;
import lorronix.wall.bucket.R;
import lorronix.wall.bucket.models.Category;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private ArrayList<Category> categories;
    private Context context;

    public CategoriesAdapter(Context context, ArrayList<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoriesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoriesAdapter.ViewHolder holder, int position) {
        // The shared ImageLoader singleton fetches the image asynchronously and fills holder.image
        // itself.
        ImageLoader.getInstance().displayImage(categories.get(position).getCategoryImage(), holder.image);
        holder.name.setText(categories.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.categoryName)
        TextView name;

        @BindView(R.id.category_image)
        ImageView image;
        @BindView(R.id.categoryImgCnt)
        TextView categoryImgCnt;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before the listener is set, because binding is what fills the
            // image field.
            ButterKnife.bind(this, itemView);

            // Only the image reacts to taps, not the whole row.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();

            Intent intent = new Intent(context, CategoryDetailsActivity.class);
            // The category is passed only by its name, under the key "category name".
            intent.putExtra("category name",categories.get(position).getCategoryName());
            context.startActivity(intent);
        }
    }
}

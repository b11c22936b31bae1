// Stands in for the design library's NavigationView: a vertical list showing the header layout
// (app:headerLayout) and the items of the menu (app:menu) it names; a click on an item reaches the listener.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    private int headerCount;
    private a_2 listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int header = resource(attrs, "headerLayout");
        if (header != 0) {
            addView(LayoutInflater.from(context).inflate(header, this, false));
            headerCount++;
        }
        int menu = resource(attrs, "menu");
        if (menu != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.inflate(menu);
            addItems(popup.getMenu());
        }
    }

    /** Sets the listener to item clicks. */
    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    /** The header view at this index. */
    public View c(int index) {
        return index < headerCount ? getChildAt(index) : null;
    }

    /** Adds a row for each visible item; a sub-menu shows as its title followed by its items. */
    private void addItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(padding);
            row.setText(item.getTitle());
            addView(row);
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu());
            } else {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.a(item);
                    }
                });
            }
        }
    }

    /** The resource that an attribute of this view's XML (declared in the app's resources) names. */
    private int resource(AttributeSet attrs, String name) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        TypedArray values = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        int resource = values.getResourceId(0, 0);
        values.recycle();
        return resource;
    }

    /**
     * Listens to clicks on the menu's items.
     */
    public interface a_2 {

        /** The item was clicked; returns whether it was handled. */
        boolean a(MenuItem item);
    }
}

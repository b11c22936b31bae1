// Stands in for the support library's FragmentManager under its shrunk name: attaches fragments to its
// activity and runs their life cycle.
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class m {

    private final Activity activity;
    /** The fragments that have a view. */
    private final List<h> shown = new ArrayList<>();

    public m(Activity activity) {
        this.activity = activity;
    }

    /**
     * Attaches the fragment (created on its first attach), makes its view and adds it to the container.
     */
    void show(h fragment, ViewGroup container) {
        if (fragment.activity == null) {
            fragment.activity = activity;
            fragment.a(null);
        }
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.addView(fragment.view);
        shown.add(fragment);
    }

    /** Removes the fragment's view from its container and tells the fragment. */
    void destroyView(h fragment) {
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        fragment.view = null;
        shown.remove(fragment);
        fragment.h();
    }

    /** Destroys the view of every fragment that has one, as the activity is destroyed. */
    public void destroyViews() {
        for (h fragment : new ArrayList<>(shown)) {
            destroyView(fragment);
        }
    }
}

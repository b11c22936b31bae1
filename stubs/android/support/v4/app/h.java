// Stands in for the support library's Fragment under its shrunk name: a page with its own view, hosted by an
// e_2 activity's fragment manager (m).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {

    /** The activity it is attached to; null before. */
    Activity activity;
    /** Its view, between onCreateView and h(). */
    View view;

    /** Makes the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once, when the fragment is created, after it is attached. */
    public void a(Bundle savedInstanceState) {
    }

    /** Called when its view is destroyed. */
    public void h() {
    }

    /** Asks for options menu items; the pages here add none to the activity's menu. */
    public void e(boolean hasMenu) {
    }

    /** The context: the activity it is attached to. */
    public Context k() {
        return activity;
    }

    /** The activity it is attached to. */
    public Activity m() {
        return activity;
    }

    /** The resources of its activity. */
    public Resources n() {
        return activity.getResources();
    }
}

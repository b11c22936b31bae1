/*
 * Tells single from double clicks by timing: a click within the system double-tap timeout of the
 * last single click calls onDoubleClick, and any other click calls onSingleClick.
 */
package lorronix.wall.bucket.util;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class DoubleTapListener implements View.OnClickListener {

    private long lastClickTime = 0;

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // With a 300 ms timeout, clicks at 1000 and 1200 make a double. Resetting to 0 makes a
        // third click at 1350 a single again.
        if ((clickTime - lastClickTime) < ViewConfiguration.getDoubleTapTimeout())
        {
            onDoubleClick(v);
            lastClickTime = 0;
        }
        else
        {
            onSingleClick(v);
            lastClickTime = clickTime;
        }
    }
}

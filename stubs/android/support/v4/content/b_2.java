// Stands in for the support library's ContextCompat under its shrunk name.
package android.support.v4.content;

import android.content.Context;

public class b_2 {

    /** The colour of a colour resource. */
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}

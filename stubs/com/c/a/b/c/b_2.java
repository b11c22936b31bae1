// Stands in for Universal Image Loader's FadeInBitmapDisplayer under its shrunk name: the real one.
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
    /** Fades the image in over durationMillis. */
    public b_2(int durationMillis) {
        super(durationMillis);
    }
}

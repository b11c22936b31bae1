// Stands in for Universal Image Loader's ImageScaleType under its shrunk name: its constants carry the
// real ones' names.
package com.c.a.b.a;

public enum d_2 {
    /** Scaled down to exactly the view's size. */
    EXACTLY
}

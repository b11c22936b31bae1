// Stands in for Universal Image Loader's LruMemoryCache under its shrunk name: the real one.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b_2 extends LruMemoryCache {
    /** A cache of at most maxSize bytes. */
    public b_2(int maxSize) {
        super(maxSize);
    }
}

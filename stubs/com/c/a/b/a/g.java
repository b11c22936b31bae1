// Stands in for Universal Image Loader's QueueProcessingType under its shrunk name: its constants carry
// the real ones' names.
package com.c.a.b.a;

public enum g {
    /** The image queued last loads first. */
    LIFO
}

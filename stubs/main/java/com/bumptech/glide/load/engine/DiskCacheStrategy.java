// Stand-in for Glide 4's com.bumptech.glide.load.engine.DiskCacheStrategy (NONE: nothing cached on disk).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}

// Stand-in for Glide 4's com.bumptech.glide.request.RequestOptions: the stand-in never caches, so only fitCenter
// changes how the image is shown.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private boolean mFitCenter;

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions fitCenter() {
        mFitCenter = true;
        return this;
    }

    public boolean isFitCenter() {
        return mFitCenter;
    }
}

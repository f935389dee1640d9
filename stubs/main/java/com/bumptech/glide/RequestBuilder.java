// Stand-in for Glide 4's com.bumptech.glide.RequestManager/RequestBuilder: loads a Bitmap, a drawable resource,
// a Drawable or an image file (String path) into an ImageView, at once on the calling thread, without caching.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
    private final Context mContext;
    private Object mModel;
    private RequestOptions mOptions;

    RequestBuilder(Context context) {
        mContext = context;
    }

    public RequestBuilder load(Bitmap bitmap) {
        mModel = bitmap;
        return this;
    }

    public RequestBuilder load(int resourceId) {
        mModel = resourceId;
        return this;
    }

    public RequestBuilder load(Drawable drawable) {
        mModel = drawable;
        return this;
    }

    public RequestBuilder load(String path) {
        mModel = path;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        mOptions = options;
        return this;
    }

    public void into(ImageView view) {
        if (mOptions != null && mOptions.isFitCenter()) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Drawable drawable = null;
        if (mModel instanceof Integer) {
            drawable = mContext.getDrawable((Integer) mModel);
        } else if (mModel instanceof Drawable) {
            drawable = (Drawable) mModel;
        } else if (mModel != null) {
            Bitmap bitmap = mModel instanceof Bitmap ? (Bitmap) mModel : BitmapFactory.decodeFile((String) mModel);
            drawable = bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
        }
        view.setImageDrawable(drawable);
    }
}

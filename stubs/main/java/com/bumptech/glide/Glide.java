// Stand-in for Glide 4's com.bumptech.glide.Glide: with(context) starts a load request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}

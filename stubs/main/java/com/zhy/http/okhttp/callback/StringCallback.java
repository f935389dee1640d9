// Stand-in for com.zhy:okhttputils 2.x StringCallback (not served here), with the 2.5-style signatures YYHttpSDK overrides.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}

package com.brabevel.yynoticlibrary;

import android.app.Activity;
import android.os.Bundle;

//透明界面：通知栏上的点击经此交给 YYNoticSDK 的监听
public class NoticActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int noticID = getIntent().getIntExtra("noticID", 0);
        YYNoticSDK.OnRemoteViewClickListener listener = YYNoticSDK.getInstance().mListeners.get(noticID);
        if (listener != null) {
            listener.click(noticID, getIntent().getIntExtra("viewId", 0));
        }
        finish();
    }
}

/*
 * Shows a text label that opens a fixed web page in whatever app handles viewing links when it is
 * tapped, using the context it was inflated with.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * 备案 文字
 */

public class MyBeiTextView extends TextView {
    private static final String TAG = "MyBeiTextView";
    Context mContext;
    public MyBeiTextView(Context context) {
        super(context);
    }

    public MyBeiTextView(Context context, AttributeSet attrs){
        super(context, attrs);//这里必须调用父类的构造函数
        mContext = context;
        // Only this attribute-set constructor, the one XML inflation uses, stores the context and
        // installs the click handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "MyBeiTextView========");
                openWeb(mContext, "https://beian.miit.gov.cn");
            }
        });
    }

    public void openWeb(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the activity start from a context that is not an Activity; any
            // failure, such as no app able to view the link, is caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * A singleton that shows and cancels the tool notification through YYNoticSDK and records whether
 * it is shown in the "NoticManager" preferences. show marks it shown and builds it from
 * tool_item_notice; its click callback collapses the status bar through WallUtils, then opens
 * BindFloatActivity or BMainActivity, or posts DoubleBean(true), while the close button calls hide
 * and clears DataUtil's cut-notice flag.
 */
package com.brabevel.yydoubleclick.Wall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BMainActivity;
import com.brabevel.yydoubleclick.DoubleClick.BindFloatActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yynoticlibrary.YYNoticSDK;

import org.greenrobot.eventbus.EventBus;

public class NoticManager {
    private static final NoticManager ourInstance = new NoticManager();

    public static NoticManager getInstance() {
        return ourInstance;
    }

    private NoticManager() {
    }


    public void show(NoticEnum notic) {
        // The flag is stored before the SDK call, so it reads true even if showing fails.
        setNoticValue(MyApp.getContext(), notic, true);
        switch (notic) {
            case CutNotic:
                // The ids passed after the listener are the same four that the click switch
                // handles.
                YYNoticSDK.getInstance().view(MyApp.getContext(), notic.getNoticID(), R.layout.tool_item_notice, R.drawable.icon40
                        , false, false, new YYNoticSDK.OnRemoteViewClickListener() {
                            @Override
                            public void click(int noticID, int id) {
                                switch (id) {
                                    case R.id.bt_add:
                                        WallUtils.getInstance().closeNotification(MyApp.getContext());
                                        // FLAG_ACTIVITY_NEW_TASK is required because the activity
                                        // is started from the application context, not from an
                                        // activity.
                                        mIntent = new Intent(MyApp.getContext(), BindFloatActivity.class);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApp.getContext().startActivity(mIntent);
                                        break;
                                    case R.id.bt_home:
                                        WallUtils.getInstance().closeNotification(MyApp.getContext());
                                        mIntent = new Intent(MyApp.getContext(), BMainActivity.class);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApp.getContext().startActivity(mIntent);
                                        break;
                                    case R.id.bt_list:
                                        WallUtils.getInstance().closeNotification(MyApp.getContext());
                                        // Posts true, the same value a double tap in the left half
                                        // of the screen produces.
                                        EventBus.getDefault().post(new DoubleBean(true));
                                        break;
                                    case R.id.id_close:
                                        // hide clears this class's flag and cancels the
                                        // notification; DataUtil keeps its own flag, which is
                                        // cleared separately.
                                        hide(notic);
                                        DataUtil.setCutNotic(MyApp.getContext(),false);
                                        break;
                                }
                            }
                        }, R.id.bt_list, R.id.bt_add, R.id.bt_home, R.id.id_close);
                break;
        }
    }

    /**
     * Reused by every click and overwritten each time.
     */
    private Intent mIntent;

    public void hide(NoticEnum notic) {
        setNoticValue(MyApp.getContext(), notic, false);
        YYNoticSDK.getInstance().cancelNotic(MyApp.getContext(), notic.getNoticID());
    }


    public static void setNoticValue(Context context, NoticEnum noticEnum, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences("NoticManager", Context.MODE_PRIVATE);
        // The key is "setNoticValue" plus the constant name, e.g. "setNoticValueCutNotic"; commit
        // writes synchronously.
        sp.edit().putBoolean("setNoticValue" + noticEnum.toString(), isShow).commit();
    }


    public static boolean getNoticValue(Context context, NoticEnum noticEnum) {
        SharedPreferences sp = context.getSharedPreferences("NoticManager", Context.MODE_PRIVATE);
        // Reads false when nothing has been stored.
        return sp.getBoolean("setNoticValue" + noticEnum.toString(), false);
    }


}

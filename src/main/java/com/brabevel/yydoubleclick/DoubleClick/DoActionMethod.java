/*
 * Runs the action a user has bound to a BindBean by mapping its action type to a ToolEnum constant
 * and carrying out the matching operation. doAction is the entry point: it checks that a required
 * app is installed or that the accessibility service is ready, then hands off to doActionMethod.
 * doActionMethod switches on the tool and reads its parameters from the bean's ValueBean. Many
 * branches are chains of callbacks: a permission result leads to a picker, camera or screen
 * capture, then a crop, then a share or an editor. Every launch goes through MyApp.getContext(),
 * and the static fields mIntent and mLightOpen are shared by all calls.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.ZxindSDK.ZxingSdk;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yydoubleclick.As.Accessibility;
import com.brabevel.yydoubleclick.As.ActionAsSDK;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.Tool.DocCropperActivity;
import com.brabevel.yydoubleclick.Tool.Mosaic.ProMosaicViewActivity;
import com.brabevel.yydoubleclick.Tool.Search.SearchMainActivity;
import com.brabevel.yydoubleclick.Tool.WaterPng.WatePngActivity;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.LogUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members. Its two static fields are shared by every caller, so one call's state
 * is visible to the next.
 */
public class DoActionMethod {

    private static final String TAG = "ActionMethod";
    /**
     * Scratch intent reused by many helpers. Each one assigns a new Intent here before starting
     * it, so nothing depends on an earlier value.
     */
    private static Intent mIntent;
    /**
     * Flashlight state as this class last set it. It starts false in every new process, so the
     * first SYSTEM_LIGHT call after a restart always asks for the light to be turned on.
     */
    private static boolean mLightOpen = false;//标记当前闪光灯状态

    /**
     * Gatekeeper for a bound action. Tools with a limit package need only that package to be
     * installed. Other tools need the accessibility service only when isAs() is true. Every other
     * tool runs directly.
     */
    public static void doAction(BindBean bindBean) {
        // The tool constant is found by name from the stored action type, so the stored string
        // must match a ToolEnum constant exactly.
        ToolEnum te = ToolEnum.valueOf(bindBean.getBindActionType());
        String packName = te.getLimitPackName();
        // A non-empty limit package decides the outcome on its own. Once the package is installed
        // the action runs and returns here, so the isAs() check below is never reached for such a
        // tool.
        if (!TextUtils.isEmpty(packName)) {//需要判断应用
            // Scans the installed packages. On a miss the user sees an error naming
            // getLimitAPPName(), and nothing runs.
            if (!checkHasPackName(MyApp.getContext(), packName)) {
                ToastUtil.err("请先安装" + te.getLimitAPPName() + "！");
                return;
            } else {
                doActionMethod(bindBean, te);
                return;
            }
        }
        // If the accessibility check fails, a tip dialog is shown and the action is dropped, not
        // queued. The user must trigger it again after granting access.
        if (te.isAs()) {
            //需要无障碍
            if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                // ActionAsSDK is initialised before the action runs, so the performAction calls in
                // the Action_* branches have a prepared instance.
                ActionAsSDK.getInstance().init(MyApp.getContext());
                doActionMethod(bindBean, te);
                return;
            } else {
                //显示无障碍权限提示
                LayoutDialogUtil.getInstance().showAsTipDialog(MyApp.getContext());
            }
        } else {
            //不需要无障碍
            doActionMethod(bindBean, te);
        }

    }


    /**
     * Does the actual work for one tool. The three ringer-mode tools are handled first and return
     * early. Every other tool goes through the big switch, where most branches either start an
     * activity or register a callback and return at once.
     */
    private static void doActionMethod(final BindBean bindBean, ToolEnum te) {
        final ValueBean valueBean = bindBean.getMValueBean();
        //判断其他权限
        if (te == ToolEnum.SYSTEM_MODEL_QUEIT || te == ToolEnum.SYSTEM_MODEL_VIBRARY || te == ToolEnum.SYSTEM_MODEL_STANDER) {
            NotificationManager mNotificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The policy-access check runs only on API 24 and above; on older versions the mode is
            // changed without it. When access is missing, the settings screen opens and the method
            // returns without changing the mode, so the user has to trigger the action again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                    mIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开免打扰权限");
                    return;
                }
            }
            // Each constant matches exactly one ActionSDK ringer call. Any other constant cannot
            // reach this switch because of the enclosing if.
            switch (te) {
                case SYSTEM_MODEL_QUEIT:
                    ActionSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                    break;
                case SYSTEM_MODEL_VIBRARY:
                    ActionSDK.getInstance().vibrateModel(MyApp.getContext());
                    break;
                case SYSTEM_MODEL_STANDER:
                    ActionSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                    break;
            }

            // This return keeps these three tools out of the main switch, which has no cases for
            // them.
            return;
        }
        switch (te) {
            case APP_OPEN://打开app
                Log.d(TAG, "打开APP");
                // The ValueBean value holds the target for this tool. The false flag is passed
                // unchanged to ActionSDK.openAPp.
                ActionSDK.getInstance().openAPp(MyApp.getContext(), valueBean.getValue(), false);
                break;
            case TOOL_CUT_FULL://全屏截屏
                // Blocks the calling thread for 100 ms before the capture is requested. The same
                // pause comes before TOOL_CUT_RECT and Zxing_CUT, but not before Quick_Img.
                mySleep(100);
                // The capture result arrives later in the callback. isSuccess is not read there;
                // the bitmap is saved whatever its value.
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, Bitmap bitmap) {

                        // The file name comes from TimeUtils.createID(), so each capture gets its
                        // own file. The saved path is then shown in the app's image dialog.
                        String imgPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                        MyApp.getInstance().showImgDialog(imgPath);
                    }
                });


                break;
            case TOOL_CUT_RECT:
                // Same pause as the full-screen capture, followed by a region capture. null is
                // passed as the second argument of cutRect.
                mySleep(100);
                //局部切割
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, Bitmap bitmap) {
                        String imgPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                        MyApp.getInstance().showImgDialog(imgPath);
                    }
                });

                break;
            case TOOL_ShowImg://显示图片
                // The ValueBean value is read as a file path. Only a file that exists is shown; a
                // missing file gives an error toast.
                String path = valueBean.getValue();
                File img = new File(path);
                if (img.exists()) {
                    MyApp.getInstance().showImgDialog(img.getAbsolutePath());
                } else {
                    ToastUtil.err("图片不存在！");
                }
                break;
            case TOOL_Mo: {
                // Mosaic editing is a three-step chain: YYPerUtils.sd reports a result, a picker
                // opens with chosePic(false, 1, ...), and the first chosen photo is opened in
                // ProMosaicViewActivity. If isOpen is false, nothing happens and no message is
                // shown.
                YYPerUtils.sd(new OnPerListener() {
                    @Override
                    public void result(boolean isOpen, String permission) {
                        if (isOpen) {
                            //选图
                            YYChoseSDK.getInstance(MyApp.getContext()).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                                    //打开马赛克编辑
                                    Intent intent = new Intent(MyApp.getContext(), ProMosaicViewActivity.class);
                                    // The editor receives the picked photo's path under the extra
                                    // key imgPath. TOOL_Water uses the same key for
                                    // WatePngActivity.
                                    intent.putExtra("imgPath", result.get(0).path);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApp.getContext().startActivity(intent);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });


                break;
            }
            case TOOL_Water: {
                YYPerUtils.sd(new OnPerListener() {
                    @Override
                    public void result(boolean isOpen, String permission) {
                        if (isOpen) {
                            //选图
                            YYChoseSDK.getInstance(MyApp.getContext()).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                                    //打开水印编辑
                                    Intent intent = new Intent(MyApp.getContext(), WatePngActivity.class);
                                    // The same chain as TOOL_Mo, but the first picked photo goes
                                    // to WatePngActivity.
                                    intent.putExtra("imgPath", result.get(0).path);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApp.getContext().startActivity(intent);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });


                break;
            }
            // The ValueBean value is passed unchanged to ActionSDK.talkQQ.
            case TOOL_QQ:
                ActionSDK.getInstance().talkQQ(MyApp.getContext(), valueBean.getValue());
                break;
            case TOOL_CALL: {
                // The call starts only after YYPerUtils.call reports the permission as open. A
                // denial is silent.
                YYPerUtils.call(new OnPerListener() {
                    @Override
                    public void result(boolean isOpen, String permission) {
                        if (isOpen) {
                            // The number is read again from bindBean inside the callback. It is
                            // the same ValueBean as the captured valueBean.
                            ActionSDK.getInstance().call(MyApp.getContext(), bindBean.getMValueBean().getValue());
                        }
                    }
                });

                break;
            }
            case TOOL_URL_SCHEME:
                // The user-entered scheme is opened as a VIEW intent. An unhandled scheme shows
                // the "not supported" toast from openUrlScheme and does not throw.
                openUrlScheme(MyApp.getContext(), valueBean.getValue());
                break;
            case TOOL_WEB://打开网页
                ActionSDK.getInstance().openWeb(MyApp.getContext(), valueBean.getValue());
                break;
            case TOOL_WX_FU:
                try {
                    // The four TOOL_WX_* cases build the same explicit intent: a custom action
                    // limited to the package com.tencent.mm. They differ only in the
                    // LauncherUI.Shortcut.LaunchType extra. Any failure to start it, such as no
                    // matching activity, is caught and reported as unsupported.
                    mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                    mIntent.setPackage("com.tencent.mm");
                    // The extra value picks which screen the target package opens. Here it is
                    // launch_type_offline_wallet; the next three cases use launch_type_my_qrcode,
                    // launch_type_voip and launch_type_voip_audio.
                    mIntent.putExtra("LauncherUI.Shortcut.LaunchType","launch_type_offline_wallet");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("此手机不支持！");
                }
                break;
            case TOOL_WX_CODE:
                try {
                    mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                    mIntent.setPackage("com.tencent.mm");
                    mIntent.putExtra("LauncherUI.Shortcut.LaunchType","launch_type_my_qrcode");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("此手机不支持！");
                }
                break;
            case TOOL_WX_VIDEO:
                try {
                    mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                    mIntent.setPackage("com.tencent.mm");
                    mIntent.putExtra("LauncherUI.Shortcut.LaunchType","launch_type_voip");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("此手机不支持！");
                }
                break;
            case TOOL_WX_AUDIO:
                try {
                    mIntent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
                    mIntent.setPackage("com.tencent.mm");
                    mIntent.putExtra("LauncherUI.Shortcut.LaunchType","launch_type_voip_audio");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("此手机不支持！");
                }
                break;
            case TOOL_ZFB_SHOU:
                // Both TOOL_ZFB_* cases hand all intent building to ActionSDK and pass no
                // ValueBean data.
                ActionSDK.getInstance().openZfbShou(MyApp.getContext());
                break;
            case TOOL_ZFB_FU:
                ActionSDK.getInstance().toolZfbCode(MyApp.getContext());
                break;
            // JDBuy, TBBuy and WxSend use the same pipeline: camera permission, take a photo, crop
            // it to a rectangle, save it as a JPG, and share it to a fixed activity. They differ
            // only in the final share target.
            case JDBuy://京东购同款
                buyMethodJD();

                break;
            case TBBuy://淘宝购同款
                buyMethodTB();
                break;
            case WxSend://超级收藏
                wxSendMethod();
                break;
            case Doc:
                docMethod();
                break;
            case Zxing_SAO: {
                // The scan result is delivered asynchronously. The first argument of startScan,
                // true, is passed as is.
                ZxingSdk.getInstance(MyApp.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
                    @Override
                    public void result(final String result) {
                        // An empty or null scan result is dropped without feedback. A non-empty
                        // one is shown in a confirm dialog whose buttons read cancel and copy.
                        if (!TextUtils.isEmpty(result)) {
                            //显示识别框
                            LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", result, true, true, "取消", "复制", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    // isSure is true for the copy button. The text goes to the
                                    // clipboard, followed by a success toast. Cancelling does
                                    // nothing.
                                    if (isSure) {
                                        //复制
                                        setCopyText(MyApp.getContext(), result);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });
                        }
                    }
                });


                break;
            }//扫一扫
            case Zxing_CUT:
                // Decodes a code from a region of the screen rather than from the camera. After
                // the same 100 ms pause and a region capture, the bitmap is decoded in the
                // callback.
                mySleep(100);
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, Bitmap bitmap) {
                        // If resloveBtimap returns an empty string or null, the branch ends
                        // without a dialog, so a failed decode is silent. A decoded string gets
                        // the same copy dialog as Zxing_SAO.
                        String result = ZxingSdk.resloveBtimap(bitmap);
                        if (!TextUtils.isEmpty(result)) {
                            //识别成功，显示识别框
                            LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", result, true, true, "取消", "复制", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure) {
                                        //复制
                                        setCopyText(MyApp.getContext(), result);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });

                        }
                    }
                });

                break;
            // The two scanner shortcuts below have their own helpers because they build their
            // intents differently. The later *Zxing cases all open a fixed URL scheme through
            // openUrlScheme.
            case WxZxing:
                wxZxing(MyApp.getContext());
                break;
            case ZfbZxing:
                zfbZxing(MyApp.getContext());
                break;
            case JDZxing:
                // The scheme string carries its query as a JSON-like params value. It is passed to
                // Uri.parse as is.
                openUrlScheme(MyApp.getContext(), "openapp.jdmobile://virtual?params={\"category\":\"jump\",\"des\":\"saoasao\"}");
                break;
            case MtZxing:
                openUrlScheme(MyApp.getContext(), "imeituan://www.meituan.com/scanQRCode");
                break;
            case TbZxing:
                openUrlScheme(MyApp.getContext(), "taobao://tb.cn/n/scancode");
                break;
            case BBZxing:
                openUrlScheme(MyApp.getContext(), "bilibili://qrcode");
                break;
            case FSZxing:
                openUrlScheme(MyApp.getContext(), "feishu://applink.feishu.cn/client/qrcode/main");
                break;
            case YsfZxing:
                openUrlScheme(MyApp.getContext(), "upwallet://native/scanCode");
                break;
            case SYSTEM_IMG://图库
                openPhoto();
                break;
            case SYSTEM_CAMERA://相机
                openCamera();
                break;
            case SYSTEM_RECORD://录音
                openRecord();
                break;
            case SYSTEM_DATE://日历
                openCalendar();
                break;
            case SYSTEM_CLOCK://闹钟
                openClock();
                break;
            case SYSTEM_GOTO_SETTING://跳转设置
                ActionSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                break;
            case SYSTEM_GOTO_WIFI://跳转无线设置
                ActionSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                break;
            case SYSTEM_GOTO_FLY://跳转飞行设置
                ActionSDK.getInstance().gotoSetingFLy(MyApp.getContext());
                break;

            case SYSTEM_GOTO_DEV://开发者选项
                ActionSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                break;
            case SYSTEM_GOTO_TF://内存
                ActionSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                break;
            case SYSTEM_GOTO_APP://跳转应用管理
                ActionSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                break;
            case SYSTEM_GOTO_AS://无障碍权限
                ActionSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                break;

            case SYSTEM_WIFI:
                // The stored isOpen flag gives the target state, so the same binding always turns
                // the radio on or always turns it off rather than toggling it.
                ActionSDK.getInstance().controlWifi(MyApp.getContext(), valueBean.isOpen());
                break;
            case SYSTEM_BLUE:
                Log.d(TAG, "valueBeanisOpen():" + valueBean.isOpen());
                ActionSDK.getInstance().controlBlueTooth(MyApp.getContext(), valueBean.isOpen());

                break;
            case SYSTEM_LIGHT: {
                // Flips the remembered flag and sends the new state. Example: the flag is false,
                // so the first call sets it to true and asks controlLight to switch on; the next
                // call sets it to false and switches off.
                if (mLightOpen) {
                    mLightOpen = false;
                    ActionSDK.getInstance().controlLight(MyApp.getContext(), false);
                } else {
                    mLightOpen = true;
                    ActionSDK.getInstance().controlLight(MyApp.getContext(), true);
                }
                break;
            }

            case SYSTEM_VOLUME_NUM:
                // The stored progress value is passed unchanged as the volume level; any range
                // check happens inside controlVolume.
                ActionSDK.getInstance().controlVolume(MyApp.getContext(), valueBean.getProgress());
                break;
            case SYSTEM_SCREEN_NUM:
                // Writing brightness needs the write-settings permission that
                // YYPerUtils.hasSystemSetting checks. Without it, a warning is shown and the
                // permission screen opens, and the stored progress is not applied in that call.
                if (YYPerUtils.hasSystemSetting()) {
                    ActionSDK.saveBrightness(MyApp.getContext(), valueBean.getProgress());
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开系统设置");
                    ActionSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                }


                break;
            // The Action_* cases dispatch through ActionAsSDK, which doAction initialises only for
            // tools whose isAs() is true. Each case maps to exactly one Accessibility.ActionType.
            case Action_back:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                break;
            case Action_home:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                break;
            case Action_power:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLongPressPower);
                break;
            case Action_lock:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLockScreen);
                break;
            case Action_shortcut_sys:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionShortCut);
                break;
            case Action_recent:
                ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                break;
            case Quick_Img: {
                // The same region capture as TOOL_CUT_RECT but with no pause. The saved JPG is
                // shared to the package and activity stored in the ValueBean, not to a fixed
                // target.
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, Bitmap bitmap) {
                        String imgPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
                        // The share target's package and activity names come from the binding. A
                        // wrong pair makes shareByAppOfPng catch the failure and show the
                        // unsupported toast.
                        shareByAppOfPng(imgPath, valueBean.getPackName(), valueBean.getActivityName());

                    }
                });

                break;
            }

            case Quick_Input:
                // The dialog title is a send-to prefix plus the binding's name. Confirmed text is
                // shared as plain text to the stored package and activity.
                LayoutDialogUtil.getInstance().showInputDialog(MyApp.getContext(), "发送到：" + bindBean.getBindName(), new OnBasicListener() {
                    @Override
                    public void result(boolean result, String text) {
                        // result is false on cancel, and nothing is sent. shareByAppOfText also
                        // rejects empty text with its own error.
                        if (result) {
                            shareByAppOfText(text, valueBean.getPackName(), valueBean.getActivityName());
                        }
                    }
                });
                break;

            case Quick_Search_Input: {
                // A search prompt titled with the binding's name. Confirmed text and the binding's
                // URL list go to searchMethod.
                LayoutDialogUtil.getInstance().showInputDialog(MyApp.getContext(), "搜索：" + bindBean.getBindName(), new OnBasicListener() {
                    @Override
                    public void result(boolean result, String text) {
                        if (result) {
                            searchMethod(bindBean.getMValueBean().getUrlBeanList(), text);
                        }
                    }
                });
                break;

            }
        }
    }

    /**
     * Opens the search screen for a keyword. Only UrlBeans with isEnable() true are shown.
     */
    private static void searchMethod(List<UrlBean> urlBeen, String content) {
        Intent intent = new Intent(MyApp.getInstance(), SearchMainActivity.class);
        intent.putExtra("keyword", content);

        // Filtering keeps the original order. Example: entries A, B and C where B is disabled give
        // [A, C].
        List<UrlBean> urlBeenShow = new ArrayList<>();
        for (UrlBean urlBean : urlBeen) {
            if (urlBean.isEnable()) {
                urlBeenShow.add(urlBean);
            }
        }
        // The filtered list is passed through the static DataUtil.mUrlBeanList, not the intent. It
        // is assigned before startActivity, so it is already in place when the activity starts; a
        // later search replaces it.
        DataUtil.mUrlBeanList = urlBeenShow;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent);
    }

    /**
     * Sleeps on the calling thread and swallows the interrupt. An interrupted sleep just ends
     * early.
     */
    private static void mySleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Document cropping: once YYPerUtils.cameraAndSD reports isOpen, chosePic(true, 1, ...) lets
     * the user pick a photo, and the first photo's path goes to DocCropperActivity.crop. A denial
     * shows a warning, unlike TOOL_Mo, which stays silent.
     */
    private static void docMethod() {
        YYPerUtils.cameraAndSD(new OnPerListener() {
            @Override
            public void result(boolean isOpen, String permission) {
                if (isOpen) {
                    // true is passed as the first argument of chosePic here, where the mosaic and
                    // watermark flows pass false.
                    YYChoseSDK.getInstance(MyApp.getContext()).chosePic(true, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                            // Only the first photo in the result list is used.
                            String imagePath = result.get(0).path;
                            DocCropperActivity.crop(MyApp.getContext(), imagePath);

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The toast says a required permission is missing.
                    ToastUtil.warning("缺少必要权限！");
                }
            }
        });

    }

    /**
     * Camera, then crop, then share to a fixed product-search activity. The crop callback's
     * isSuccess is not checked, and the bitmap is saved and passed to jindonBuy regardless.
     */
    private static void buyMethodJD() {
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isOpen, String permission) {
                if (isOpen) {
                    //拍照
                    YYChoseSDK.getInstance(MyApp.getContext()).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                            //裁切
                            String imagePath = result.get(0).path;
                            // The second argument of cut, true, and the CutShape.Rect shape are
                            // the same in all three camera pipelines.
                            YYCutSDK.getInstance(MyApp.getContext()).cut(imagePath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String message, Bitmap bitmap) {
                                    // The saved path goes straight to the share helper. If the
                                    // save returns an empty path, shareByAppOfPng shows its
                                    // share-failed error instead of sending.
                                    jindonBuy(ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID()));
                                }
                            });


                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });

    }

    /**
     * Identical to buyMethodJD except that the cropped image goes to taobBuy.
     */
    private static void buyMethodTB() {
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isOpen, String permission) {
                if (isOpen) {
                    //拍照
                    YYChoseSDK.getInstance(MyApp.getContext()).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                            //裁切
                            String imagePath = result.get(0).path;
                            YYCutSDK.getInstance(MyApp.getContext()).cut(imagePath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String message, Bitmap bitmap) {
                                    taobBuy(ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID()));
                                }
                            });


                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });

    }

    /**
     * Identical to buyMethodJD except that the cropped image goes to wxSend.
     */
    private static void wxSendMethod() {
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isOpen, String permission) {
                if (isOpen) {
                    //拍照
                    YYChoseSDK.getInstance(MyApp.getContext()).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                            //裁切
                            String imagePath = result.get(0).path;
                            YYCutSDK.getInstance(MyApp.getContext()).cut(imagePath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String message, Bitmap bitmap) {
                                    wxSend(ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID()));
                                }
                            });


                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });

    }

    /**
     * Public entry point that shares an already-saved image path to a fixed activity. It gives the
     * same empty-path and failure handling as every shareByAppOfPng caller.
     */
    public static void taobBuy(String path) {

        shareByAppOfPng(path, "com.taobao.taobao", "com.etao.feimagesearch.IrpActivity");
    }

    /**
     * Shares a saved image to the activity com.jingdong.app.mall.open.PhotoBuyActivity, using the
     * same helper as taobBuy.
     */
    public static void jindonBuy(String path) {
        shareByAppOfPng(path, "com.jingdong.app.mall", "com.jingdong.app.mall.open.PhotoBuyActivity");
    }

    /**
     * Shares a saved image to the activity com.tencent.mm.ui.tools.AddFavoriteUI.
     */
    public static void wxSend(String path) {
        shareByAppOfPng(path, "com.tencent.mm", "com.tencent.mm.ui.tools.AddFavoriteUI");


    }


    /**
     * Sends one image as ACTION_SEND to an explicit component, wrapped in a chooser. Every
     * exception, including a bad FileProvider path or a missing activity, is caught and reported
     * as unsupported.
     */
    private static void shareByAppOfPng(String path, String packName, String className) {
        try {
            // An empty or null path stops the share with a share-failed error before any file is
            // touched.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.err("分享失败！");
                return;
            } else {
                Uri imageUri = Uri.fromFile(new File(path));
                // The authority is the app's package name plus .fileprovider; for package a.b that
                // is a.b.fileprovider. It must match the provider declared in the manifest, or
                // getUriForFile throws and the catch reports the failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //Android7.0及以上通过FileProvider获取Uri
                    imageUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(path));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                //设置分享图片的类型
                shareIntent.setType("image/*");
                // Setting the component makes the intent explicit, so the chooser gets a single
                // target. If that activity doesn't exist, startActivity throws into the catch.
                ComponentName comp = new ComponentName(packName, className);
                shareIntent.setComponent(comp);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //分享的标题
                Intent chooser = Intent.createChooser(shareIntent, "分享到");
                // The chooser is started from MyApp.getContext(), so it needs its own NEW_TASK
                // flag as well as the inner intent's. Android requires this flag when the starting
                // context is not an Activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(chooser);
            }
        } catch (Exception e) {
            // Both the failure to start and any URI error end here with one generic unsupported
            // toast.
            e.printStackTrace();
            ToastUtil.err("此手机不支持！");
        }
    }

    /**
     * The text version of shareByAppOfPng: empty text gives a share-failed error, otherwise an
     * explicit ACTION_SEND with EXTRA_TEXT is sent through a chooser. All failures are caught and
     * reported as unsupported.
     */
    public static void shareByAppOfText(String text, String packName, String className) {
        try {
            // Empty or null text is rejected before an intent is built.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.err("分享失败！");
                return;
            } else {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                //设置分享文字的类型
                shareIntent.setType("text/plain");
                ComponentName comp = new ComponentName(packName, className);
                shareIntent.setComponent(comp);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //分享的标题
                Intent chooser = Intent.createChooser(shareIntent, "分享到");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(chooser);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("此手机不支持！");
        }
    }

    /**
     * Opens the system alarm list. If no app handles ACTION_SHOW_ALARMS, the exception is caught
     * and only a toast is shown, with no stack trace.
     */
    private static void openClock() {
        try {
            mIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("此手机不支持直接跳转！");
        }


    }

    /**
     * Starts the default calendar app through ACTION_MAIN with CATEGORY_APP_CALENDAR. A missing
     * handler is logged through LogUtil and reported with a toast.
     */
    private static void openCalendar() {
        try {
            mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addCategory(Intent.CATEGORY_APP_CALENDAR);
            MyApp.getContext().startActivity(mIntent);
        } catch (Exception e) {
            LogUtil.d(TAG, "此手机不支持直接跳转:" + e.getMessage());
            ToastUtil.err("此手机不支持！");
        }
    }

    /**
     * Opens a sound recorder through RECORD_SOUND_ACTION. Failures print a stack trace and show a
     * toast.
     */
    private static void openRecord() {
        try {
            mIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("此手机不支持！");
        }
    }

    /**
     * Opens the camera in still-image mode. Nothing is returned to this class, because the intent
     * is not started for a result.
     */
    private static void openCamera() {
        try {
            mIntent = new Intent();
            mIntent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("此手机不支持！");
        }
    }

    /**
     * Opens the gallery through ACTION_MAIN with CATEGORY_APP_GALLERY. Failures are caught like
     * the other system launchers.
     */
    private static void openPhoto() {
        try {
            mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_APP_GALLERY);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(mIntent);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("此手机不支持！");
        }

    }

    /**
     * Reports whether a package is installed by scanning every installed package for an exact name
     * match. Example: for com.x.y, only an entry whose packageName equals com.x.y returns true,
     * and a prefix such as com.x does not.
     */
    public static boolean checkHasPackName(Context context, String packName) {

        // Flag 0 asks for basic package info only. A null list falls through to false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                // equals is called on the installed name, so a null packName gives false rather
                // than an exception.
                if (pn.equals(packName)) {
                    return true;
                }
            }
        }
        // Reached on no match or a null list.
        return false;
    }

    //打开urlScheme
    public static void openUrlScheme(Context context, String urlScheme) {
        // Opens any URI string as an ACTION_VIEW intent. Any failure to parse or start, typically
        // no installed app handling the scheme, shows a toast asking the user to check the target
        // app.
        try {
            Uri uri = Uri.parse(urlScheme);
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            // CLEAR_TOP is added with NEW_TASK here and in the two scanner helpers, but not in the
            // other launchers in this class.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception ex) {
            ToastUtil.err("不支持此快捷方式,请检查是否已经安装目标应用！");
        }
    }

    /**
     * Opens the launcher entry of com.tencent.mm with a scanner-shortcut extra. If the package
     * isn't installed, getLaunchIntentForPackage returns null, putExtra throws, and the catch
     * shows the install prompt.
     */
    public static void wxZxing(Context context) {
        try {
            // The launch intent comes from the package manager, not from a hand-built component.
            // The boolean extra is added on top of it.
            mIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信！");
        }
    }

    /**
     * Opens a fixed alipayqr scheme through ACTION_VIEW. If no app handles it, startActivity
     * throws and the catch asks the user to install the target app.
     */
    public static void zfbZxing(Context context) {
        try {
            // The scheme string is used exactly as written.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");

            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    //复制
    public static void setCopyText(Context context, String content) {

        // Puts the text on the clipboard as plain-text clip data labelled Label. Any failure, such
        // as a null service, is printed and swallowed, so callers such as the scan dialogs show
        // their success toast either way.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // setPrimaryClip replaces whatever was on the clipboard before.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

/*
 * Collects device shortcuts behind one eagerly created singleton. Each public method takes a
 * Context and either changes a system setting through a platform manager or builds an Intent and
 * starts an activity with it. Many launch methods write into the shared mIntent field before
 * starting it, so that field only ever holds the intent built last. The flashlight helper, the
 * vibrator and the speech engine are created on first use from that call's Context and reused by
 * later calls. Many methods catch failures and print them or show an error toast, but the setting
 * toggles and a few launchers let exceptions reach the caller.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneNumberUtils;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Stateless apart from the cached helpers below, so every caller of getInstance shares those
 * helpers and the last-built intent.
 */
public class ActionSDK {

    /**
     * Created when the class is initialized, so getInstance never returns null and needs no
     * locking.
     */
    private static final ActionSDK ourInstance = new ActionSDK();

    /**
     * Overwritten by each launch method that uses it; it is not read back anywhere, so its value
     * between calls carries no meaning.
     */
    private Intent mIntent;
    /**
     * Built by whichever of openLight or closeLight runs first, and reused by both afterwards so
     * they drive the same helper.
     */
    private ToolFlashUtils mToolFlashUtils;
    /**
     * Null until the first speakText call; from then on the same engine queues every later text.
     */
    private TextToSpeech mTextToSpeech;
    private Vibrator mVibrate;
    /**
     * Static, so one value is shared across the process; stopAlarmVioce only acts on these when
     * they are non-null.
     */
    private static MediaPlayer mediaPlayerAlarm;
    private static Vibrator vibratorAlarm;
    private static MediaPlayer mediaPlayer;

    public static ActionSDK getInstance() {
        return ourInstance;
    }

    private ActionSDK() {
    }


    /**
     * 控制wifi开关
     *
     * @param mContext
     */
    public void controlWifi(Context mContext, boolean isOpen) {
        // isOpen is passed straight through, and nothing here is caught, so a failing call reaches
        // the caller.
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(isOpen);
    }



    public boolean isScreenPortrait(Context mContext) {
        Configuration cfg = mContext.getResources().getConfiguration();
        // Any orientation other than landscape, including the undefined value, is reported as
        // portrait.
        return cfg.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * 控制蓝牙开关
     *
     * @param mContext
     */
    public void controlBlueTooth(Context mContext, boolean isOpen) {
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

        // Devices without Bluetooth hardware give a null adapter, and then the call does nothing.
        if (mBluetoothAdapter != null) {
            if (isOpen) {
                mBluetoothAdapter.enable();
            } else {
                mBluetoothAdapter.disable();
            }
        }

    }

    /**
     * 打开URL Scheme
     *
     * @param mContext
     * @param market
     */
    public void openUrlScheme(Context mContext, String market) {
        try {
            // The string is parsed as it is, so any scheme an installed app registers can be
            // opened by ACTION_VIEW.
            Uri uri = Uri.parse(market);
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the Context may not be an Activity; CLEAR_TOP drops
            // activities above an existing instance of the target.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            // A missing handler raises ActivityNotFoundException, which lands here and turns into
            // the error toast.
            e.printStackTrace();

            ToastUtil.err("不支持此快捷方式，");
        }
    }


    /**
     * 控制移动数据
     *
     * @param mContext
     * @param isOpen
     */
    public void controlFlow(Context mContext, boolean isOpen) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The method is looked up by name through reflection; if it is absent or the call is
            // refused, the exception is only printed.
            Method method = conMgr.getClass().getMethod(
                    "setMobileDataEnabled", boolean.class);
            method.invoke(conMgr, isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开APP
     *
     * @param mContext
     * @param packname
     */
    public void openAPp(Context mContext, String packname, boolean isNewTask) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity; addFlags then throws NullPointerException, which the catch turns
            // into the install toast.
            mIntent = packageManager.getLaunchIntentForPackage(packname);
            // With isNewTask, CLEAR_TOP is added as well; otherwise only NEW_TASK, which
            // startActivity needs from a non-Activity Context.
            if (isNewTask) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装此应用！");
        }
    }

    /**
     * 关闭app
     *
     * @param mContext
     * @param packname
     */
    public void stopApp(Context mContext, String packname) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> otherRunningAppProcesses = am.getRunningAppProcesses();
        // Loop through the running processes to find the process we want to
        // kill
        Iterator<ActivityManager.RunningAppProcessInfo> i = otherRunningAppProcesses.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = i.next();

            // The match must be exact, so a process named with a suffix such as package:service is
            // not killed by this loop.
            if (next.processName.equals(packname)) {
                // We found the process so kill it!
                android.os.Process.killProcess(next.pid);
            }
        }
        // Only our own processes are listed above; another app's background processes are ended by the system
        am.killBackgroundProcesses(packname);
    }


    /**
     * Static, unlike most members, so it can be called without going through the singleton.
     */
    public static void installApk(Context mContext, String filePath) {
        try {
            File file = new File(filePath);
            Intent installIntent = new Intent();
            installIntent.setAction(android.content.Intent.ACTION_VIEW);
            installIntent.addCategory(Intent.CATEGORY_DEFAULT);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The path becomes a file URI with the package-archive MIME type so that the installer
            // handles it; any failure, including a missing handler, is dropped without logging.
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            mContext.startActivity(installIntent);
        } catch (Exception e) {

        }

    }

    public void unInstallAPP(Context mContext, String packname) {
        try {
            // Builds a package:<name> URI, the form the delete action expects; the null fragment
            // adds nothing after the name.
            Uri packageURI = Uri.fromParts("package", packname, null);
            Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 关闭通知栏
     */
    public void closeNotification(Context mContext) {
        try {
            // The service is fetched by its string name, and the class of the returned object is
            // then used for reflection.
            Object sbservice = mContext.getSystemService("statusbar");
            Class<?> statusbarManager =
                    sbservice.getClass();
            Method shutdown = null;

            // Up to API 16 the method is named collapse, and later releases use collapsePanels, so
            // the version check picks which name to look up.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                shutdown = statusbarManager.getMethod("collapse");
            } else {
                shutdown = statusbarManager.getMethod("collapsePanels");
            }


            // Called with no arguments; a missing method or permission ends in the catch below and
            // is only printed.
            shutdown.invoke(sbservice);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 展开通知栏
     *
     * @param context
     */
    public void expandNotification(Context context) {

        Object service = context.getSystemService("statusbar");

        // Without a status bar service there is nothing to expand, so the method returns before
        // any reflection.
        if (null == service) {

            return;

        }

        try {

            // Unlike closeNotification, the class is loaded by its framework name instead of being
            // taken from the service object.
            Class<?> statusbarManager =

                    Class.forName("android.app.StatusBarManager");

            Method expand = null;
            // API 16 and below use expand; later versions call expandSettingsPanel, which opens
            // the quick-settings panel rather than the notification list.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                expand = statusbarManager.getMethod("expand");
            } else {
                expand = statusbarManager.getMethod("expandSettingsPanel");
            }
            // Makes the call allowed even when the looked-up method is not accessible from this
            // class.
            expand.setAccessible(true);

            expand.invoke(service);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }


    /**
     * 打开存储设置页面
     *
     * @param mContext
     */
    public void gotoSettingMemory(Context mContext) {
        try {
            // Each settings shortcut that follows uses the same steps: an intent for a Settings
            // action, NEW_TASK because the Context need not be an Activity, and a printed stack
            // trace if no activity handles it.
            mIntent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开系统WIFI设置页面
     *
     * @param mContext
     */
    public void gotoSetingWifi(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统FLY设置页面
     *
     * @param mContext
     */
    public void gotoSetingFLy(Context mContext) {
        try {
            // Opens the same airplane-mode page as gotoSettingFly.
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统NFC设置页面
     *
     * @param mContext
     */
    public void gotoSetingNFC(Context mContext) {

        try {
            mIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 打开GPS设置界面
     */
    public void gotoSettingGPS(Context context) {
        Intent myIntent = new Intent();
        // The location page is tried first; if no activity handles it, the same intent is
        // retargeted to the main settings screen.
        myIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(myIntent);
        } catch (Exception ex) {
            myIntent.setAction(Settings.ACTION_SETTINGS);
            // This second start sits outside any try, so a failure here reaches the caller.
            context.startActivity(myIntent);
        }
    }

    /**
     * 设置nfc 界面
     *
     * @param context
     */
    private void gotoSettingNFC(Context context) {
        try {
            NfcAdapter manager = NfcAdapter.getDefaultAdapter(context);
            // getDefaultAdapter returns null on devices without NFC, and then nothing opens.
            if (manager == null) {
                return;
            }
            if (!manager.isEnabled()) {
                // Opens the page only when NFC is off; no NEW_TASK flag is set, so from a
                // non-Activity Context startActivity throws and the exception is only printed.
                Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
                context.startActivity(setNfc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开应用列表设置界面
     *
     * @param mContext
     */
    public void gotoSettingAppList(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统设置页面
     *
     * @param mContext
     */
    public void gotoSystemSetting(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统辅助功能
     *
     * @param mContext
     */
    public void gotoSettingReservice(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开飞行模式设置页面
     *
     * @param mContext
     */
    public void gotoSettingFly(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开开发人员设置
     *
     * @param mContext
     */
    public void gotoSettingDeveloper(Context mContext) {
        try {
            mIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开设置悬浮权限功能
     */
    public void gotoFloatPermissionSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package URI scopes the overlay permission page to this app instead of the list
            // of all apps.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 打开无障碍功能
     */
    public void gotoAssibilityPermissionSetting(Context context) {
        try {

            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // Opens the same accessibility page as gotoAsSetting, with CLEAR_TOP added.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 铃声 震动模式
     *
     * @param mContext
     */
    public void ringAndVibrateModel(Context mContext) {
        // Normal ringing with vibration on for both ringer and notification types; the two
        // following methods set the other combinations.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);//普通模式
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
    }

    /**
     * 震动模式
     *
     * @param mContext
     */
    public void vibrateModel(Context mContext) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);//震动模式
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);

    }

    /**
     * 无声 无震动模式
     *
     * @param mContext
     */
    public void noRingAndVibrateModel(Context mContext) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);//静音模式
        // Vibration is turned off for both types so that it matches the silent ringer mode set
        // just above.
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
    }

    /**
     * 控制手电筒
     *
     * @param isOpen
     */
    public void controlLight(Context mContext, boolean isOpen) {
        // Only dispatches; both branches share the lazily created flashlight helper.
        if (isOpen) {
            openLight(mContext);
        } else {
            closeLight(mContext);
        }
    }


    /**
     * 打开手电筒
     */
    public void openLight(Context context) {
        // The helper is built with whichever Context first turns the light on or off.
        if (mToolFlashUtils == null) {
            mToolFlashUtils = new ToolFlashUtils(context);
        }
        mToolFlashUtils.open();
    }

    /**
     * 关闭手电筒
     */
    public void closeLight(Context context) {
        if (mToolFlashUtils == null) {
            mToolFlashUtils = new ToolFlashUtils(context);
        }
        mToolFlashUtils.close();
    }

    /**
     * 设置音量
     *
     * @param mContext
     * @param percent
     */
    public void controlVolume(Context mContext, int percent) {
        // The percentage is clamped to 0..100 before it is scaled, so 150 acts as 100 and -5 acts
        // as 0.
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Integer division truncates: with max 15 and percent 50, 50 * 15 / 100 = 750 / 100 = 7;
        // percent 100 gives exactly max.
        int toSetVal = percent * max / 100;

        if (toSetVal > max) {
            toSetVal = max;
        }

        if (toSetVal <= 0) {
            toSetVal = 0;
        }

        // FLAG_SHOW_UI shows the system volume slider with the new level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, toSetVal, AudioManager.FLAG_SHOW_UI);
    }


    /**
     * 判断当前是否自动调节屏幕亮度
     *
     * @return
     */
    public static boolean isAutoBrightness(Context activity) {
        boolean automicBrightness = false;
        ContentResolver aContentResolver = activity.getContentResolver();
        try {
            // A missing setting throws SettingNotFoundException, which leaves the result false.
            automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * 停止自动亮度调节
     *
     * @param activity
     */
    public static void stopAutoBrightness(Context activity) {
        // Writing system settings needs the write-settings grant, which
        // gotoSystemPermissionSetting opens; nothing is caught here.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 开启亮度自动调节
     *
     * @param activity
     */
    public static void startAutoBrightness(Context activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * 设置屏幕亮度
     *
     * @param mContext
     * @param value
     */
    public static void saveBrightness(Context mContext, int value) {
        try {
            // The framework's maximum brightness resource is found by name; if it is absent,
            // getIdentifier returns 0 and getInteger throws, which the catch below prints.
            int resId = mContext.getResources().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            int maximumBacklight = mContext.getResources().getInteger(resId);
            // value is read as a percentage: with a maximum of 255 and value 40, 255 * 40 / 100 =
            // 10200 / 100 = 102.
            int realVal = maximumBacklight * value / 100;
            // Automatic mode is switched off first so that the manual value written next takes
            // effect.
            stopAutoBrightness(mContext);

            ContentResolver resolver = mContext.getContentResolver();
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                    realVal);
            // Tells observers of the brightness setting URI that it has changed.
            resolver.notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 发送短信
     *
     * @param mContext
     */
    public void sendMsg(Context mContext, String phoneNo, String msg) {
        // Spaces are removed first so that a number written in groups, such as +1 555 0100, is
        // checked as +15550100.
        phoneNo = phoneNo.replaceAll(" ", "");
        // A number that fails the check does nothing and shows no error; startActivity here is not
        // inside a try, so a missing SMS app throws to the caller.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNo)) {
            mIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + phoneNo));
            // sms_body is the extra that messaging apps read as prefilled text.
            mIntent.putExtra("sms_body", msg);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        }
    }

    /**
     * 拨打电话
     *
     * @param mContext
     * @param phoneNo
     */
    public void call(Context mContext, String phoneNo) {
        try {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it a
            // SecurityException is raised and only printed.
            mIntent = new Intent(Intent.ACTION_CALL);
            // Unlike sendMsg, the number is used as given, with no stripping or validation.
            Uri data = Uri.parse("tel:" + phoneNo);
            mIntent.setData(data);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送邮件
     *
     * @param mContext
     * @param mailAddress
     * @param title
     * @param msg
     */
    private void sendMail(Context mContext, String mailAddress, String title, String msg) {
        // Private and identical in its steps to sendEmail.
        try {
            mIntent = new Intent(Intent.ACTION_SENDTO);
            mIntent.setData(Uri.parse("mailto:" + mailAddress));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            mIntent.putExtra(Intent.EXTRA_TEXT, msg);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 震动
     */
    public void vibrate(Context mContext, int time) {
        try {
            // The vibrator service is looked up once and cached on the singleton.
            if (mVibrate == null) {
                mVibrate = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // time is in milliseconds.
            mVibrate.vibrate(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开微信扫一扫
     *
     * @param mContext
     */
    public void toolWxZxing(Context mContext) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // When the package is not installed, the null launch intent makes putExtra throw, and
            // the catch turns that into the install toast.
            mIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信！");
        }
    }

    /**
     * 打开支付宝付款码
     *
     * @param mContext
     */
    public void toolZfbCode(Context mContext) {
        try {
            // The custom scheme is handled only by the matching payment app; with no handler,
            // ActivityNotFoundException leads to the install toast.
            Uri uri = Uri
                    .parse("alipayqr://platformapi/startapp?saId=20000056");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 支付宝收钱
     *
     * @param mContext
     */
    public void openZfbShou(Context mContext) {
        try {
            // Same steps as toolZfbCode with a different fixed URI.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 打开支付宝扫一扫
     */
    public void openZfbZxing(Context mContext) {
        try {

            // Same steps again with a third fixed URI.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 打开百度搜索
     *
     * @param mContext
     */
    public void toolBaidu(Context mContext) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // A plain http URL, so the default browser handles it.
            mIntent.setData(Uri.parse("http://baidu.com"));
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度翻译
     *
     * @param mContext
     */
    public void toolBaiduLanguage(Context mContext) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The query and fragment are passed through unchanged to whichever browser opens the
            // page.
            mIntent.setData(Uri.parse("http://fanyi.baidu.com/?aldtype=16047#auto/zh"));
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤醒屏幕并解锁
     *
     * @param mContext
     */
    public void wakeUpAndUnlock(Context mContext) {
        PowerManager mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // Only when the screen is off is a wake lock created; ACQUIRE_CAUSES_WAKEUP turns the
        // screen on at the moment it is acquired.
        if (!mPowerManager.isScreenOn()) {
            PowerManager.WakeLock bright = mPowerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // The 10000 ms timeout caps the hold; the release right after it lets the screen
            // follow its normal timeout once it has been woken.
            bright.acquire(10000);
            bright.release();
        }
        //解锁
        KeyguardManager mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock unLock = mKeyguardManager.newKeyguardLock("unLock");

        unLock.reenableKeyguard();
        // disableKeyguard hides a non-secure keyguard while this lock object holds it, and needs
        // the DISABLE_KEYGUARD permission.
        unLock.disableKeyguard();
    }


    /**
     * 唤醒屏幕
     *
     * @param mContext
     */
    public void wakeUp(Context mContext) {
        try {
            // Runs the simpler wake-and-unlock first, then repeats the work with a second wake
            // lock and keyguard lock.
            wakeUpAndUnlock(mContext);
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
            if (!pm.isScreenOn()) {
                // Held for at most 10 * 1000 ms, that is 10 seconds, unless released earlier
                // below.
                wl.acquire(10 * 1000L);
            }
            // isDeviceLocked exists only from API 22, so older releases skip both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // When a secure lock is in place the wake lock is released, and the keyguard is
                // only disabled when the device is not locked but the keyguard still shows.
                if (km.isDeviceLocked()) {
                    wl.release();
                } else if (km.inKeyguardRestrictedInputMode()) {
                    kl.disableKeyguard();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 复制文本至粘贴板
     *
     * @param mContext
     * @param text
     */
    public void setCopyText(Context mContext, String text) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with the plain text.
        cmb.setText(text);
    }

    /**
     * 获取粘贴板文字
     *
     * @param mContext
     */
    public String getPastText(Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        // Returns an empty string when there is no clip or it has no items; otherwise the first
        // item is coerced, so a URI or intent item still yields text.
        return clip == null || clip.getItemCount() == 0 ? "" : clip.getItemAt(0).coerceToText(mContext).toString();
    }

    /**
     * 打开网页
     *
     * @param mContext
     * @param web
     */
    public void openWeb(Context mContext, String web) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The string is parsed as given; one without a scheme usually finds no handler, and
            // the exception is only printed.
            mIntent.setData(Uri.parse(web));
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 和qq对话
     *
     * @param mContext
     * @param qq
     */
    public void talkQQ(Context mContext, String qq) {
        try {
            // The id is appended unencoded to the uin query parameter of a custom chat URI; with
            // no handler the exception is only printed.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送邮件
     *
     * @param mContext
     * @param mailAddress
     * @param title
     * @param msg
     */
    public void sendEmail(Context mContext, String mailAddress, String title, String msg) {
        try {
            mIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI narrows the handlers to mail apps; subject and body
            // travel as EXTRA_SUBJECT and EXTRA_TEXT.
            mIntent.setData(Uri.parse("mailto:" + mailAddress));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            mIntent.putExtra(Intent.EXTRA_TEXT, msg);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android 文字转语音
     *
     * @param mContext
     */
    public void speakText(final Context mContext, final String speek) {
        try {
            // The engine initializes asynchronously, so the first call only creates it and its
            // text is spoken from onInit once the status is SUCCESS.
            if (mTextToSpeech == null) {
                mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            // The language is set to Locale.CHINA once, at initialization; later
                            // calls keep it.
                            mTextToSpeech.setLanguage(Locale.CHINA);
                            // QUEUE_ADD appends to whatever is already being spoken instead of
                            // interrupting it.
                            mTextToSpeech.speak(speek, TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                });
            } else {
                mTextToSpeech.speak(speek, TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both static fields are checked for null, so calling this with nothing playing does nothing;
     * the player is paused, not released.
     */
    public void stopAlarmVioce() {
        try {
            if (vibratorAlarm != null) {
                vibratorAlarm.cancel();
            }
            if (mediaPlayerAlarm != null) {
                mediaPlayerAlarm.pause();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void gotoFloatSetting(Context context) {
        try {
            // Opens the same page as gotoFloatPermissionSetting, scoped to this app by the package
            // URI.
            mIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void gotoAsSetting(Context context) {
        try {

            // Accessibility settings with NEW_TASK only, unlike gotoAssibilityPermissionSetting,
            // which also clears the top.
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotoNoticSetting(Context context) {
        try {
            // Only ActivityNotFoundException is caught below; any other exception from this start
            // reaches the caller.
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fall back to the settings activity component directly
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit component and the show-fragment extra point the Settings app at its
                // notification access screen by class name; if that class is missing, the inner
                // catch prints it.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void gotoSystemPermissionSetting(Context context) {
        try {
            // The package URI opens the modify-system-settings toggle for this app, which the
            // brightness methods need before they can write.
            mIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void gotoSelfSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above use the app details action with a package URI; the second branch
            // covers API 8 and below, so together the two conditions cover every level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void gotoSelfSettingByPackName(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Same as gotoSelfSetting, but for any package name passed in; a name that is not
                // installed fails in the settings app, not here.
                intent.setData(Uri.fromParts("package", packageName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean checkPackName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 returns basic info for the packages visible to this app; the list is scanned in
        // order, and the first exact name match returns true.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        // A null list is treated like an empty one, so the result is false.
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * @param context
     * @param action  android 隐式启动
     */
    public void openIntent(Context context, String action) {
        try {
            mIntent = new Intent();
            // Any action string is accepted; with no data or category the resolver picks an
            // activity for the action alone, and if none is found the exception is only printed.
            mIntent.setAction(action);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}

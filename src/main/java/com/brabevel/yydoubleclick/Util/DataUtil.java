/*
 * Keeps the app's settings and flags as key-value pairs in one private SharedPreferences file
 * named DataUtil_1, plus three static in-memory fields shared across the process. Most stored
 * values have a static setter and getter pair that re-open the same file by name on every call.
 * Setters write through an Editor and commit synchronously, and getters return the stored value or
 * a hard-coded default when the key is absent. Some families of keys take a caller-supplied suffix
 * so one pair of methods can hold many entries. A pair only works while its setter and getter use
 * the exact same key string and value type.
 */
package com.brabevel.yydoubleclick.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.WindowManager;

import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yyhttplibrary.Bean.AppInfoBean;

import java.util.List;

/**
 * Every member is static and the class holds no instance state, so callers use it without creating
 * an object.
 */
public class DataUtil {


    /**
     * Process-wide holder that lives only in memory: it starts as null, is never written to the
     * preferences file here, and is gone when the process ends, so readers must handle null.
     */
    public static String ocrResult;

    //公告
    public static AppInfoBean nowNoicBean;
    
    /**
     * Shared list reference that is not persisted and stays null until some code assigns it; as a
     * plain static field it gets no synchronization when threads read and write it.
     */
    public static List<UrlBean> mUrlBeanList;
    
    /**
     * The flag is stored under the key setHasPer02, not setHasPer, so getHasPer must keep using
     * the same literal or it will read the default.
     */
    public static void setHasPer(Context mContext, boolean data) {
        // Android caches the SharedPreferences object per file name inside a process, so opening
        // DataUtil_1 again on every call is cheap and all accessors share one view of the data.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes to disk synchronously and blocks the calling thread until done; its
        // boolean success result is not checked, so a failed write goes unnoticed here.
        editor.putBoolean("setHasPer02", data);
        editor.commit();
    }
    /**
     * Returns false until setHasPer has stored a value, so an unset flag and an explicit false
     * look the same to callers.
     */
    public static boolean getHasPer(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setHasPer02", false);
    }

    /**
     * A null context is not checked, so getSharedPreferences would throw NullPointerException;
     * only the GDT, LocalPay, Locked, LockOCR and SupportHuaWerOCR pairs guard against null.
     */
    public static void setQuickTip(Context mContext, boolean data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setQuickTip", data);
        editor.commit();
    }
    public static boolean getQuickTip(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("setQuickTip", false);
    }


    /**
     * Same write pattern as the other boolean flags: one key, synchronous commit.
     */
    public static void setColorTip(Context mContext, boolean data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setColorTip", data);
        editor.commit();
    }
    public static boolean getColorTip(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("setColorTip", false);
    }


    /**
     * The value is kept as a String, not an int; per the SharedPreferences contract, passing null
     * to putString removes the key, so getMaColor then returns its default again.
     */
    public static void setMaColor(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setMaColor", data);
        editor.commit();
    }
    public static String getMaColor(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // With no stored value this returns the literal FF0000, so callers always get a non-null
        // string.
        return sharedPreferences.getString("setMaColor", "FF0000");
    }


    /**
     * The key is setUserIDNoSD, which is a separate entry from the getUserID key used by
     * setUserID.
     */
    public static void setUserIDNoSD(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setUserIDNoSD", data);
        editor.commit();
    }
    public static String getUserIDNoSD(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key yields an empty string rather than null, unlike getUserID and getPhoneNum,
        // so an emptiness check, not a null check, detects the unset case.
        return sharedPreferences.getString("setUserIDNoSD", "");
    }

    /**
     * 是否剪接过公告
     * @param mContext
     * @param data
     */
    public static void setCutNotic(Context mContext, boolean data) {
        // No null check on the context, so a null argument throws NullPointerException here.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setCutNotic", data);
        editor.commit();
    }
    public static boolean getCutNotic(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("setCutNotic", false);
    }


    /**
     * 记录是否显示过提示
     * @param mContext
     * @param data
     */
    public static void setShowTip(Context mContext, boolean data) {
        // Stored under the key setShowTip in the shared DataUtil_1 file.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setShowTip", data);
        editor.commit();
    }
    public static boolean getShowTip(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false, so a fresh install reports the tip as not yet recorded.
        return sharedPreferences.getBoolean("setShowTip", false);
    }



    /**
     * 是否已经知道录制功能
     * @param mContext
     * @param data
     */
    public static void setKnowRecord(Context mContext, boolean data) {
        // Stored under the key setKnowRecord.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setKnowRecord", data);
        editor.commit();
    }
    public static boolean getKnowRecord(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("setKnowRecord", false);
    }



    /** 文件对比值
     * @param mContext
     */
    public static String getSign(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // The default literal is lower-cased on each call, so an unset key yields lower-case hex
        // text, while a stored value is returned exactly as written with no case change.
        return sharedPreferences.getString("getSign", "231985E37CF25FD00266F409D089F87E".toLowerCase());
    }


    /**
     * 用户是否注册
     * @param mContext
     * @param data
     */
    public static void setUserRetist(Context mContext, boolean data) {
        // The key keeps the spelling setUserRetist; renaming the literal would make previously
        // saved values unreadable.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setUserRetist", data);
        editor.commit();
    }
    public static boolean getUserRetist(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("setUserRetist", false);
    }



    /** 广点通广告
     * @param mContext
     * @param data
     */
    public static void setGDT(Context mContext, boolean data) {

        // On a null context the write is skipped without any error, so the previously stored value
        // stays in place.
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "DataUtil_1", Context.MODE_PRIVATE);
            // Chaining edit, putBoolean and commit does the same synchronous write as the
            // multi-line Editor form used elsewhere.
            sharedPreferences.edit().putBoolean("setGDT", data).commit();
        }
    }
    public static boolean getGDT(Context mContext) {
        // A null context reads as false, the same result as an unset key, so callers cannot tell
        // the two apart.
        if (mContext == null) {
            return false;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setGDT", false);
    }



    /**
     * 本地付款
     * @param mContext
     * @param data
     */
    public static void setLocalPay(Context mContext, boolean data) {

        // Same null-guarded pattern as setGDT: a null context makes the call do nothing.
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "DataUtil_1", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("setLocalPay", data).commit();
        }
    }
    public static boolean getLocalPay(Context mContext) {
        // A null context or an unset key both give false.
        if (mContext == null) {
            return false;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setLocalPay", false);
    }



    /**
     * 是否被锁屏数字密码
     * @param mContext
     * @param data
     */
    public static void setLocked(Context mContext, boolean data) {

        // Null-guarded write: with a null context nothing is saved.
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "DataUtil_1", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("setLocked", data).commit();
        }
    }
    public static boolean getLocked(Context mContext) {
        // A null context or an unset key both give false.
        if (mContext == null) {
            return false;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setLocked", false);
    }


    /**
     * 是否识别解锁数字
     * @param mContext
     * @param data
     */
    public static void setLockOCR(Context mContext, boolean data) {

        // Null-guarded write under the key setLockOCR.
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "DataUtil_1", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("setLockOCR", data).commit();
        }
    }
    public static boolean getLockOCR(Context mContext) {
        // A null context or an unset key both give false.
        if (mContext == null) {
            return false;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setLockOCR", false);
    }



    /**
     * 是否支持华为OCR
     * @param mContext
     * @param data
     */
    public static void setSupportHuaWerOCR(Context mContext, boolean data) {

        // Null-guarded write; the key keeps the spelling setSupportHuaWerOCR.
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "DataUtil_1", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("setSupportHuaWerOCR", data).commit();
        }
    }
    public static boolean getSupportHuaWerOCR(Context mContext) {
        // A null context or an unset key both give false.
        if (mContext == null) {
            return false;
        }
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("setSupportHuaWerOCR", false);
    }


    /**
     * 锁屏时是否自动显示
     * @param mContext
     * @param data
     */
    public static void setFloat(Context mContext, boolean data) {
        // The key is AutoFloat, which does not match the method name; keep this literal when
        // renaming or stored values will be lost.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("AutoFloat", data);
        editor.commit();
    }
    public static boolean getFloat(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true, so the option counts as on before any value is saved.
        return sharedPreferences.getBoolean("AutoFloat", true);
    }



    /**
     * 最近选定的备份文件
     * @param mContext
     * @param data
     */
    public static void setRecentBackFile(Context mContext, String data) {
        // A null value removes the key, so the getter falls back to its empty-string default.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setRecentBackFile", data);
        editor.commit();
    }
    public static String getRecentBackFile(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key yields an empty string, not null.
        return sharedPreferences.getString("setRecentBackFile", "");
    }

    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setFre(Context mContext, String data) {
        // The voice settings keep numbers as text, so callers store and read strings such as 50
        // rather than ints.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_fre", data);
        editor.commit();
    }
    public static String getFre(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the text 50; if this key were ever written with putInt, getString would
        // throw ClassCastException.
        return sharedPreferences.getString("voice_fre", "50");
    }


    /**
     * Stored under the key setAPPID.
     */
    public static void setAPPID(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setAPPID", data);
        editor.commit();
    }
    public static String getAPPID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // With nothing stored this returns the non-empty literal YOUR_APP_ID, so an emptiness
        // check cannot detect the unset case.
        return sharedPreferences.getString("setAPPID", "YOUR_APP_ID");
    }

    /**
     * Stored under the key setSpsID.
     */
    public static void setSpsID(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setSpsID", data);
        editor.commit();
    }
    public static String getSpsID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // With nothing stored this returns the non-empty literal YOUR_SPLASH_POS_ID.
        return sharedPreferences.getString("setSpsID", "YOUR_SPLASH_POS_ID");
    }

    /**
     * Stored under the key setCallNum as text.
     */
    public static void setCallNum(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setCallNum", data);
        editor.commit();
    }
    public static String getCallNum(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // An unset key yields an empty string.
        return sharedPreferences.getString("setCallNum", "");
    }


    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setSpeed(Context mContext, String data) {
        // Stored as text under voice_speed, separate from voice_fre although both default to 50.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_speed", data);
        editor.commit();
    }
    public static String getSpeed(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the text 50.
        return sharedPreferences.getString("voice_speed", "50");
    }
    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setVoice(Context mContext, String data) {
        // Stored as text under voice_voice.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_voice", data);
        editor.commit();
    }
    public static String getVoice(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the text 50.
        return sharedPreferences.getString("voice_voice", "50");
    }
    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setLanguage(Context mContext, String data) {
        // Stored as text under voice_language.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_language", data);
        editor.commit();
    }
    public static String getLanguage(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the literal mandarin.
        return sharedPreferences.getString("voice_language", "mandarin");
    }
    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setQuietTime(Context mContext, String data) {
        // Stored as text under voice_quiet_time.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_quiet_time", data);
        editor.commit();
    }
    public static String getQuietTime(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the text 3000; getStopTime uses the same default but a separate key.
        return sharedPreferences.getString("voice_quiet_time", "3000");
    }
    /**
     * 音频
     * @param mContext
     * @param data
     */
    public static void setStopTime(Context mContext, String data) {
        // Stored as text under voice_stop_time.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("voice_stop_time", data);
        editor.commit();
    }
    public static String getStopTime(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the text 3000.
        return sharedPreferences.getString("voice_stop_time", "3000");
    }

    /**
     * 小球保存
     * @param mContext
     * @param data
     */
    public static void setFloatData(Context mContext, String u,String data) {
        // The key is FloatData followed directly by u with no separator, e.g. u equal to 2 gives
        // FloatData2; a null u is concatenated as the text null, so null and the string null share
        // one entry.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FloatData"+u, data);
        editor.commit();
    }
    public static String getFloatData(Context mContext,String u) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no entry exists for this suffix.
        return sharedPreferences.getString("FloatData"+u, null);
    }

    /**
     * The key is getFloatColor, the getter's name; both methods must keep that literal.
     */
    public static void setFloatColor(Context mContext, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("getFloatColor", data);
        editor.commit();
    }
    public static int getFloatColor(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns the int 1.
        return sharedPreferences.getInt("getFloatColor", 1);
    }



    /**
     * Stored as an int under setFloatX.
     */
    public static void setFloatX(Context mContext, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setFloatX", data);
        editor.commit();
    }
    public static int getFloatX(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // A fixed default of 300, unlike getLocationX, whose default depends on the screen width.
        return sharedPreferences.getInt("setFloatX", 300);
    }



    /**
     * Stored as an int under setFloatY.
     */
    public static void setFloatY(Context mContext, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setFloatY", data);
        editor.commit();
    }
    public static int getFloatY(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // A fixed default of 300 regardless of screen size.
        return sharedPreferences.getInt("setFloatY", 300);
    }



    /**
     * One int per suffix under setAccountingNum plus u, e.g. u equal to abc gives
     * setAccountingNumabc.
     */
    public static void setAccountingNum(Context mContext, String u,int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setAccountingNum"+u, data);
        editor.commit();
    }
    public static int getAccountingNum(Context mContext,String u) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // A suffix never written reads as 0, so counting can start from the default without any
        // setup step.
        return sharedPreferences.getInt("setAccountingNum"+u, 0);
    }


    /**
     * One int per suffix under setOCRNum plus u; this is a separate entry from setAccountingNum
     * even for the same u.
     */
    public static void setOCRNum(Context mContext, String u,int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setOCRNum"+u, data);
        editor.commit();
    }
    public static int getOCRNum(Context mContext,String u) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // A suffix never written reads as 0.
        return sharedPreferences.getInt("setOCRNum"+u, 0);
    }



    /**
     * 用户唯一验证哦
     * @param mContext
     * @param data
     */
    public static void setPhoneNum(Context mContext, String data) {
        // Stored as text under setPhoneNum; passing null removes the entry.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setPhoneNum", data);
        editor.commit();
    }
    public static String getPhoneNum(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Returns null when unset, so callers must null-check before using the value.
        return sharedPreferences.getString("setPhoneNum", null);
    }


    /**
     * 双击HOME间隔
     * @param mContext
     * @param data
     */
    public static void setDoubleHomeTime(Context mContext, int data) {
        // Stored as an int under setDoubleHomeTime.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setDoubleHomeTime", data);
        editor.commit();
    }
    public static int getDoubleHomeTime(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns 300.
        return sharedPreferences.getInt("setDoubleHomeTime", 300);
    }



    /**
     * 双击Launcher间隔
     * @param mContext
     * @param data
     */
    public static void setDoubleLauncherTime(Context mContext, int data) {
        // Stored as an int under setDoubleLauncherTime, a separate entry from setDoubleHomeTime.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setDoubleLauncherTime", data);
        editor.commit();
    }
    public static int getDoubleLauncherTime(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns 300.
        return sharedPreferences.getInt("setDoubleLauncherTime", 300);
    }



    /**
     * 锁屏幕强制震动
     * @param mContext
     * @param data
     */
    public static void setLockVibrary(Context mContext, boolean data) {
        // The key keeps the spelling setLockVibrary.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setLockVibrary", data);
        editor.commit();
    }
    public static boolean getLockVibrary(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true, so the option counts as on until false is saved.
        return sharedPreferences.getBoolean("setLockVibrary", true);
    }



    /**
     * 是否第一次奖励过
     * @param mContext
     * @param data
     */
    public static void setFisrtData(Context mContext, boolean data) {
        // The key keeps the spelling setFisrtData.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setFisrtData", data);
        editor.commit();
    }
    public static boolean getFisrtData(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads true until setFisrtData stores false.
        return sharedPreferences.getBoolean("setFisrtData", true);
    }



    /**
     * 首次提醒
     * @param mContext
     * @param data
     */
    public static void setFisrtTip(Context mContext, boolean data) {
        // Stored under setFisrtTip, a separate entry from setFisrtData.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setFisrtTip", data);
        editor.commit();
    }
    public static boolean getFisrtTip(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true until false is stored.
        return sharedPreferences.getBoolean("setFisrtTip", true);
    }




    /**
     * 锁屏点击电源
     * @param mContext
     * @param data
     */
    public static void setLockTypePower(Context mContext, boolean data) {
        // Stored under setLockTypePower.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setLockTypePower", data);
        editor.commit();
    }
    public static boolean getLockTypePower(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true until false is stored.
        return sharedPreferences.getBoolean("setLockTypePower", true);
    }



    /**
     * 用户ID
     * @param mContext
     * @param data
     */
    public static void setUserID(Context mContext, String data) {
        // Stored under the key getUserID, the getter's name, not setUserID; both methods must keep
        // this literal.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("getUserID", data);
        editor.commit();
    }
    public static String getUserID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Returns null when unset, unlike getUserIDNoSD, which returns an empty string.
        return sharedPreferences.getString("getUserID", null);
    }



    /**
     * 锁屏大按钮透明度
     * @param mContext
     * @param data
     */
    public static void setLockFloatAlpha(Context mContext, int data) {
        // Stored as an int under setLockFloatAlpha.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setLockFloatAlpha", data);
        editor.commit();
    }
    public static int getLockFloatAlpha(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns 100.
        return sharedPreferences.getInt("setLockFloatAlpha", 100);
    }


    /**
     * 小球是否显示圆圈
     * @param mContext
     * @param data
     */
    public static void setBallType(Context mContext, int data) {
        // Stored as an int, not a boolean, so the getter returns whatever integer was saved.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setBallType", data);
        editor.commit();
    }
    public static int getBallType(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Unset returns 0.
        return sharedPreferences.getInt("setBallType", 0);
    }




    /**
     * The key is getLocationX, the getter's name; the setter and getter must keep the same
     * literal.
     */
    public static void setLocationX(Context mContext, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("getLocationX", data);
        editor.commit();
    }
    public static int getLocationX(Context mContext) {

        // The window manager lookup and width query run on every call, before the preference read,
        // even when a stored value makes the default unused.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // The default is half the current display width, truncated by the cast: a width of 1080
        // gives 540, and 1081 gives 540.5, which becomes 540. Until a value is stored, the result
        // follows the display size at the time of each read.
        return sharedPreferences.getInt("getLocationX", (int)(width*0.5));
    }


    /**
     * The key is getLocationY, the getter's name.
     */
    public static void setLocationY(Context mContext, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("getLocationY", data);
        editor.commit();
    }
    public static int getLocationY(Context mContext) {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Like getLocationX, the height is read on every call even when a stored value exists.
        int height = wm.getDefaultDisplay().getHeight();

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // The default is half the current display height, truncated: a height of 1920 gives 960,
        // and 1921 gives 960.
        return sharedPreferences.getInt("getLocationY", (int)(height*0.5));
    }


    /**
     * 设置开关选项保存
     * @param mContext
     * @param data
     */
    public static void setSwitchData(Context mContext, String u,boolean data) {
        // One boolean per suffix under setSwitchData plus u, e.g. u equal to wifi gives
        // setSwitchDatawifi.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setSwitchData"+u, data);
        editor.commit();
    }
    public static boolean getSwitchData(Context mContext,String u) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Any suffix never written reads as false.
        return sharedPreferences.getBoolean("setSwitchData"+u, false);
    }

    /**
     * Stored as text under setLockTimeOfTime; saving an empty string makes the getter use its
     * fallback.
     */
    public static void setLockTimeOfTime(Context mContext, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setLockTimeOfTime", data);
        editor.commit();
    }
    public static String getLockTimeOfTime(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        // Both a missing key and a stored empty string come back as an empty string here and take
        // the branch below.
        String current = sharedPreferences.getString("setLockTimeOfTime", "");
        if (TextUtils.isEmpty(current)) {
            // The fallback from TimeUtils.getTime is returned but not written back, so it is
            // computed again on each read while the key stays empty.
            current = TimeUtils.getTime();
        }
        return current;
    }
    

}

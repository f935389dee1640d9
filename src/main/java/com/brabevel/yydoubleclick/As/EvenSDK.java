/*
 * A single shared holder for the contexts, broadcast receivers and sensor listener behind network,
 * Bluetooth, phone-call, screen and sensor monitoring. It also declares the enums and callback
 * interfaces that describe those events. onDestory unregisters the instance from EventBus and
 * releases each receiver or listener whose context or manager is non-null.
 */
package com.brabevel.yydoubleclick.As;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.greenrobot.eventbus.EventBus;

public class EvenSDK {


    public enum SenorType {
        SPEED_SENROR,
        DIRECT_SENSOR
    }

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_DATA,
        NETWORK_DISCONNECT
    }

    public enum ScreenType {
        SCREEN_ON,
        SCREEN_OFF,
        UNLOCKED
    }

    private Context mContextNetWork;//网络
    private Context mContextBluetooth;//蓝牙
    private Context mContexPhoneCall;//电话
    private Context mContextScreen;//屏幕

    private BroadcastReceiver mNewWrokBroadcastReceiver;//网络
    private BroadcastReceiver mBlueToothBroadcastReceiver;//蓝牙
    private BroadcastReceiver mOnPhoneCallBroadcastReceiver; //电话
    private BroadcastReceiver mScreenBroadcastReceiver;//屏幕

    private SensorManager mManager;
    private SensorEventListener mSensorEventListener;

    //通知是否监听
    public static boolean isListenNoticText=false;
    public static boolean isListenScreenText =false;

    public interface onSensorEventListener {
        void onSensorChanged(SensorEvent event);
    }

    public interface onScreenEventListener {
        void onResult(ScreenType screenType);
    }

    public interface onNetWorkEventListener {
        void onResult(NetworkType type,String ssid);
    }

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    /**
     * Eagerly created when the class loads, so getInstance always returns this same object.
     */
    private static final EvenSDK ourInstance = new EvenSDK();





    /**
     * All unregister calls share one try block. If one call throws, the ones after it are skipped
     * and the exception is only printed.
     */
    public void onDestory() {
        try {
            EventBus.getDefault().unregister(EvenSDK.this);
            if (mManager != null) {
                mManager.unregisterListener(mSensorEventListener);
            }
            if (mContextScreen != null) {
                mContextScreen.unregisterReceiver(mScreenBroadcastReceiver);
            }
            if (mContextNetWork != null) {
                mContextNetWork.unregisterReceiver(mNewWrokBroadcastReceiver);
            }
            if (mContexPhoneCall != null) {
                mContexPhoneCall.unregisterReceiver(mOnPhoneCallBroadcastReceiver);
            }
            if (mContextBluetooth != null) {
                mContextBluetooth.unregisterReceiver(mBlueToothBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

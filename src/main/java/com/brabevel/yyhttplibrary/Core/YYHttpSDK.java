/*
 * Client for an HTTP backend at HOST. It registers the device once, records an online event on
 * each start-up, and offers account calls (code sending, password reset, email registration,
 * login) plus device and app-info lookups. init drives the start-up path: it settles the device
 * id, runs regist only when the stored flag for that id is unset, and then calls onlineMethod
 * whether registration succeeded or not. Every request goes out asynchronously through OkHttpUtils
 * and reports back through a listener, which may be null. Replies share one envelope read as
 * BasicResBean: getResBoolean turns it into a flag and message, while getResOne and getResList
 * convert its result into typed beans.
 */
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brabevel.yyhttplibrary.Bean.AppInfoBean;
import com.brabevel.yyhttplibrary.Bean.DevBean;
import com.brabevel.yyhttplibrary.Bean.DevRegistByEmail;
import com.brabevel.yyhttplibrary.Bean.HistoryBean;
import com.brabevel.yyhttplibrary.Bean.RegistBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class YYHttpSDK {
    private static final String TAG = "YYHttpSDK";
    /**
     * Read each time a request URL is built, so assigning a new base address affects only requests
     * started afterwards.
     */
    public static String HOST = "http://127.0.0.1:9201";
    /**
     * Created eagerly when the class loads, and the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    /**
     * Call this before the other requests that rely on a stored device id. A non-empty dev_id
     * always replaces the stored one. An empty or null dev_id keeps the stored id, or creates and
     * stores a new one when none exists yet.
     */
    public void init(final Context context, String app_store, String dev_id) {
        if (TextUtils.isEmpty(dev_id)) {
            if (TextUtils.isEmpty(BaseUtils.getDevID(context))) {
                BaseUtils.setDevID(context, BaseUtils.createDevID());
            }
        } else {
            BaseUtils.setDevID(context, dev_id);
        }
        // A null store name becomes an empty string so the field is sent in the registration body
        // rather than omitted, since Gson skips null fields by default.
        if (TextUtils.isEmpty(app_store)) {
            app_store = "";
        }
        // The registered flag is keyed by device id, so switching to a new id triggers a fresh
        // registration. For example, a first start with no id creates one, registers, sets the
        // flag on success, then reports online. A later start with the same id skips straight to
        // the online report.
        if (!BaseUtils.getHasRegist(context, BaseUtils.getDevID(context))) {
            // The anonymous listener keeps the context because it needs it later, to read the
            // device id and to set the flag.
            regist(context, BaseUtils.getDevID(context), app_store, "app", new OnHttpListener() {
                @Override
                public void result(boolean haveSuccess, String msg) {
                    // Only success sets the flag. After a failure the flag stays unset, so the
                    // next init tries registration again.
                    if (haveSuccess) {
                        BaseUtils.setHasRegist(context, BaseUtils.getDevID(context), true);
                    }
                    // Runs on both outcomes, so the online record is sent even when registration
                    // failed.
                    onlineMethod(context, BaseUtils.getDevID(context));
                }
            });
        } else {
            onlineMethod(context, BaseUtils.getDevID(context));
        }
    }

    /**
     * Posts one history record of type dev as JSON. The reply is only logged and no listener is
     * told, so callers cannot observe whether it arrived.
     */
    private void onlineMethod(Context context, String dev_id) {
        String url = HOST + "/history/add";
        BaseUtils.log(TAG, url);
        HistoryBean reqHistoryBean = new HistoryBean();
        // Each call gets a new id from createID, so repeated starts add separate records rather
        // than updating one.
        reqHistoryBean.setHistory_id(BaseUtils.createID());
        reqHistoryBean.setHistory_type("dev");
        reqHistoryBean.setHistory_time(BaseUtils.getCurrentTime());
        reqHistoryBean.setHistory_name("");
        reqHistoryBean.setHistory_detail("");
        reqHistoryBean.setDev_id(dev_id);
        reqHistoryBean.setDev_factory(BaseUtils.getBrand());
        reqHistoryBean.setDev_model(BaseUtils.getModel());
        reqHistoryBean.setDev_os(BaseUtils.getOs());
        reqHistoryBean.setDev_ip("");
        reqHistoryBean.setApp_name(BaseUtils.getAppName(context));
        reqHistoryBean.setApp_packname(context.getPackageName());
        reqHistoryBean.setApp_version_name(BaseUtils.getAPPVersionName(context));
        reqHistoryBean.setApp_version_code(BaseUtils.getAPPVersionCode(context));
        reqHistoryBean.setApp_sign(BaseUtils.getSignature(context));
        BaseUtils.log(TAG, new Gson().toJson(reqHistoryBean));
        // Sent with a UTF-8 JSON content type, and OkHttpUtils runs it asynchronously, so this
        // method returns before the server answers.
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(reqHistoryBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only the message is logged, and a failed online report is not retried.
                        BaseUtils.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                    }
                });
    }

    /**
     * Sends the device and app details as a JSON body. On a transport failure the listener gets a
     * fixed network-error message; otherwise it gets the flag and server message from
     * getResBoolean. A null listener is allowed, and the call then only logs.
     */
    public void regist(Context context, String dev_id, String app_store, String regist_type, final OnHttpListener onHttpListener) {
        String url = HOST + "/dev/regist";
        BaseUtils.log(TAG, url);
        RegistBean reqRegistDevBean = new RegistBean();
        reqRegistDevBean.setDev_id(dev_id);
        reqRegistDevBean.setDev_brand(BaseUtils.getBrand());
        reqRegistDevBean.setDev_model(BaseUtils.getModel());
        reqRegistDevBean.setDev_os(BaseUtils.getOs());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Stored as width*height, so a 1080 by 1920 display gives 1080*1920.
        reqRegistDevBean.setDev_size(width + "*" + height);
        reqRegistDevBean.setApp_name(BaseUtils.getAppName(context));
        reqRegistDevBean.setApp_packname(context.getPackageName());
        reqRegistDevBean.setApp_version_name(BaseUtils.getAPPVersionName(context));
        reqRegistDevBean.setApp_version_code(BaseUtils.getAPPVersionCode(context));
        reqRegistDevBean.setApp_sign(BaseUtils.getSignature(context));
        reqRegistDevBean.setRegist_time(BaseUtils.getCurrentTime());
        reqRegistDevBean.setApp_store(app_store);
        reqRegistDevBean.setRegist_type(regist_type);
        BaseUtils.log(TAG, new Gson().toJson(reqRegistDevBean));
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(reqRegistDevBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onHttpListener != null) {
                            // The Chinese text reads as a network error, and the exception detail
                            // goes only to the log.
                            onHttpListener.result(false, "网络错误！");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        // Parse failures and a missing envelope also come back as false here, so
                        // the listener sees a single failure path for every bad reply.
                        Pair<Boolean, String> res = getResBoolean(response);
                        if (onHttpListener != null) {
                            onHttpListener.result(res.first, res.second);
                        }
                    }
                });
    }

    /**
     * Posted as a form field, not as JSON, and the server's own message is passed to the listener
     * unchanged.
     */
    public void sendCode(String email, final OnHttpListener onHttpListener) {
        String url = HOST + "/dev/sendcode";
        BaseUtils.log(TAG, url);
        OkHttpUtils.post()
                .url(url)
                .addParams("email", email)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onHttpListener != null) {
                            onHttpListener.result(false, "网络错误！");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        Pair<Boolean, String> res = getResBoolean(response);
                        if (onHttpListener != null) {
                            onHttpListener.result(res.first, res.second);
                        }
                    }
                });
    }

    /**
     * Form-posts the reset, with the new password under the key newpassword, which the server side
     * must match.
     */
    public void forget(String username, String code, String newpwd, final OnHttpListener onHttpListener) {
        String url = HOST + "/dev/forget";
        BaseUtils.log(TAG, url);
        OkHttpUtils.post()
                .url(url)
                .addParams("username", username)
                .addParams("code", code)
                .addParams("newpassword", newpwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onHttpListener != null) {
                            onHttpListener.result(false, "网络错误！");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        Pair<Boolean, String> res = getResBoolean(response);
                        if (onHttpListener != null) {
                            onHttpListener.result(res.first, res.second);
                        }
                    }
                });
    }

    /**
     * Builds the same device and app details as regist, but uses the username as dev_id and fixes
     * both the store and the registration type to email.
     */
    public void registEmail(Context context, String username, String pwd, final OnHttpListener onHttpListener) {
        String url = HOST + "/dev/registbyemail";
        BaseUtils.log(TAG, url);
        DevRegistByEmail devRegistByEmail = new DevRegistByEmail();
        devRegistByEmail.setUsername(username);
        devRegistByEmail.setPassword(pwd);
        devRegistByEmail.setDev_id(username);
        devRegistByEmail.setDev_brand(BaseUtils.getBrand());
        devRegistByEmail.setDev_model(BaseUtils.getModel());
        devRegistByEmail.setDev_os(BaseUtils.getOs());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        devRegistByEmail.setDev_size(width + "*" + height);
        devRegistByEmail.setApp_name(BaseUtils.getAppName(context));
        devRegistByEmail.setApp_packname(context.getPackageName());
        devRegistByEmail.setApp_version_name(BaseUtils.getAPPVersionName(context));
        devRegistByEmail.setApp_version_code(BaseUtils.getAPPVersionCode(context));
        devRegistByEmail.setApp_sign(BaseUtils.getSignature(context));
        devRegistByEmail.setRegist_time(BaseUtils.getCurrentTime());
        devRegistByEmail.setApp_store("email");
        devRegistByEmail.setRegist_type("email");
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(devRegistByEmail))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onHttpListener != null) {
                            onHttpListener.result(false, "网络错误！");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        Pair<Boolean, String> res = getResBoolean(response);
                        if (onHttpListener != null) {
                            onHttpListener.result(res.first, res.second);
                        }
                    }
                });
    }

    /**
     * Looks up one device by id. A reply whose success flag is false, or that fails to parse,
     * reaches the listener as the same failure with a null bean, so the server's message is not
     * passed on.
     */
    public void find(String dev_id, final OnDevBeanListener onDevBeanListener) {
        String url = HOST + "/dev/findone";
        BaseUtils.log(TAG, url);
        OkHttpUtils.post()
                .url(url)
                .addParams("dev_id", dev_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onDevBeanListener != null) {
                            onDevBeanListener.result(false, "网络错误！", null);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        DevBean devBean = getResOne(response, DevBean.class);
                        if (devBean != null) {
                            if (onDevBeanListener != null) {
                                onDevBeanListener.result(true, "登录成功！", devBean);
                            }
                        } else {
                            if (onDevBeanListener != null) {
                                onDevBeanListener.result(false, "登录失败！", null);
                            }
                        }
                    }
                });
    }

    /**
     * Queries app details by package name and converts the envelope's result into AppInfoBean
     * through getResOne. Any null conversion is reported as a failure.
     */
    public void getAPPInfo(String app_packname, final OnAppInfoBeanListener onAppInfoBeanListener) {
        String url = HOST + "/app/findadinfo";
        BaseUtils.log(TAG, url);
        OkHttpUtils.post()
                .url(url)
                .addParams("app_packname", app_packname)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onAppInfoBeanListener != null) {
                            onAppInfoBeanListener.result(false, "网络错误！", null);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        AppInfoBean appInfoBean = getResOne(response, AppInfoBean.class);
                        if (appInfoBean != null) {
                            if (onAppInfoBeanListener != null) {
                                onAppInfoBeanListener.result(true, "获取成功！", appInfoBean);
                            }
                        } else {
                            if (onAppInfoBeanListener != null) {
                                onAppInfoBeanListener.result(false, "获取失败！", null);
                            }
                        }
                    }
                });
    }

    /**
     * Sends credentials as form fields and, like find, yields a DevBean on success. The listener
     * gets a non-null bean only together with true.
     */
    public void loginByEmail(String email, String password, final OnDevBeanListener onDevBeanListener) {
        String url = HOST + "/dev/login";
        BaseUtils.log(TAG, url);
        OkHttpUtils.post()
                .url(url)
                .addParams("username", email)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        BaseUtils.log(TAG, e.getMessage());
                        if (onDevBeanListener != null) {
                            onDevBeanListener.result(false, "网络错误！", null);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.log(TAG, response);
                        DevBean devBean = getResOne(response, DevBean.class);
                        if (devBean != null) {
                            if (onDevBeanListener != null) {
                                onDevBeanListener.result(true, "登录成功！", devBean);
                            }
                        } else {
                            if (onDevBeanListener != null) {
                                onDevBeanListener.result(false, "登录失败！", null);
                            }
                        }
                    }
                });
    }

    /**
     * Maps a reply to a flag and message. Success keeps the server message, a null parse gives
     * false with "error", and malformed JSON is caught and gives false with the exception's
     * message. Gson returns null for an empty body, so an empty reply takes the "error" branch.
     */
    public static Pair<Boolean, String> getResBoolean(String response) {
        try {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean != null) {
                if (basicResBean.isSuccess()) {
                    return new Pair<Boolean, String>(true, basicResBean.getMessage());
                } else {
                    return new Pair<Boolean, String>(false, basicResBean.getMessage());
                }
            }
            return new Pair<Boolean, String>(false, "error");
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<Boolean, String>(false, e.getMessage());
        }
    }

    /**
     * Returns null in three cases that callers cannot tell apart: a false success flag, a null
     * envelope, or any exception while parsing or converting.
     */
    public static <T> T getResOne(String response, Class<T> cls) {
        try {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean != null) {
                if (basicResBean.isSuccess()) {
                    return getRealResBean(basicResBean.getResult(), cls);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies the same checks as getResOne, but the result must be a JSON array. Unlike getResOne,
     * this is an instance method, so it is reached through getInstance.
     */
    public <T> ArrayList<T> getResList(String response, Class<T> cls) {
        try {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean != null) {
                if (basicResBean.isSuccess()) {
                    return getRealResBeanList(basicResBean.getResult(), cls);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serialises the untyped result back to JSON text and reads it again as cls, turning whatever
     * generic form Gson gave it into the requested bean. A null result becomes the text null and
     * so returns null.
     */
    public static <T> T getRealResBean(Object object, Class<T> cls) {
        try {
            String objectS = new Gson().toJson(object);
            return new Gson().fromJson(objectS, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> ArrayList<T> getRealResBeanList(Object object, Class<T> cls) {
        try {
            // Created before parsing so that an empty array yields an empty list, not null.
            ArrayList<T> list = new ArrayList<>();
            String objectS = new Gson().toJson(object);
            JsonElement mJson = new JsonParser().parse(objectS);
            // Throws when the result is not an array, such as a single object, and the catch then
            // returns null.
            JsonArray jsonArray = mJson.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                // Each element is converted on its own, and a JSON null element is added as a null
                // entry.
                T t = new Gson().fromJson(element, cls);
                list.add(t);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Callback for calls that return a device. In the callers here, devBean is non-null exactly
     * when haveSuccess is true.
     */
    public interface OnDevBeanListener {
        void result(boolean haveSuccess, String msg, DevBean devBean);
    }

    /**
     * Same contract as OnDevBeanListener, carrying the AppInfoBean from getAPPInfo.
     */
    public interface OnAppInfoBeanListener {
        void result(boolean haveSuccess, String msg, AppInfoBean appInfoBean);
    }
}

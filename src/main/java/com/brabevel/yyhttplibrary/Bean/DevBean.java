/*
 * Holds one device-and-user record as mutable state: device descriptors, the installed app's
 * identity, bound contact accounts, account credentials, and membership and points status. Every
 * field has a matching getter and setter that reads or assigns it directly, with no validation,
 * conversion or copying. Whatever a caller stores is exactly what the next caller reads back.
 * String fields start as null and numeric and boolean fields start at 0 or false, so an unset
 * value cannot be told apart from one that was reset to that default.
 */
package com.brabevel.yyhttplibrary.Bean;

public class DevBean {
    /**
     * Device descriptors are all free-form Strings, so size and OS values carry no numeric meaning
     * in this class and any parsing is left to the caller.
     */
    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;

    /**
     * App identity fields; app_store is grouped with them and is read and written the same way as
     * the rest.
     */
    private String app_store;
    private String app_name;
    private String app_packname;
    private String app_version_name;
    /**
     * The explicit 0 matches the int default, so a caller that stores 0 and one that never calls
     * setApp_version_code read back the same value.
     */
    private int app_version_code = 0;
    private String app_sign;

    /**
     * Bound contact and account identifiers are independent and optional, and each stays null
     * until its setter is called.
     */
    private String bind_phone;
    private String bind_email;
    private String bind_qq;
    private String bind_wx_id;
    private String bind_wx_url;
    private String bind_wx_nickname;
    private String bind_admin_id;
    private String bind_admin_name;

    //用户信息
    private String uuid;
    /**
     * Credentials are held exactly as passed to setUsername and setPassword; nothing in this class
     * transforms or checks them.
     */
    private String username;
    private String password;
    private String user_flag;
    private String icon;

    /**
     * Points, vip, enable and vip_level are set independently: setVip(true) leaves vip_level at 0
     * unless setVip_level is also called, and nothing here keeps the four consistent.
     */
    private int point = 0;
    private boolean vip = false;
    private boolean enable = false;
    private int vip_level = 0;
    /**
     * Every timestamp in this group is a String, so its format is whatever the producer supplied,
     * and ordering or comparing times needs parsing by the caller.
     */
    private String vip_start_time;
    private String vip_end_time;
    private String session_id;
    private String regist_time;
    private String regist_type;
    private String last_online_time;

    /**
     * Getters return the stored reference or primitive as is, null included.
     */
    public String getDev_id() {
        return dev_id;
    }

    /**
     * Setters assign without checks, and passing null clears the field.
     */
    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_brand() {
        return dev_brand;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getDev_os() {
        return dev_os;
    }

    public void setDev_os(String dev_os) {
        this.dev_os = dev_os;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }

    public String getApp_store() {
        return app_store;
    }

    public void setApp_store(String app_store) {
        this.app_store = app_store;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    /**
     * Any int is accepted, negatives included; there is no range check.
     */
    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_sign() {
        return app_sign;
    }

    public void setApp_sign(String app_sign) {
        this.app_sign = app_sign;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public String getBind_qq() {
        return bind_qq;
    }

    public void setBind_qq(String bind_qq) {
        this.bind_qq = bind_qq;
    }

    public String getBind_wx_id() {
        return bind_wx_id;
    }

    public void setBind_wx_id(String bind_wx_id) {
        this.bind_wx_id = bind_wx_id;
    }

    public String getBind_wx_url() {
        return bind_wx_url;
    }

    public void setBind_wx_url(String bind_wx_url) {
        this.bind_wx_url = bind_wx_url;
    }

    public String getBind_wx_nickname() {
        return bind_wx_nickname;
    }

    public void setBind_wx_nickname(String bind_wx_nickname) {
        this.bind_wx_nickname = bind_wx_nickname;
    }

    public String getBind_admin_id() {
        return bind_admin_id;
    }

    public void setBind_admin_id(String bind_admin_id) {
        this.bind_admin_id = bind_admin_id;
    }

    public String getBind_admin_name() {
        return bind_admin_name;
    }

    public void setBind_admin_name(String bind_admin_name) {
        this.bind_admin_name = bind_admin_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUser_flag() {
        return user_flag;
    }

    public void setUser_flag(String user_flag) {
        this.user_flag = user_flag;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPoint() {
        return point;
    }

    /**
     * Replaces the stored total rather than adding to it: setPoint(5) after setPoint(10) leaves 5,
     * not 15.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * The boolean getters use the is prefix, so JavaBeans-style tooling sees properties named vip
     * and enable.
     */
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_start_time() {
        return vip_start_time;
    }

    public void setVip_start_time(String vip_start_time) {
        this.vip_start_time = vip_start_time;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    /**
     * session_id is stored like any other String; nothing here expires, regenerates or compares
     * it.
     */
    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public String getRegist_type() {
        return regist_type;
    }

    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }

    public String getLast_online_time() {
        return last_online_time;
    }

    public void setLast_online_time(String last_online_time) {
        this.last_online_time = last_online_time;
    }
}

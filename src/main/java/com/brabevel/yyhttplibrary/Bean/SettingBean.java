/*
 * Describes one setting entry scoped by app and device identity, holding its key, detail, time and
 * value as Strings.
 */
package com.brabevel.yyhttplibrary.Bean;

public class SettingBean {
    private String setting_id;
    private String setting_type;
    private String setting_name;
    private String app_packname;
    private String app_name;
    private String app_version_name;
    private int app_version_code= 0;
    private String app_sign;

    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;
    private String app_store;

    private String setting_key;
    private String setting_detail;
    private String setting_time;
    /**
     * setting_value is a String, so a typed value must be converted by the caller.
     */
    private String setting_value;


}

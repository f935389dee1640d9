/*
 * Describes a named, typed group tied to the app and device identity fields used throughout these
 * beans. group_time is kept as a String, and app_version_code starts at 0.
 */
package com.brabevel.yyhttplibrary.Bean;

public class GroupBean {
    private String group_id;
    private String group_name;
    private String group_type;
    private String app_name;
    private String app_packname;
    private String app_version_name;
    private int app_version_code= 0;
    private String app_sign;
    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;
    private String app_store;

    private String group_time;

}

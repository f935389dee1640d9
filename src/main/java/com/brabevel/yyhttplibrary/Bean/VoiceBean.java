/*
 * Describes one voice entry whose id, time and message are all Strings. It also carries the app
 * and device identity fields shared with the other beans, with app_version_code starting at 0.
 */
package com.brabevel.yyhttplibrary.Bean;

public class VoiceBean {
    private String voice_id;
    private String voice_time;
    private String voice_msg;
    private String app_name;
    private String app_packname;
    private String app_version_name;
    private int app_version_code= 0;
    private String app_sign;
    private String app_store;

    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;


}

/*
 * Describes one user suggestion with its title, detail and url, the app and device it came from,
 * and a review result.
 */
package com.brabevel.yyhttplibrary.Bean;

public class SuggestionBean {
    private String suggestion_id;
    private String suggestion_type;
    private String suggestion_time;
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

    private String suggestion_title;
    private String suggestion_detail;
    private String suggestion_url;

    /**
     * The review url, time and message are Strings, and check_state is an int that starts at 0.
     */
    private String check_url;
    private String check_time;
    private String check_msg;
    private int check_state= 0;




}

/*
 * Holds one comment record as plain private fields with no methods: app identity and version,
 * device details, comment text and time, the int comment_start, check state and message, and ids.
 */
package com.brabevel.yyhttplibrary.Bean;

public class CommentBean {
    private String app_packname;
    private String app_name;
    private int app_version_code;
    private String app_version_name;
    private String app_sign;
    private String app_store;
    private String dev_model;
    private String dev_os;
    private String dev_size;
    private String comment_time;
    private String comment_msg;
    private int comment_start;
    private String dev_id;
    private String dev_brand;
    private int comment_check_state;
    private String comment_check_msg;
    private String comment_id;
    private String bind_obj_id;
}

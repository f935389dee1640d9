/*
 * Describes one message for an app: its type and title, an active window whose start and end are
 * Strings, detail content in three forms, and a target flag and id.
 */
package com.brabevel.yyhttplibrary.Bean;

public class MsgBean {

    private String msg_id;
    private String msg_type;
    private String msg_title;
    private String app_name;
    private String app_packname;
    private String app_version_name;
    private int app_version_code= 0;
    private String app_store;
    /**
     * read_flag is an int starting at 0 rather than a boolean.
     */
    private int read_flag= 0;

    private String msg_start_time;
    private String msg_end_time;
    private String msg_detail_markdown;
    private String msg_detail_text;
    private String msg_detail_url;
    private String msg_target_flag;
    private String msg_target_id;
}

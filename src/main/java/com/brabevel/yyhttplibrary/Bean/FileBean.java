/*
 * Describes one file entry together with the app and device it came from, its content and sharing
 * details, and its download, comment, action, point and review counters. Numeric counters start at
 * 0 and every other field starts as null.
 */
package com.brabevel.yyhttplibrary.Bean;

public class FileBean {
    private String file_id;
    private String app_name;
    private String app_packname;
    private String app_version_name;
    private int app_version_code = 0;
    private String app_sign;
    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;
    private String app_store;
    private String file_name;

    private String file_upload_time;
    private String file_path;
    private String file_type;
    private String file_size;
    private String file_icon;
    private String file_detail_text;
    private String file_detail_url;
    private String file_detail_img;
    /**
     * file_start_num is a String, unlike the int counters that follow, so it gets no numeric
     * default.
     */
    private String file_start_num;
    private int file_down_num = 0;
    private int file_comment_num = 0;
    private int file_action_num = 0;
    private int file_point = 0;
    private int file_enable_down = 0;

    private String file_share_type;
    private String file_password;
    private String file_off_time;
    /**
     * The review state starts at 0, and its message is a separate String that stays null until
     * set.
     */
    private int file_check_state = 0;
    private String file_check_msg;

}

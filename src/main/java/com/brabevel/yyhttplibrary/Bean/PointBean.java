/*
 * Describes one points record: its type, name, amount, time, detail, a count type, and a state
 * with its message, plus app and device identity.
 */
package com.brabevel.yyhttplibrary.Bean;

public class PointBean {
    private String point_id;
    private String point_type;
    private String point_name;
    /**
     * point_num, point_count_type and point_state are ints starting at 0, while point_state_msg
     * stays null until set.
     */
    private int point_num= 0;
    private String point_time;
    private String point_detail;
    private int point_count_type= 0;
    private int point_state= 0;
    private String point_state_msg;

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


}

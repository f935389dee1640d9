/*
 * Describes one help entry with a group link, title, icon, detail content in three forms, a sort
 * value and a state. Both sort and state start at 0.
 */
package com.brabevel.yyhttplibrary.Bean;

public class HelpBean {
    private String help_id;
    private String app_name;
    private String app_packname;
    private String app_version;
    private String app_sign;
    private String help_group_id;
    private String help_group_name;
    private String help_title;
    private String help_icon;

    /**
     * help_add_time is an int starting at 0, unlike the String times in the other beans.
     */
    private int help_add_time = 0;

    private String help_detail_markdonw;
    private String help_detail_text;
    private String help_detail_url;

    private int help_sort = 0;
    private int help_state = 0;


}

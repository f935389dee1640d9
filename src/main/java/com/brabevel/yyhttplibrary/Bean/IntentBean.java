/*
 * Describes one intent definition: display names, a level, a group link, regex and keyword
 * matching data, four limit flags, examples and detail content, app identity, creator, and two
 * status flags. Int fields start at 0 and boolean fields start at false.
 */
package com.brabevel.yyhttplibrary.Bean;

public class IntentBean {
    private String intent_id;
    private String intent_name;
    private String intent_showname;
    private int intent_level= 0;
    private String group_id;
    private String group_name;
    /**
     * intent_regex is kept as a raw String, and nothing here compiles or checks it.
     */
    private String intent_regex;
    private String intent_keyword;
    private boolean limit_vip= false;
    private boolean limit_packname= false;
    private boolean limit_android_os= false;
    private boolean limit_as= false;
    private String intent_example;

    private String intent_detail;
    private String demo_text;
    private String demo_markdown;
    private String demo_url;
    private String intent_detail_json;

    private String app_name;
    private String app_packname;
    private String app_version_name;
    private int app_version_code= 0;

    private String create_user;
    private String create_time;
    private boolean has_value= false;
    private boolean is_hot= false;

}

/*
 * Carries an app's record as a JavaBean: name, package, tag and download url, a vip flag and ad
 * type, ad ids, upgrade details with tags, and vip figures. Every field has a public getter and
 * setter that simply read or assign it, with no checks, defaults or copying. A null, empty or
 * out-of-range value therefore passes straight through, and callers must validate what they read.
 */
package com.brabevel.yyhttplibrary.Bean;

public class AppInfoBean {
    private String app_name;
    private String app_packname;
    private String app_tag;
    private String app_download_url;
    /**
     * Defaults to false until setIsvip is called.
     */
    private boolean isvip;
    /**
     * A plain int that stays 0 until setAdtype is called.
     */
    private int adtype;
    //    广告id
    private String t_app_id;
    /**
     * The t_ and g_ groups each hold an app id, a splash id and five reward ids. All are strings
     * that stay null until set.
     */
    private String t_splash_id;
    private String t_reward_id01;
    private String t_reward_id02;
    private String t_reward_id03;
    private String t_reward_id04;
    private String t_reward_id05;
    private String g_app_id;
    private String g_splash_id;
    private String g_reward_id01;

    private String g_reward_id02;
    private String g_reward_id03;
    private String g_reward_id04;
    private String g_reward_id05;
    //     升级逻辑
    private String app_version_name;
    /**
     * The version code and name are set separately, so nothing keeps them consistent. The code
     * starts at 0.
     */
    private int app_version_code;
    private String app_verstion_text;
    /**
     * Six update tag strings, each with its own accessor pair; none is derived from another.
     */
    private String update_tag_mi;
    private String update_tag_hw;
    private String update_tag_op;
    private String update_tag_vv;


    private String update_tag_tt;

    private String update_tag_other;


    /**
     * Each vip int has an _old partner. All start at 0 and are set one at a time.
     */
    private int vip_day;
    private int vip_day_old;
    private int vip_month;
    private int vip_month_old;
    private int vip_year;
    private int vip_year_old;
    private int vip_ever;
    private int vip_ever_old;


    /**
     * Returns the stored reference as is, or null if it was never set.
     */
    public String getApp_name() {
        return app_name;
    }

    /**
     * Assigns without a null check, so passing null clears the name.
     */
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_tag() {
        return app_tag;
    }

    public void setApp_tag(String app_tag) {
        this.app_tag = app_tag;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    /**
     * The t_ and g_ accessors below all share one shape: each getter returns its field and each
     * setter overwrites it.
     */
    public String getT_app_id() {
        return t_app_id;
    }

    public void setT_app_id(String t_app_id) {
        this.t_app_id = t_app_id;
    }

    public String getT_splash_id() {
        return t_splash_id;
    }

    public void setT_splash_id(String t_splash_id) {
        this.t_splash_id = t_splash_id;
    }

    public String getT_reward_id01() {
        return t_reward_id01;
    }

    public void setT_reward_id01(String t_reward_id01) {
        this.t_reward_id01 = t_reward_id01;
    }

    public String getT_reward_id02() {
        return t_reward_id02;
    }

    public void setT_reward_id02(String t_reward_id02) {
        this.t_reward_id02 = t_reward_id02;
    }

    public String getT_reward_id03() {
        return t_reward_id03;
    }

    public void setT_reward_id03(String t_reward_id03) {
        this.t_reward_id03 = t_reward_id03;
    }

    public String getT_reward_id04() {
        return t_reward_id04;
    }

    public void setT_reward_id04(String t_reward_id04) {
        this.t_reward_id04 = t_reward_id04;
    }

    public String getT_reward_id05() {
        return t_reward_id05;
    }

    public void setT_reward_id05(String t_reward_id05) {
        this.t_reward_id05 = t_reward_id05;
    }

    public String getG_app_id() {
        return g_app_id;
    }

    public void setG_app_id(String g_app_id) {
        this.g_app_id = g_app_id;
    }

    public String getG_splash_id() {
        return g_splash_id;
    }

    public void setG_splash_id(String g_splash_id) {
        this.g_splash_id = g_splash_id;
    }

    public String getG_reward_id01() {
        return g_reward_id01;
    }

    public void setG_reward_id01(String g_reward_id01) {
        this.g_reward_id01 = g_reward_id01;
    }

    public String getG_reward_id02() {
        return g_reward_id02;
    }

    public void setG_reward_id02(String g_reward_id02) {
        this.g_reward_id02 = g_reward_id02;
    }

    public String getG_reward_id03() {
        return g_reward_id03;
    }

    public void setG_reward_id03(String g_reward_id03) {
        this.g_reward_id03 = g_reward_id03;
    }

    public String getG_reward_id04() {
        return g_reward_id04;
    }

    public void setG_reward_id04(String g_reward_id04) {
        this.g_reward_id04 = g_reward_id04;
    }

    public String getG_reward_id05() {
        return g_reward_id05;
    }

    public void setG_reward_id05(String g_reward_id05) {
        this.g_reward_id05 = g_reward_id05;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    /**
     * Returns 0 when no version code was ever set, because int fields start at 0.
     */
    public int getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public String getApp_verstion_text() {
        return app_verstion_text;
    }

    public void setApp_verstion_text(String app_verstion_text) {
        this.app_verstion_text = app_verstion_text;
    }

    /**
     * The is prefix is put on a field already named isvip, giving isIsvip. Bean introspection
     * still reports the property as isvip.
     */
    public boolean isIsvip() {
        return isvip;
    }

    public void setIsvip(boolean isvip) {
        this.isvip = isvip;
    }

    /**
     * Vip getters and setters come in plain and _old pairs. Setting one never changes its partner.
     */
    public int getVip_day() {
        return vip_day;
    }

    public void setVip_day(int vip_day) {
        this.vip_day = vip_day;
    }

    public int getVip_day_old() {
        return vip_day_old;
    }

    public void setVip_day_old(int vip_day_old) {
        this.vip_day_old = vip_day_old;
    }

    public int getVip_month() {
        return vip_month;
    }

    public void setVip_month(int vip_month) {
        this.vip_month = vip_month;
    }

    public int getVip_month_old() {
        return vip_month_old;
    }

    public void setVip_month_old(int vip_month_old) {
        this.vip_month_old = vip_month_old;
    }

    public int getVip_year() {
        return vip_year;
    }

    public void setVip_year(int vip_year) {
        this.vip_year = vip_year;
    }

    public int getVip_year_old() {
        return vip_year_old;
    }

    public void setVip_year_old(int vip_year_old) {
        this.vip_year_old = vip_year_old;
    }

    public int getVip_ever() {
        return vip_ever;
    }

    public void setVip_ever(int vip_ever) {
        this.vip_ever = vip_ever;
    }

    public int getVip_ever_old() {
        return vip_ever_old;
    }

    public void setVip_ever_old(int vip_ever_old) {
        this.vip_ever_old = vip_ever_old;
    }

    /**
     * Each update tag getter returns null until its setter runs. The setters accept any string,
     * including an empty one.
     */
    public String getUpdate_tag_hw() {
        return update_tag_hw;
    }

    public void setUpdate_tag_hw(String update_tag_hw) {
        this.update_tag_hw = update_tag_hw;
    }

    public String getUpdate_tag_mi() {
        return update_tag_mi;
    }

    public void setUpdate_tag_mi(String update_tag_mi) {
        this.update_tag_mi = update_tag_mi;
    }

    public String getUpdate_tag_op() {
        return update_tag_op;
    }

    public void setUpdate_tag_op(String update_tag_op) {
        this.update_tag_op = update_tag_op;
    }

    public String getUpdate_tag_vv() {
        return update_tag_vv;
    }

    public void setUpdate_tag_vv(String update_tag_vv) {
        this.update_tag_vv = update_tag_vv;
    }

    public String getUpdate_tag_tt() {
        return update_tag_tt;
    }

    public void setUpdate_tag_tt(String update_tag_tt) {
        this.update_tag_tt = update_tag_tt;
    }

    /**
     * update_tag_other has the same plain accessor pair as the named tags. Nothing here falls back
     * to it when another tag is null.
     */
    public String getUpdate_tag_other() {
        return update_tag_other;
    }

    public void setUpdate_tag_other(String update_tag_other) {
        this.update_tag_other = update_tag_other;
    }
}

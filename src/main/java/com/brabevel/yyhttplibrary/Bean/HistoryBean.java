/*
 * Records one history event with its type, time, name and detail, plus the device and app it came
 * from. Every field has a getter and setter that read or assign it directly, with no validation or
 * copying. As a result, null round-trips unchanged.
 */
package com.brabevel.yyhttplibrary.Bean;

public class HistoryBean {
    private String history_id;
    private String history_type;

    /**
     * history_time is a String, so its format is whatever the producer stored, and sorting events
     * by time needs parsing first.
     */
    private String history_time;
    private String history_name;
    private String history_detail;

    /**
     * The device fields here are dev_factory and dev_ip, where DevBean has dev_brand and dev_size.
     * Copying device data between the two needs those fields mapped by hand.
     */
    private String dev_id;
    private String dev_factory;
    private String dev_model;
    private String dev_os;
    private String dev_ip;

    private String app_name;
    private String app_packname;
    private String app_version_name;
    /**
     * Starts at 0, the same value a caller reads when it never set a version code.
     */
    private int app_version_code = 0;
    private String app_sign;

    public String getHistory_id() {
        return history_id;
    }

    /**
     * Setters replace the current value without checks, and passing null clears it.
     */
    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public String getHistory_type() {
        return history_type;
    }

    public void setHistory_type(String history_type) {
        this.history_type = history_type;
    }

    public String getHistory_time() {
        return history_time;
    }

    public void setHistory_time(String history_time) {
        this.history_time = history_time;
    }

    public String getHistory_name() {
        return history_name;
    }

    public void setHistory_name(String history_name) {
        this.history_name = history_name;
    }

    public String getHistory_detail() {
        return history_detail;
    }

    public void setHistory_detail(String history_detail) {
        this.history_detail = history_detail;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_factory() {
        return dev_factory;
    }

    public void setDev_factory(String dev_factory) {
        this.dev_factory = dev_factory;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getDev_os() {
        return dev_os;
    }

    public void setDev_os(String dev_os) {
        this.dev_os = dev_os;
    }

    /**
     * Returns the stored String with no parsing or format check.
     */
    public String getDev_ip() {
        return dev_ip;
    }

    public void setDev_ip(String dev_ip) {
        this.dev_ip = dev_ip;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_sign() {
        return app_sign;
    }

    public void setApp_sign(String app_sign) {
        this.app_sign = app_sign;
    }
}

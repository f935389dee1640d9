/*
 * Holds one registration record made up of device descriptors, the app's identity and store, and
 * the registration time and type. Each of its fields also appears in DevBean with the same name
 * and type. Every getter and setter reads or assigns its field directly with no checks.
 */
package com.brabevel.yyhttplibrary.Bean;

public class RegistBean {
    private String dev_id;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;

    private String app_store;

    private String app_name;
    private String app_packname;
    private String app_version_name;

    /**
     * Starts at 0, so a version code of 0 reads the same as one that was never set.
     */
    private int app_version_code = 0;
    private String app_sign;

    /**
     * Registration time and type are both Strings, and nothing here checks their format.
     */
    private String regist_time;
    private String regist_type;

    public String getDev_id() {
        return dev_id;
    }

    /**
     * Setters assign without checks, and passing null clears the field.
     */
    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_brand() {
        return dev_brand;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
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

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }

    public String getApp_store() {
        return app_store;
    }

    public void setApp_store(String app_store) {
        this.app_store = app_store;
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

    public String getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public String getRegist_type() {
        return regist_type;
    }

    /**
     * Stores the value as given, with no check against any fixed set of types.
     */
    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }
}

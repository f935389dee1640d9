/*
 * Describes one order with its naming, payment fields, parent link, trade identifiers and state,
 * and the app and device that placed it.
 */
package com.brabevel.yyhttplibrary.Bean;

public class OrderBean {
    private String order_id;
    private String order_type;
    private String order_name;
    private String app_id;
    private String app_pay_level;
    /**
     * app_pay_money is a String, while total and payer_total below are ints starting at 0. Amounts
     * therefore appear in two representations within the same bean.
     */
    private String app_pay_money;
    private String app_pay_msg;

    private String order_time;
    private String order_detail;

    private String parent_id;
    private String out_trade_no;
    private String transaction_id;
    private String trade_type;
    private String trade_state;
    private String success_time;
    private String company;
    private int total= 0;
    private int payer_total= 0;
    private String prepay_id;
    /**
     * res_state starts at 0, like every other int field here.
     */
    private int res_state= 0;
    private String attach;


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

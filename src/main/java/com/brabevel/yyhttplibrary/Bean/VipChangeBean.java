/*
 * Pairs a source device and a destination device under one user email. It also carries a payment
 * image reference and a review time, message and state, with the state starting at 0.
 */
package com.brabevel.yyhttplibrary.Bean;

public class VipChangeBean {
    private String change_id;
    private String change_time;
    private String user_email;

    private String src_dev_id;
    private String src_dev_brand;
    private String src_dev_model;
    private String src_dev_os;

    private String des_dev_id;
    private String des_dev_brand;
    private String des_dev_model;
    private String des_dev_os;
    private String pay_img;

    private String check_time;
    private String check_msg;
    private int check_state= 0;



}

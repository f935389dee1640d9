/*
 * Pairs a TopClickType with a message string; both are mutable through setters, and the class has
 * no other behavior.
 */
package com.brabevel.yydoubleclick.As;

public class TopClickTypeBean {

    private TopClickType mTopClickType;
    private String msg;

    public TopClickTypeBean(TopClickType topClickType,String msg) {
        this.mTopClickType = topClickType;
        this.msg=msg;
    }

    public TopClickType getTopClickType() {
        return mTopClickType;
    }

    public void setTopClickType(TopClickType topClickType) {
        mTopClickType = topClickType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

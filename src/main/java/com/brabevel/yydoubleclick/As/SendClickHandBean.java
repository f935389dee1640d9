/*
 * Holds the click list that AutoThread reads once at the start of its run; the setter swaps the
 * list reference.
 */
package com.brabevel.yydoubleclick.As;

import java.util.List;

public class SendClickHandBean {

    private List<ClickHandBean> mClickHandBeanList;

    public SendClickHandBean(List<ClickHandBean> mClickHandBeanList) {
        this.mClickHandBeanList = mClickHandBeanList;
    }

    public List<ClickHandBean> getClickHandBeanList() {
        return mClickHandBeanList;
    }

    public void setClickHandBeanList(List<ClickHandBean> clickHandBeanList) {
        mClickHandBeanList = clickHandBeanList;
    }
}

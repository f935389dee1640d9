package com.brabevel.yydoubleclick.Bean.SQL;

import android.text.TextUtils;

import com.brabevel.yydoubleclick.Bean.UrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作的参数，以json存在BindBean的M_VALUE_BEAN列
 */
public class ValueBean {
    private String value;
    private boolean open;
    private int progress;
    private String packName;
    private String activityName;
    private List<UrlBean> urlBeanList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<UrlBean> getUrlBeanList() {
        return urlBeanList;
    }

    public void setUrlBeanList(List<UrlBean> urlBeanList) {
        this.urlBeanList = urlBeanList;
    }

    /**
     * 动作面板上显示的说明：参数值、分享目标或启用的搜索引擎
     */
    public String getRemark() {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (!TextUtils.isEmpty(packName)) {
            return packName + "/" + activityName;
        }
        if (urlBeanList != null) {
            List<String> names = new ArrayList<>();
            for (UrlBean urlBean : urlBeanList) {
                if (urlBean.isEnable()) {
                    names.add(urlBean.getSearchEnum().getName());
                }
            }
            return TextUtils.join("、", names);
        }
        return null;
    }
}

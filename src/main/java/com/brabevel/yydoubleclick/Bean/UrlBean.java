package com.brabevel.yydoubleclick.Bean;

import com.brabevel.yydoubleclick.Tool.Search.SearchEnum;

/**
 * 快捷搜索的一个搜索引擎及其是否启用
 */
public class UrlBean {
    private SearchEnum searchEnum;
    private boolean enable;
    private int idx;

    public UrlBean(SearchEnum searchEnum, boolean enable, int idx) {
        this.searchEnum = searchEnum;
        this.enable = enable;
        this.idx = idx;
    }

    public SearchEnum getSearchEnum() {
        return searchEnum;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

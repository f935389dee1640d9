/*
 * Notification kinds, each with a display name and an id; CutNotic's id 6001 is what NoticManager
 * passes to the notification SDK, and its constant name forms the preference key.
 */
package com.brabevel.yydoubleclick.Wall;

public enum  NoticEnum {
    CutNotic("通知栏工具", 6001);
    private String name;
    private int noticID;

    NoticEnum(String name, int noticID) {
        this.name = name;
        this.noticID = noticID;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters change the single shared enum constant for the whole process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getNoticID() {
        return noticID;
    }

    public void setNoticID(int noticID) {
        this.noticID = noticID;
    }
}

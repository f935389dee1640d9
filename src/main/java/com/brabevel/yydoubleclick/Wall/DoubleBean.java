package com.brabevel.yydoubleclick.Wall;

/**
 * 双击桌面的事件，left：点在屏幕左半边
 */
public class DoubleBean {
    private boolean left;

    public DoubleBean(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }
}

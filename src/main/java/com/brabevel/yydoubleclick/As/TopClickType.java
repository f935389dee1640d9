package com.brabevel.yydoubleclick.As;

public enum TopClickType {
    //暂停
    PAUSE,
    //恢复
    RESUME,
    //退出
    EXIT,
    //显示
    SHOW
}

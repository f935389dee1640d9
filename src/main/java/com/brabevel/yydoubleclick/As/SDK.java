package com.brabevel.yydoubleclick.As;

/**
 * 变量储存类
 * */
public class SDK {
    /**
     * 动作总数
     * */
    public static int allNum = 1;
    /***
     * 当前到第几个动作
     * */
    public static int nowNum = 1;

    /**
     * 暂停变量
     * */
    //默认不暂停
    public static boolean pause = false;

}

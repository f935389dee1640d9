package com.brabevel.yydoubleclick.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeUtils {
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * 唯一ID：毫秒时间加序号，同一毫秒内也不重复
     */
    public static String createID() {
        return format("yyyyMMddHHmmssSSS") + String.format(Locale.US, "%03d", SEQ.getAndIncrement() % 1000);
    }

    /**
     * 动作的创建时间
     */
    public static String createActionID() {
        return getTime();
    }

    public static String getPayID() {
        return format("yyyyMMddHHmmss");
    }

    public static String getTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}

/*
 * Produces random integers, alphanumeric strings and sets of distinct integers. getRandomSet
 * replaces a static set and putNum fills it, so the returned set is the object the class holds
 * until the next call.
 */
package com.brabevel.yydoubleclick.Util;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RandomUtil {

    /**
     * 产生两个数之间的随机数，取值范围 [min, max)
     *
     * @param min
     * @param max
     * @return
     */
    public static int getRandomNum(int min, int max) {
        // nextInt throws when max - min is not positive; for min 3 and max 7 it yields 0..3, plus
        // 3 gives 3..6.
        return new Random().nextInt(max - min) + min;

    }

    /**
     * 获取指定长度的随机字符串
     *
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 62 is the length of chars (26 + 26 + 10), so every drawn index is valid.
            int number = random.nextInt(62);
            sb.append(chars.charAt(number));
        }
        return sb.toString();
    }

    private static Set<Integer> integerSet;

    /**
     * 获取 count 个不重复的随机数，取值范围 [0, max)；count 大于 max 时只有 max 个
     */
    public static Set<Integer> getRandomSet(int count, int max) {
        integerSet = new HashSet<Integer>();
        putNum(count, max);
        return integerSet;
    }

    /**
     * 获取数加到set<>里
     */
    private static void putNum(int count, int max) {
        // The target min(count, max) lets the loop end even when count exceeds max, since only max
        // distinct values exist; with max 0 or a negative count the target is at most 0 and no
        // random call is made.
        while (integerSet.size() < Math.min(count, max)) {
            int num = getRandomNum(0, max);
            if (!integerSet.contains(num)) {
                integerSet.add(num);
            }
        }
    }
}

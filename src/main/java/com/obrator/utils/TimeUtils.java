/*
 * Unix time in whole seconds, truncated, so 1999 ms gives 1.
 */
package com.obrator.utils;

public class TimeUtils {

    public static long getCurrentTimeInSecond() {
        return System.currentTimeMillis() / 1000;
    }
}

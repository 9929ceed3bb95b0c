/*
 * Whitespace-only text counts as non-empty here, and trim needs non-null text.
 */
package com.obrator.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String trim(String text) {
        return text.trim();
    }
}

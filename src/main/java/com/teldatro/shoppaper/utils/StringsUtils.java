package com.teldatro.shoppaper.utils;

public class StringsUtils {

    /**
     * true for null, empty or white space only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}

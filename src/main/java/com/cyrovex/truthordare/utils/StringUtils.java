package com.cyrovex.truthordare.utils;

public class StringUtils {

    // null for a missing, empty or blank text
    public static String nullIfEmpty(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }
}

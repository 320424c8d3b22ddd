package com.syvovia.library.baseutils;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public class Validate {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    /**
     * True for null, and for an object whose text is empty or "null".
     */
    public static boolean isEmptyOrStrEmpty(Object o) {
        return o == null || o.toString().trim().length() == 0 || "null".equals(o.toString());
    }

    /**
     * The string itself, or "" for null.
     */
    public static String isEmptyReturnStr(String s) {
        return s == null ? "" : s;
    }
}

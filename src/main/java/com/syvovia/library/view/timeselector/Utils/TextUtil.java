/*
 * Treats null and zero-length strings as empty; a string of spaces counts as content.
 */
package com.syvovia.library.view.timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

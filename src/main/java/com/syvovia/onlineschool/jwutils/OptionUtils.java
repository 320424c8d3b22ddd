/*
 * Converts option indexes to letters and compares answers as sorted letter sets.
 */
package com.syvovia.onlineschool.jwutils;

import java.util.Arrays;

/**
 * 选项序号和答案
 */
public class OptionUtils {

    /** 选项序号转字母："0"转"A"，"1"转"B" */
    public static String numberToLetter(String number) {
        // Example: "2" gives "C"; text that is not a number throws NumberFormatException.
        return String.valueOf((char) ('A' + Integer.parseInt(number)));
    }

    /** 学生答案和正确答案是否一致：只比较选中的字母，不管顺序和逗号，如"B,A"与"AB"一致 */
    public static boolean sdsa(String studentAnswer, String answer) {
        if (studentAnswer == null || answer == null) {
            return false;
        }
        return letters(studentAnswer).equals(letters(answer));
    }

    private static String letters(String answer) {
        // Two answers with no letters at all both reduce to an empty string and count as equal.
        char[] chars = answer.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}

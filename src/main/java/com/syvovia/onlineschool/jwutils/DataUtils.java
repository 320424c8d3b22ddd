/*
 * Maps the numeric question type to its Chinese label through a switch; any value outside 1 to 4
 * gives an empty string, not an error.
 */
package com.syvovia.onlineschool.jwutils;

/**
 * 题库数据转换
 */
public class DataUtils {

    /** 题型：1单选题 2多选题 3判断题 4简答题 */
    public static String getQuestionType(int type) {
        switch (type) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 4:
                return "简答题";
            default:
                return "";
        }
    }
}

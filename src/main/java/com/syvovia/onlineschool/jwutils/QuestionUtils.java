/*
 * Static helpers for quiz screens: counting answered questions and formatting a number of seconds
 * as minutes and seconds.
 */
package com.syvovia.onlineschool.jwutils;

import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;

import java.util.List;

public class QuestionUtils {


    /**
     * A question counts as answered when Validate.isEmpty says its student answer is not empty; an
     * empty list gives 0.
     */
    public static int getStudentAnswerNum(List<TKQIoList> questions) {

        int num = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (!Validate.isEmpty(questions.get(i).getStudentAnswer())) {
                num++;
            }


        }
        return num;
    }

    /**
     * 把秒数转换为 x分x秒 字符串，type 为 "1" 时格式为 x:xx
     */
    public static String formatLongToTimeStr(int mss, String type) {
        // Minutes are not padded or capped; for example 125 gives "2:05" or "2分05秒", 45 gives
        // "0:45", and 3600 gives "60:00".
        int minutes = 0;
        int seconds = mss;
        if (mss >= 60) {
            minutes = mss / 60;
            seconds = mss % 60;
        }
        String times = minutes + "";


        // Seconds below 10 get a leading zero so the seconds part always has two digits.
        if (seconds<10){
            if ("1".equals(type)){
                times=times+":"+"0"+seconds;

            }else {
                times=times+"分"+"0"+seconds+"秒";
            }

        }else {
            if ("1".equals(type)){
                times=times+":"+seconds;

            }else {
                times=times+"分"+seconds+"秒";
            }
        }


        return times;
    }

    /**
     * 把秒数转换为 x:xx（分:秒）字符串
     */
    public static String formatLongToTimeStr(int mss ) {
        int minutes = 0;
        int seconds = mss;

        if (mss >= 60) {
            minutes = mss / 60;
            seconds = mss % 60;
        }
        String times = minutes + "";


        if (seconds<10){

                times=times+":"+"0"+seconds;

        }else {

                times=times+":"+seconds;
        }


        return times;
    }
}

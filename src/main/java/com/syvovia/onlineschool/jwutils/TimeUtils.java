/*
 * Time helpers that use the fixed GMT+08:00 zone. getNowTime and getTimeDifference also set it as
 * the process default zone. That changes how getNowTime1 and every other default-zone formatter in
 * the app behave afterwards.
 */
package com.syvovia.onlineschool.jwutils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Returns the current time in the pattern yyyyMMdd HH:mm, which is the same pattern
     * getTimeDifference expects to parse.
     */
    public static String getNowTime(){
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        TimeZone.setDefault(tz);// 设置时区
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyyMMdd HH:mm");
        format.setTimeZone(tz);
        Date currentTime = new Date(System.currentTimeMillis());// 获取当前时间
        String date = format.format(currentTime);

        return date;
    }

    /**
     * Uses the default time zone, which is GMT+08:00 only if one of the other methods has already
     * run.
     */
    public static String getNowTime1(){

        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());// 获取当前时间
        String date = format.format(currentTime);

        return date;
    }

    /**
     * Parses time in the yyyyMMdd HH:mm pattern as GMT+08:00 and takes the whole minutes since
     * then, truncated. It returns true only when that count is strictly greater than MM. For
     * example, 61 minutes 59 seconds with MM 60 gives 61, so true, while exactly 60 gives false.
     * An unparseable string gives false.
     */
    public static  Boolean getTimeDifference(String time, int MM,String questionTime) {
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        TimeZone.setDefault(tz);// 设置时区
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyyMMdd HH:mm");
        format.setTimeZone(tz);
        Date currentTime = new Date(System.currentTimeMillis());// 获取当前时间

        Log.d("tag","当前查看作业时间是==========="+format.format(currentTime));
        try {
            Date answerTime = format.parse(time);
            long diff = currentTime.getTime() - answerTime.getTime();//时间差,单位:毫秒
            Long m = diff / 1000 / 60;//转换为分钟
            int mResult = new Long(m).intValue();
            Log.d("tag","查看作业时间差是==========="+mResult);
            if (mResult > MM
            ){

                return true;
            }else {

                return false;
            }

        }catch (ParseException e) {
            e.printStackTrace();
        }
        return false;

    }
}

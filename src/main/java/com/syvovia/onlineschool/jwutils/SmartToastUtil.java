/*
 * Offers a toast set-up entry point that currently does nothing with its context or app ID.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;

public class SmartToastUtil {
    public static void initSmartToast(Context context,String appId) {
    }
}

/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package com.syvovia.onlineschool.GreenDaoMode;

public class DownLoadVideoBean {
}

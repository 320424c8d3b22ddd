/*
 * Declares one no-argument callback that implementers run when notified of a click.
 */
package com.syvovia.onlineschool.jwwidget;

/**
 * Dialog点击事件的接口
 */
public interface DialogListener {
    void handleMessage();
}

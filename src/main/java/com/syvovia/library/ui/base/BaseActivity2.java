package com.syvovia.library.ui.base;

/**
 * Base screen like BaseActivity1, for screens that set their own status bar.
 */
public abstract class BaseActivity2 extends BaseActivity1 {
}

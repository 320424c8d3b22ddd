// Stand-in for OkGo's Progress (com.lzy.okgo.model): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** 0 to 1. */
    public float fraction;
}

// Stand-in for Polyv's PolyvResponseBean (com.easefun.polyv.foundationsdk.net): a failed answer.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
}

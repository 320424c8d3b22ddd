package com.syvovia.library.net;

/**
 * Requests to the admin paths, with NovateUtils' address, headers and reply handling.
 */
public class InterFaceUtils1 extends NovateUtils {

    private static InterFaceUtils1 instance;

    public static InterFaceUtils1 getInstance() {
        if (instance == null) {
            instance = new InterFaceUtils1();
        }
        return instance;
    }
}

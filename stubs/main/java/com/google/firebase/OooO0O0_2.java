// stand-in: the app's string decoder is not available; returns an empty string for every input
package com.google.firebase;

public final class OooO0O0_2 {
    public static String OooOOO0(byte[] a, byte[] b) {
        return "";
    }
}

// Stand-in for Google Mobile Ads (an ad service that never fills): the load error a listener gets.
package com.google.android.gms.ads;

public class LoadAdError {
    /**
     * Drops the code; the real error keeps it.
     */
    public LoadAdError(int code) {
    }
}

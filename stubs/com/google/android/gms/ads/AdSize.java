// Stand-in for Google Mobile Ads (an ad service that never fills): the banner size.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Has no size here, unlike the real 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}

// Stand-in for Facebook Audience Network (an ad service that never fills): the banner size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}

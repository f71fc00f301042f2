// Stand-in for Google Mobile Ads (an ad service that never fills): start-up has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}

// Stand-in for Facebook Audience Network (an ad service that never fills): start-up has nothing to
// do.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

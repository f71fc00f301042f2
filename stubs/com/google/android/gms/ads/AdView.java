// Stand-in for Google Mobile Ads (an ad service that never fills): the banner is a plain empty
// view, and loading it fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing here, unlike the real banner.
     */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for Facebook Audience Network (an ad service that never fills): the banner is a plain
// empty view, and loading it fills nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}

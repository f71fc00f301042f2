// Stand-in for Google Mobile Ads (an ad service that never fills): every load answers on the main
// looper that it failed (onAdFailedToLoad(int), then onAdFailedToLoad(LoadAdError)); nothing is
// ever loaded, so show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                l.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL));
            }
        });
    }

    /**
     * Always false here, unlike the real one after a load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

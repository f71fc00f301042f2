// Stand-in for Google Mobile Ads (an ad service that never fills): the native ad type and its
// loaded-listener, which is never called.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

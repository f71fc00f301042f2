// Stand-in for Google Mobile Ads (an ad service that never fills): the native ad loader. No native
// ad ever loads, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    /**
     * Requests nothing, unlike the real loader.
     */
    public void loadAd(AdRequest request) throws RemoteException {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) throws RemoteException {
            return this;
        }

        public AdLoader build() throws RemoteException {
            return new AdLoader();
        }
    }
}

/*
 * Listens for the first screen's interstitial ad events. When the ad is closed, it opens the
 * second screen and then calls the first screen's loadStartAd, in that order. The load and
 * load-failure callbacks change nothing.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

public class FirstActivityAdMobListener extends AdListener {
    public final MainActivity_first activity;

    public FirstActivityAdMobListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity_two.class));
        activity.loadStartAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

    }

    @Override
    public void onAdLoaded() {

    }


}

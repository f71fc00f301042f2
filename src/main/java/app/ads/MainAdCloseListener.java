/*
 * After the first screen's AdMob interstitial closes, opens Main_Back_Activity and calls the
 * host's loadBackAd to request the next ad. Load and failure callbacks add no behaviour.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Main_Back_Activity;

public class MainAdCloseListener extends AdListener {

    public final MainActivity_first activity;

    public MainAdCloseListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Every close navigates with no condition and only then requests the next ad, so
        // dismissing the ad always moves the user on.
        Intent i = new Intent(activity, Main_Back_Activity.class);
        activity.startActivity(i);
        activity.loadBackAd();
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
    }
}

/*
 * Facebook counterpart of the first screen's close handling. When the interstitial is dismissed,
 * it starts Main_Back_Activity and reloads the host's backFbAd. All other callbacks are empty, so
 * a failed load is neither shown nor retried from this listener.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Main_Back_Activity;

public class MainInterstitialListener implements InterstitialAdListener {

    public final MainActivity_first activity;

    public MainInterstitialListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Each dismissal opens the same screen regardless of state, then reloads backFbAd, the ad
        // the host keeps for the next show.
        Intent i = new Intent(activity, Main_Back_Activity.class);
        activity.startActivity(i);
        activity.backFbAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}

/*
 * Handles the Audience Network interstitial shown on the first screen, where only dismissal does
 * anything. On dismissal it opens the second screen, then calls loadAd on the first screen's
 * startFbAd so another interstitial is requested for its next showing. The display, error, load,
 * click and impression callbacks are left empty, so an error is dropped without a retry.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

public class FirstActivityInterstitialListener implements InterstitialAdListener {
    public final MainActivity_first activity;

    public FirstActivityInterstitialListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(new Intent(activity, MainActivity_two.class));
        activity.startFbAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

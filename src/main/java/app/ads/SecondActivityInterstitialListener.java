/*
 * Handles the Audience Network interstitial on the second screen. When it is dismissed, the
 * browser screen is started and the second screen's interstitialAd is asked to load again for its
 * next showing. All other callbacks do nothing.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

public class SecondActivityInterstitialListener implements InterstitialAdListener {

    public final MainActivity_two activity;

    public SecondActivityInterstitialListener(MainActivity_two activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The user reaches the browser only after closing the ad, and the reload follows the
        // navigation.
        activity.startActivity(new Intent(activity, Browser_Mainactivity.class));
        activity.interstitialAd.loadAd();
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

/*
 * Routes the main browser screen onward when a Facebook Audience Network interstitial is
 * dismissed. onInterstitialDismissed matches the host's clickedItem against 1 to 5, opens the
 * screen for that value, then calls loadAd on the host's facebookInterstitial so the same object
 * fetches a fresh ad. The display, error, load, click and impression callbacks are empty, so
 * nothing else changes state here.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.BookmarkAndHistoryActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_UserTipsActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;

/**
 * Routes the user after a Facebook interstitial closes, picking the screen by the host activity's
 * clickedItem.
 */
public class BrowserInterstitialListener implements InterstitialAdListener {

    /**
     * Shared host: holds clickedItem, the context used for intents, and the facebookInterstitial
     * object reloaded after each route.
     */
    public final Browser_Mainactivity activity;

    public BrowserInterstitialListener(Browser_Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

            // Each of the values 1 to 5 matches exactly one branch. Any other value starts no
            // screen and skips the reload, so the interstitial is not refreshed by that dismissal.
            if (BrowserInterstitialListener.this.activity.clickedItem == 1) {
                BrowserInterstitialListener.this.activity.startActivity(new Intent(BrowserInterstitialListener.this.activity.context, BookmarkAndHistoryActivity.class));
                // The same interstitial object the host shows is reloaded, so it has new content
                // for the next tap.
                BrowserInterstitialListener.this.activity.facebookInterstitial.loadAd();
            }
            if (BrowserInterstitialListener.this.activity.clickedItem == 2) {
                Intent intent = new Intent(BrowserInterstitialListener.this.activity.context, Browser_VideoManageActivity.class);
                // Routes 2 and 5 both open the video screen with CURREUNT_ITEM 0.
                intent.putExtra("CURREUNT_ITEM", 0);
                BrowserInterstitialListener.this.activity.startActivity(intent);
                BrowserInterstitialListener.this.activity.facebookInterstitial.loadAd();
            }
            if (BrowserInterstitialListener.this.activity.clickedItem == 3) {
                BrowserInterstitialListener.this.activity.startActivity(new Intent(BrowserInterstitialListener.this.activity.context, Browser_UserTipsActivity.class));
                BrowserInterstitialListener.this.activity.facebookInterstitial.loadAd();
            }
            // Route 4 repeats route 1.
            if (BrowserInterstitialListener.this.activity.clickedItem == 4) {
                BrowserInterstitialListener.this.activity.startActivity(new Intent(BrowserInterstitialListener.this.activity.context, BookmarkAndHistoryActivity.class));
                BrowserInterstitialListener.this.activity.facebookInterstitial.loadAd();
            }
            if (BrowserInterstitialListener.this.activity.clickedItem == 5) {
                Intent intent2 = new Intent(BrowserInterstitialListener.this.activity.context, Browser_VideoManageActivity.class);
                intent2.putExtra("CURREUNT_ITEM", 0);
                BrowserInterstitialListener.this.activity.startActivity(intent2);
                BrowserInterstitialListener.this.activity.facebookInterstitial.loadAd();
            }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback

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

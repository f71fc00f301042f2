/*
 * Sends the user on from the main browser screen once an AdMob interstitial closes. onAdClosed
 * reads the host's clickedItem, starts the screen tied to that value, then calls the host's
 * loadAdMobRequest so another interstitial is requested. The load callback is empty, and failures
 * go only to the base class.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.BookmarkAndHistoryActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_UserTipsActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;

/**
 * AdMob counterpart of the Facebook interstitial routing, keyed by the same clickedItem.
 */
public class BrowserAdCloseListener extends AdListener {

    /**
     * Host that supplies clickedItem, the context for each Intent and loadAdMobRequest, which
     * queues the next ad.
     */
    public final Browser_Mainactivity activity;

    public BrowserAdCloseListener(Browser_Mainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {

        // clickedItem holds one value, so at most one branch runs. Any value outside 1 to 5 starts
        // nothing and also skips the new ad request.
        if (BrowserAdCloseListener.this.activity.clickedItem == 1) {
            BrowserAdCloseListener.this.activity.startActivity(new Intent(BrowserAdCloseListener.this.activity.context, BookmarkAndHistoryActivity.class));
            // The new request comes after startActivity in each branch, so an ad is requested
            // again only when a route was taken.
            BrowserAdCloseListener.this.activity.loadAdMobRequest();
        }
        if (BrowserAdCloseListener.this.activity.clickedItem == 2) {
            Intent intent = new Intent(BrowserAdCloseListener.this.activity.context, Browser_VideoManageActivity.class);
            // Routes 2 and 5 both open the video screen with CURREUNT_ITEM set to 0. The key is
            // used exactly as spelled.
            intent.putExtra("CURREUNT_ITEM", 0);
            BrowserAdCloseListener.this.activity.startActivity(intent);
            BrowserAdCloseListener.this.activity.loadAdMobRequest();
        }
        if (BrowserAdCloseListener.this.activity.clickedItem == 3) {
            BrowserAdCloseListener.this.activity.startActivity(new Intent(BrowserAdCloseListener.this.activity.context, Browser_UserTipsActivity.class));
            BrowserAdCloseListener.this.activity.loadAdMobRequest();
        }
        // Route 4 opens the same bookmark and history screen as route 1.
        if (BrowserAdCloseListener.this.activity.clickedItem == 4) {
            BrowserAdCloseListener.this.activity.startActivity(new Intent(BrowserAdCloseListener.this.activity.context, BookmarkAndHistoryActivity.class));
            BrowserAdCloseListener.this.activity.loadAdMobRequest();
        }
        if (BrowserAdCloseListener.this.activity.clickedItem == 5) {
            Intent intent = new Intent(BrowserAdCloseListener.this.activity.context, Browser_VideoManageActivity.class);
            intent.putExtra("CURREUNT_ITEM", 0);
            BrowserAdCloseListener.this.activity.startActivity(intent);
            BrowserAdCloseListener.this.activity.loadAdMobRequest();
        }

    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Nothing here retries the request after a failure.
        super.onAdFailedToLoad(adError);

    }
}

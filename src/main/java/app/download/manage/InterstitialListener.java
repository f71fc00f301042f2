/*
 * Audience Network interstitial callbacks for LocalVideosFragment, where only dismissal does any
 * work. After the ad closes, it plays the file the tapped row stored on the fragment, if that
 * download is completed. It then loads the next ad.
 */
package app.download.manage;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoLocalPlayActivity;

import app.download.model.DownloadEntry;

public class InterstitialListener implements InterstitialAdListener {
    private final LocalVideosFragment fragment;

    public InterstitialListener(LocalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // PlayClickListener sets selectedEntry and selectedFile just before show(), so this plays
        // the row whose tap brought up the ad.
        if (fragment.selectedEntry.state == DownloadEntry.DownloadState.completed) {
            Intent intent = new Intent(fragment.activity, Browser_VideoLocalPlayActivity.class);
            intent.putExtra("URL", fragment.selectedFile.getAbsolutePath());
            fragment.startActivity(intent);
        }
        // Reloading here lets isAdLoaded() be true again at the next row tap.
        fragment.interstitialAd.loadAd();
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

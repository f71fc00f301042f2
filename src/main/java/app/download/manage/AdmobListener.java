/*
 * Handles AdMob interstitial callbacks for LocalVideosFragment. When the ad closes, it plays the
 * video that the tapped row stored in selectedEntry and selectedFile, but only if that download is
 * completed. It then requests the next ad. On each impression it sets a shared preference flag,
 * writing it only the first time.
 */
package app.download.manage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoLocalPlayActivity;

import app.download.model.DownloadEntry;

public class AdmobListener extends com.google.android.gms.ads.AdListener {
    private final LocalVideosFragment fragment;

    public AdmobListener(LocalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // PlayClickListener sets selectedEntry just before it shows the ad, so this resumes the
        // tap that triggered the ad.
        if (fragment.selectedEntry.state == DownloadEntry.DownloadState.completed) {
            Intent intent = new Intent(fragment.activity, Browser_VideoLocalPlayActivity.class);
            intent.putExtra("URL", fragment.selectedFile.getAbsolutePath());
            fragment.startActivity(intent);
        }
        // Reloading here lets isLoaded() become true again for the next row tap.
        fragment.loadAdmobAd();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
        // The "adImpression" flag is written only while it is still false, so the first impression
        // turns it on and later impressions skip the write.
        boolean adImpression = preferences.getBoolean("adImpression", false);
        if (!adImpression) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }
}

/*
 * Row tap handler for local videos. It first records the tapped entry and file on the fragment,
 * then, depending on the first ad config, either shows a loaded interstitial or plays the video
 * directly. When an ad is shown, playback happens later in that ad's close callback. Every
 * direct-play path returns without playing if the entry is not completed.
 */
package app.download.manage;

import android.content.Intent;
import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoLocalPlayActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import app.download.model.DownloadEntry;

import java.io.File;

public class PlayClickListener implements View.OnClickListener {
    private final DownloadEntry entry;
    private final File file;
    private final LocalVideosFragment.VideoAdapter adapter;

    public PlayClickListener(LocalVideosFragment.VideoAdapter adapter, DownloadEntry entry, File file) {
        this.adapter = adapter;
        this.entry = entry;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // These fields are set before any ad is shown because AdmobListener and
        // InterstitialListener read them after the ad closes.
        adapter.fragment.selectedEntry = entry;
        adapter.fragment.selectedFile = file;
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                // initViews() creates admobInterstitial whenever the first config type is "admob",
                // which is the case on this branch.
                if (adapter.fragment.admobInterstitial.isLoaded()) {
                    // No playback starts here; AdmobListener.onAdClosed starts it and checks the
                    // completed state itself.
                    adapter.fragment.admobInterstitial.show();
                } else {
                    if (entry.state != DownloadEntry.DownloadState.completed) {
                        return;
                    }
                    Intent intent = new Intent(adapter.fragment.activity, Browser_VideoLocalPlayActivity.class);
                    intent.putExtra("URL", file.getAbsolutePath());
                    adapter.fragment.startActivity(intent);
                }
            } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                // If no Audience Network ad is ready, this falls through to direct play.
                if (adapter.fragment.interstitialAd != null && adapter.fragment.interstitialAd.isAdLoaded()) {
                    adapter.fragment.interstitialAd.show();
                } else {
                    if (entry.state != DownloadEntry.DownloadState.completed) {
                        return;
                    }
                    Intent intent = new Intent(adapter.fragment.activity, Browser_VideoLocalPlayActivity.class);
                    intent.putExtra("URL", file.getAbsolutePath());
                    adapter.fragment.startActivity(intent);
                }

            } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                if (entry.state != DownloadEntry.DownloadState.completed) {
                    return;
                }
                Intent intent = new Intent(adapter.fragment.activity, Browser_VideoLocalPlayActivity.class);
                intent.putExtra("URL", file.getAbsolutePath());
                adapter.fragment.startActivity(intent);
            } else {
                if (entry.state != DownloadEntry.DownloadState.completed) {
                    return;
                }
                Intent intent = new Intent(adapter.fragment.activity, Browser_VideoLocalPlayActivity.class);
                intent.putExtra("URL", file.getAbsolutePath());
                adapter.fragment.startActivity(intent);
            }
        } else {
            if (entry.state != DownloadEntry.DownloadState.completed) {
                return;
            }
            Intent intent = new Intent(adapter.fragment.activity, Browser_VideoLocalPlayActivity.class);
            intent.putExtra("URL", file.getAbsolutePath());
            adapter.fragment.startActivity(intent);
        }

    }
}

/*
 * Games screen setup in onCreate. When the splash screen's ad config list is non-empty, its first
 * entry picks the native ad network and supplies twelve game URLs. Each tile is then shown and
 * opens its URL through MainActivity_first.openInChrome.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.ThirdActivityNativeBannerListener;
import app.ads.ThirdActivityNativeTemplateListener;
import app.browser.module.core.data.model.AdConfig;

/**
 * Games screen: a native ad and the game tiles of the config, which open like those of
 * MainActivity_first. Without a config the tiles stay hidden.
 */
public class MainActivity_three extends AppCompatActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout bannerAdContainer;
    public LinearLayout bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_three);

        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            AdConfig config = T2S_Splash.adConfigs.get(0);
            // "admob" loads through AdLoader and "fb" through a native banner; any other value,
            // including "off", shows no native ad.
            if (config.nativeAdType.equals("admob")) {
                try {
                    AdLoader.Builder builder = new AdLoader.Builder(this, config.admobNativeId);
                    builder.forUnifiedNativeAd(new ThirdActivityNativeTemplateListener(this));
                    builder.build().loadAd(new AdRequest.Builder().build());
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } else if (config.nativeAdType.equals("fb")) {
                nativeBannerAd = new NativeBannerAd(this, config.fbNativeId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new ThirdActivityNativeBannerListener(this)).build());
            }

            // tiles and urls are parallel arrays: tile i opens URL i, so both keep the same order
            // and a length of twelve.
            int[] tiles = {R.id.btn_game1, R.id.btn_game2, R.id.btn_game3, R.id.btn_game4, R.id.btn_game5, R.id.btn_game6,
                    R.id.btn_game7, R.id.btn_game8, R.id.btn_game9, R.id.btn_game10, R.id.btn_game11, R.id.btn_game12};
            String[] urls = {config.gameUrl1, config.gameUrl2, config.gameUrl3, config.gameUrl4, config.gameUrl5, config.gameUrl6,
                    config.gameUrl7, config.gameUrl8, config.gameUrl9, config.gameUrl10, config.gameUrl11, config.gameUrl12};
            for (int i = 0; i < tiles.length; i++) {
                // Copied into a final local so the anonymous listener can capture it; each pass of
                // the loop gives its own tile its own URL.
                final String url = urls[i];
                View tile = findViewById(tiles[i]);
                // Every tile is shown once a config exists; a URL missing from the server reply
                // keeps the empty default.
                tile.setVisibility(View.VISIBLE);
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity_first.openInChrome(MainActivity_three.this, url);
                    }
                });
            }
        }
    }
}

/*
 * onCreate reads the first entry of the splash screen's ad config, when there is one, and starts a
 * native ad and an interstitial from the networks it names. The continue control then shows
 * whichever interstitial has finished loading, checking admob first, and opens
 * Browser_Mainactivity directly only when neither is ready. Without config both interstitial
 * fields stay null and continue goes straight on.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.MainActivityAdListener;
import app.ads.SecondActivityInterstitialListener;
import app.ads.SecondActivityNativeBannerListener;
import app.ads.SecondActivityNativeTemplateListener;
import app.browser.module.core.data.model.AdConfig;

/**
 * Second screen: a native ad and a continue control that opens the browser home, after the
 * interstitial when one is loaded.
 */
public class MainActivity_two extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout bannerAdContainer;
    public LinearLayout bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two);

        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            AdConfig config = T2S_Splash.adConfigs.get(0);
            if (config.nativeAdType.equals("admob")) {
                try {
                    AdLoader.Builder builder = new AdLoader.Builder(this, config.admobNativeId);
                    builder.forUnifiedNativeAd(new SecondActivityNativeTemplateListener(this));
                    builder.build().loadAd(new AdRequest.Builder().build());
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } else if (config.nativeAdType.equals("fb")) {
                nativeBannerAd = new NativeBannerAd(this, config.fbNativeId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new SecondActivityNativeBannerListener(this)).build());
            }
            // The admob interstitial gets its id and listener before any request is made.
            if (config.adType.equals("admob")) {
                admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                admobInterstitialAd.setAdUnitId(config.admobInterstitialId);
                admobInterstitialAd.setAdListener(new MainActivityAdListener(this));
                // Requests the first ad; afterAdClosed calls loadAd on admobInterstitialAd, so it
                // needs the assignment above.
                afterAdClosed();
            } else if (config.adType.equals("fb")) {
                interstitialAd = new InterstitialAd(this, config.fbInterstitialId);
                // The fb interstitial is requested at once, with its listener carried in the load
                // config.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new SecondActivityInterstitialListener(this)).build());
            }
        }

        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch needs its field non-null and loaded; an ad still loading or one that
                // failed falls through to the next check.
                if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // Reached when neither ad is ready, and also when the config named no
                    // interstitial network.
                    startActivity(new Intent(MainActivity_two.this, Browser_Mainactivity.class));
                }
            }
        });
    }

    /**
     * Loads the next admob interstitial (also the first one, from onCreate).
     */
    public void afterAdClosed() {
        // Builds a fresh request each time; the result arrives through the listener set in
        // onCreate.
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

/*
 * Shows the exit screen and, when the splash has stored an ad config, loads one native ad for it
 * from the network that the first config names. The type "admob" goes through an AdLoader with
 * MainBackNativeTemplateListener, and "fb" goes through a NativeAd with
 * MainBackFacebookAdListener; each listener receives this activity. Any other type, or no config,
 * leaves the screen without an ad, and the two buttons work either way.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.MainBackFacebookAdListener;
import app.ads.MainBackNativeTemplateListener;
import app.browser.module.core.data.model.AdConfig;

/**
 * Exit screen: a native ad, an exit control that closes the start screen (ACTION_CLOSE, see
 * MainActivity_first.CloseReceiver) and this one, and a stay control that, like back, only closes
 * this one.
 */
public class Main_Back_Activity extends AppCompatActivity {
    /**
     * Set only on the "fb" path, and kept in a field so the ad object is still held while it loads
     * after onCreate returns.
     */
    public NativeAd facebookNativeAd;
    public NativeAdLayout facebookNativeAdLayout;
    public LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_back);

        // adConfigs is null when the splash's fetch failed or its reply did not parse, and only
        // its first entry is read.
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            AdConfig config = T2S_Splash.adConfigs.get(0);
            if (config.nativeAdType.equals("admob")) {
                try {
                    AdLoader.Builder builder = new AdLoader.Builder(this, config.admobNativeId);
                    builder.forUnifiedNativeAd(new MainBackNativeTemplateListener(this));
                    builder.build().loadAd(new AdRequest.Builder().build());
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } else if (config.nativeAdType.equals("fb")) {
                facebookNativeAd = new NativeAd(this, config.fbNativeId);
                facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(new MainBackFacebookAdListener(this)).build());
            }
        }

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage keeps the broadcast inside this app, so only its own receivers see
                // the close request.
                sendBroadcast(new Intent("ACTION_CLOSE").setPackage(getPackageName()));
                finish();
            }
        });
        findViewById(R.id.btn_stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

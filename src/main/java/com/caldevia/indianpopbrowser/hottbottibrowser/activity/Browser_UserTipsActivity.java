/*
 * Shows a user tips page with a native ad chosen by the first ad config entry. initLayout loads an
 * AdMob unified native ad when userTipsAdType is "admob" and an Audience Network native banner
 * when it is "fb", handing this activity to the matching listener. initData wires the title bar,
 * and both its back button and the OK button finish the activity.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import app.ads.TipsNativeAdListener;
import app.ads.TipsNativeAdLoadedListener;
import app.browser.module.core.data.model.AdConfig;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("WrongConstant")
public class Browser_UserTipsActivity extends DefaultBaseActivity {

    //Facebook广告
    public NativeBannerAd nativeBannerAd;//Facebook原生广告
    public LinearLayout adContainer;//FB广告填充布局
    public NativeAdLayout nativeAdLayout;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_user_tips);
        ArrayList<AdConfig> adConfigs = T2S_Splash.adConfigs;
        // Only the first config entry is read.
        if (adConfigs != null && adConfigs.size() > 0) {
            // userTipsAdType must be non-null here; a value other than "admob" or "fb" loads no
            // ad.
            if (adConfigs.get(0).userTipsAdType.equals("admob")) {
                MobileAds.initialize(this, adConfigs.get(0).admobAppId);
                String adUnitId = adConfigs.get(0).admobNativeUnitId;
                Objects.requireNonNull(this, "context cannot be null");
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
                TipsNativeAdLoadedListener admobTipsListener = new TipsNativeAdLoadedListener(this);
                try {
                    // A listener failure is only logged, and the loader is still built.
                    adLoaderBuilder.forUnifiedNativeAd(admobTipsListener);
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to add google native ad listener", e);
                }
                /*组装广告*/
                AdLoader adLoader;
                try {
                    adLoader = adLoaderBuilder.build();
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to build AdLoader.", e);
                    // A null adLoader skips the load below.
                    adLoader = null;
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // Every request carries one fixed test-device id.
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest request = requestBuilder.build();
                try {
                    if (adLoader != null)
                        adLoader.loadAd(request);
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } else if (adConfigs.get(0).userTipsAdType.equals("fb")) {
                // Stored in a field so the banner stays referenced after initLayout returns.
                nativeBannerAd = new NativeBannerAd(Browser_UserTipsActivity.this, adConfigs.get(0).fbNativeBannerId);
                TipsNativeAdListener facebookTipsListener = new TipsNativeAdListener(this);
                // The listener is set in the load config passed to loadAd, so it receives this
                // load's callbacks.
                NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(facebookTipsListener).build();
                nativeBannerAd.loadAd(loadAdConfig);
            }
        }
    }

    @Override
    public void initData() {
        bindTitleViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleText.setText(getResources().getString(R.string.user_tips));
        actionText.setVisibility(View.GONE);
        // OK does the same as back: it finishes the activity.
        findViewById(R.id.btn_OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

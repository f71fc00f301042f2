package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.internal.ads.zzagx;
import com.google.android.gms.internal.ads.zzamu;
import com.google.android.gms.internal.ads.zzaym;
import com.google.android.gms.internal.ads.zzvn;
import com.google.android.gms.internal.ads.zzwo;
import com.google.android.gms.internal.ads.zzxd;
import com.google.android.gms.internal.ads.zzzc;
import com.google.android.gms.internal.ads.zzzf;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import d.f.b.b.a.d_2;
import app.browser.module.core.ads.AdmobTipsListener;
import app.browser.module.core.ads.FacebookTipsListener;
import app.browser.module.core.data.model.AdConfig;

import java.util.ArrayList;

/**
 * Same ad flow as the bookmark screen, but keyed on userTipsAdType and using the tips listeners.
 */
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
        // Only the first config entry is read; a null userTipsAdType throws.
        if (adConfigs != null && adConfigs.size() > 0) {
            if (adConfigs.get(0).userTipsAdType.equals("admob")) {
                d.e.a.a_2.r(this, adConfigs.get(0).admobAppId);
                String adUnitId = adConfigs.get(0).admobNativeUnitId;
                d.e.a.a_2.f(this, "context cannot be null");
                zzxd adLoaderService = zzwo.zzqn().zzb(this, adUnitId, new zzamu());
                AdmobTipsListener admobTipsListener = new AdmobTipsListener(this);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoaderService.zza(new zzagx(admobTipsListener));
                } catch (RemoteException e) {
                    zzaym.zzd("Failed to add google native ad listener", e);
                }
                /*组装广告*/
                d_2 adLoader;
                try {
                    adLoader = new d_2(this, adLoaderService.zzqy());
                } catch (RemoteException e) {
                    zzaym.zzc("Failed to build AdLoader.", e);
                    // A null adLoader makes the load below throw a NullPointerException the catch
                    // does not stop.
                    adLoader = null;
                }
                zzzf requestBuilder = new zzzf();
                requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
                zzzc request = new zzzc(requestBuilder);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader.b.zzb(zzvn.zza(adLoader.a, request));
                } catch (RemoteException e) {
                    zzaym.zzc("Failed to load ad.", e);
                }
            } else if (adConfigs.get(0).userTipsAdType.equals("fb")) {
                nativeBannerAd = new NativeBannerAd(Browser_UserTipsActivity.this, adConfigs.get(0).fbNativeBannerId);
                FacebookTipsListener facebookTipsListener = new FacebookTipsListener(this);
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
        // OK and back both just close the screen.
        findViewById(R.id.btn_OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

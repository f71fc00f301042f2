package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.l.a.h;
import b.l.a.o;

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
import com.google.android.material.tabs.TabLayout;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import d.f.b.b.a.d_2;
import app.browser.module.core.ads.AdmobNativeListener;
import app.browser.module.core.ads.FacebookNativeListener;
import app.browser.module.core.fragment.HistoryFragment;
import app.browser.module.core.fragment.VideoSitesFragment;
import app.browser.module.core.data.model.AdConfig;

import java.util.ArrayList;

public class BookmarkAndHistoryActivity extends DefaultBaseActivity implements View.OnClickListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Fragment[] fragments = new Fragment[2];
    public String[] titles = new String[2];
    public NativeBannerAd nativeBannerAd;//Facebook原生广告--条形
    public LinearLayout adContainer;//FB广告填充布局
    public NativeAdLayout nativeAdLayout;


    /**
     * Pager adapter backed by two parallel arrays; titles and fragments must have the same length.
     */
    public class TabPagerAdapter extends o {
        public String[] titles;
        public Fragment[] fragments;

        public TabPagerAdapter(h fragmentManager, String[] titles, Fragment[] fragments) {
            super(fragmentManager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int c() {
            // The page count comes from titles, so every index below it must exist in fragments.
            return titles.length;
        }

        @Override
        public CharSequence d(int position) {
            // The modulo keeps the index in range, but an empty titles array would divide by zero.
            return titles[position % titles.length].toUpperCase();
        }

        @Override
        public Fragment f(int position) {
            return fragments[position];
        }
    }

    @Override
    public void postCreate() {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_bookmark_and_history);
        ArrayList<AdConfig> adConfigs = T2S_Splash.adConfigs;
        //admob广告
        if (adConfigs != null && adConfigs.size() > 0) {
            // Any value other than "admob" or "fb" shows no ad; a null bookmarkAdType throws here.
            if (adConfigs.get(0).bookmarkAdType.equals("admob")) {
                d.e.a.a_2.r(this, adConfigs.get(0).admobAppId);
                String adUnitId = adConfigs.get(0).admobNativeUnitId;
                d.e.a.a_2.f(this, "context cannot be null");
                zzxd adLoaderService = zzwo.zzqn().zzb(this, adUnitId, new zzamu());
                AdmobNativeListener admobNativeListener = new AdmobNativeListener(this);
                try {
                    // The branch never runs; it only lets the RemoteException catch compile.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoaderService.zza(new zzagx(admobNativeListener));
                } catch (RemoteException e) {
                    zzaym.zzd("Failed to add google native ad listener", e);
                }
                /*组装广告*/
                d_2 adLoader;
                try {
                    adLoader = new d_2(this, adLoaderService.zzqy());
                } catch (RemoteException e) {
                    zzaym.zzc("Failed to build AdLoader.", e);
                    // After a build failure adLoader stays null, and the load below throws
                    // NullPointerException, which the RemoteException catch does not handle.
                    adLoader = null;
                }
                zzzf requestBuilder = new zzzf();
                // The fixed string is passed to the request builder as given.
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
            } else if (adConfigs.get(0).bookmarkAdType.equals("fb")) {
                nativeBannerAd = new NativeBannerAd(BookmarkAndHistoryActivity.this, adConfigs.get(0).fbNativeBannerId);
                FacebookNativeListener facebookNativeListener = new FacebookNativeListener(BookmarkAndHistoryActivity.this);
                // The listener is given this activity, so it can fill the ad views declared above.
                NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(facebookNativeListener).build();
                nativeBannerAd.loadAd(loadAdConfig);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        bindTitleViews();
        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.bookmark_history));
        actionText.setVisibility(View.GONE);
        // These arrays replace the defaults set on the fields; the adapter receives them by
        // reference.
        fragments = new Fragment[2];
        titles = new String[2];
        titles = new String[]{getResources().getString(R.string.videoSites), getResources().getString(R.string.history)};
        fragments[0] = new VideoSitesFragment();
        fragments[1] = new HistoryFragment();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(j(), titles, fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Fill gravity with fixed mode spreads the two tabs over the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}

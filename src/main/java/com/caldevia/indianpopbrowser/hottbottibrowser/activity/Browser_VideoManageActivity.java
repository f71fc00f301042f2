/*
 * Two setup steps. initLayout sets the layout and, when the splash screen's ad config list is
 * non-empty, starts loading a native ad from the network its first entry names, passing this
 * activity to the ad's listener. initData fills the title bar, keeps the download service and
 * builds a two-page tab pager over the local-videos and in-progress fragments. initLayout must run
 * first, as initData looks up views in the layout it sets.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.stay4it.downloader.core.DownloadService;

import app.ads.FacebookBannerAdListener;
import app.ads.GoogleNativeAdListener;
import app.download.DownloadManager;
import app.download.manage.DownloadingFragment;
import app.download.manage.LocalVideosFragment;

/**
 * "My videos": page 0 lists the local videos, page 1 the downloads in progress. The extra
 * CURREUNT_ITEM picks the page shown first.
 */
public class Browser_VideoManageActivity extends DefaultBaseActivity {
    public ViewPager viewPager;
    /** The downloads page wires its "go to videos" button only when this is 2. */
    public int B = 2;
    public DownloadService downloadService;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeBannerAdView;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_video_manage);
        // Without config no ad is requested; only the first entry is ever read.
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            // Any value other than "admob" or "fb", such as the default "off", loads nothing.
            if (T2S_Splash.adConfigs.get(0).nativeAdType.equals("admob")) {
                try {
                    new AdLoader.Builder(this, T2S_Splash.adConfigs.get(0).admobNativeId)
                            .forUnifiedNativeAd(new GoogleNativeAdListener(this)).build()
                            .loadAd(new AdRequest.Builder().build());
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }
            } else if (T2S_Splash.adConfigs.get(0).nativeAdType.equals("fb")) {
                // This id is one of the names that AdConfig.fill() copies, so it holds the native
                // id once fill() has run on this config.
                nativeBannerAd = new NativeBannerAd(this, T2S_Splash.adConfigs.get(0).fbNativeBannerId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FacebookBannerAdListener(this)).build());
            }
        }
    }

    @Override
    public void initData() {
        bindTitleViews();
        titleText.setText(R.string.downloads_title);
        actionText.setVisibility(View.GONE);
        // The service is read once here: it is whatever the DownloadManager singleton holds at
        // this moment.
        downloadService = DownloadManager.getInstance(this).service;
        // Both fragments are created up front and reused by the adapter; the array order sets page
        // indexes 0 and 1, matching the titles array.
        final Fragment[] fragments = {new LocalVideosFragment(), new DownloadingFragment()};
        final String[] titles = {getString(R.string.downloads_tab_videos), getString(R.string.downloads_tab_downloading)};
        viewPager = findViewById(R.id.viewPager);
        // The one-argument adapter keeps setUserVisibleHint, which BaseFragment's lazy load waits for.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        // The extra is passed on as given; ViewPager clamps it to 0..1, and a missing extra opens
        // the local videos page.
        viewPager.setCurrentItem(getIntent().getIntExtra("CURREUNT_ITEM", 0));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}

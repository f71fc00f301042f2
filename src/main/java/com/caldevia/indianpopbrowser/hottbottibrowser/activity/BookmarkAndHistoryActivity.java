/*
 * Shows a two-tab screen of bookmarked video sites and history, each a fragment in a ViewPager
 * linked to a TabLayout, and may load a native ad. initLayout sets the content view and reads the
 * first entry of the ad config list held by T2S_Splash. An "admob" entry loads an AdMob unified
 * native ad and an "fb" entry loads an Audience Network native banner; each hands this activity to
 * its listener. initData wires the title bar and the tabs, and back clicks reach onClick.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import app.ads.BookmarkFacebookAdListener;
import app.ads.BookmarkNativeTemplateListener;
import app.download.manage.BookmarkFragment;
import app.download.manage.HistoryFragment;
import app.browser.module.core.data.model.AdConfig;

import java.util.ArrayList;
import java.util.Objects;

public class BookmarkAndHistoryActivity extends DefaultBaseActivity implements View.OnClickListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Fragment[] fragments = new Fragment[2];
    public String[] titles = new String[2];
    /**
     * Held in a field so the banner object stays referenced after initLayout returns.
     */
    public NativeBannerAd nativeBannerAd;//Facebook原生广告--条形
    public LinearLayout adContainer;//FB广告填充布局
    public NativeAdLayout nativeAdLayout;


    /**
     * Serves the fixed fragments and titles. Both arrays must be the same length, since getCount
     * counts titles while getItem indexes fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public String[] titles;
        public Fragment[] fragments;

        public TabPagerAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments) {
            super(fragmentManager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to getCount()-1, so the modulo leaves them unchanged; the title
            // is uppercased in the default locale.
            return titles[position % titles.length].toUpperCase();
        }

        @Override
        public Fragment getItem(int position) {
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
            // Any value other than "admob" or "fb" shows no ad.
            if (adConfigs.get(0).bookmarkAdType.equals("admob")) {
                MobileAds.initialize(this, adConfigs.get(0).admobAppId);
                String adUnitId = adConfigs.get(0).admobNativeUnitId;
                Objects.requireNonNull(this, "context cannot be null");
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
                BookmarkNativeTemplateListener admobNativeListener = new BookmarkNativeTemplateListener(this);
                try {
                    // A failure to register the listener is only logged; the loader is still built
                    // and the load may still run.
                    adLoaderBuilder.forUnifiedNativeAd(admobNativeListener);
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to add google native ad listener", e);
                }
                /*组装广告*/
                AdLoader adLoader;
                try {
                    adLoader = adLoaderBuilder.build();
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to build AdLoader.", e);
                    // After a build failure adLoader stays null, and the load below is skipped.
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
            } else if (adConfigs.get(0).bookmarkAdType.equals("fb")) {
                // Kept in nativeBannerAd; the listener is built with this activity.
                nativeBannerAd = new NativeBannerAd(BookmarkAndHistoryActivity.this, adConfigs.get(0).fbNativeBannerId);
                BookmarkFacebookAdListener facebookNativeListener = new BookmarkFacebookAdListener(BookmarkAndHistoryActivity.this);
                // The listener is attached through the load config passed to loadAd, so it
                // receives the callbacks of this load.
                NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(facebookNativeListener).build();
                nativeBannerAd.loadAd(loadAdConfig);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title back id is handled; a click from any other view does nothing here.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // backButton, titleText and actionText are used right after this call, so it must come
        // first.
        bindTitleViews();
        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.bookmark_history));
        actionText.setVisibility(View.GONE);
        fragments = new Fragment[2];
        titles = new String[2];
        titles = new String[]{getResources().getString(R.string.videoSites), getResources().getString(R.string.history)};
        // Index 0 is the bookmark fragment and index 1 the history fragment, matching the order of
        // titles.
        fragments[0] = new BookmarkFragment();
        fragments[1] = new HistoryFragment();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 is at least the number of other pages, so both fragments stay created while
        // the user swipes.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are built from the adapter's page titles, so setAdapter must come before this call.
        tabLayout.setupWithViewPager(viewPager);
        // Fill gravity in fixed mode splits the width evenly between the two tabs.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}

/*
 * Runs the home screen of the browser. It turns button taps into navigation to the search,
 * bookmark, video, tips and settings screens. Tapping a browse button asks for storage permission
 * first, and some taps may show an interstitial ad instead of moving on. The first entry of
 * T2S_Splash.adConfigs decides which ad network is set up, whether a native ad loads, and whether
 * the games panel shows. The activity also adds video URL patterns to the shared VideoUrlRules
 * list and starts a Volley cache thread and four network threads, which onDestroy stops. Text
 * shared into the activity, at launch or in a later intent, opens the search screen with that text
 * as its URL.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import app.ads.BrowserAdCloseListener;
import app.ads.BrowserFacebookAdListener;
import app.ads.BrowserInterstitialListener;
import app.ads.BrowserNativeTemplateListener;
import app.util2.PreferencesHelper;
import lib.browser.video.core.VideoUrlRules;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Home activity. The base class's hooks preCreate, initLayout, initData and postCreate fill in its
 * views, ads and request threads, and onClick handles every registered button.
 */
public class Browser_Mainactivity extends DefaultBaseActivity implements View.OnClickListener {

    /**
     * The search box. On a search, go or unspecified editor action its text goes, unchanged, into
     * the "URL" extra of the search screen.
     */
    public EditText searchEditText;
    /**
     * Set only in initLayout, and only when the first ad config's adType is "admob". Its ad is
     * requested through loadAdMobRequest.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public ImageView moreSitesButton;
    /**
     * Created only when the first ad config's adType is "fb". Otherwise it stays null, which is
     * why the "fb" branches test it before calling isAdLoaded.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Records which entry was tapped before an interstitial may be shown: 1 title bookmark, 2
     * title download, 3 tips, 4 bookmarks button, 5 my videos.
     */
    public int clickedItem;
    /**
     * Always set to the same value as clickedItem by each branch that may show an interstitial.
     */
    public int selectedTab;

    /**
     * Panel shown when the config's gamesVisibility is "on" and hidden when it is "off". Any other
     * value, or no config, leaves the layout's own visibility in place.
     */
    public LinearLayout gamesLayout;
    public Button gamesButton;
    /**
     * Created and loaded only when the first config's nativeAdType is "fb", with
     * BrowserFacebookAdListener attached.
     */
    public NativeBannerAd facebookNativeBanner;
    public LinearLayout nativeAdContainer;

    public NativeAdLayout facebookNativeAdLayout;
    // The request queue's threads, stopped in onDestroy.
    public CacheDispatcher cacheDispatcher;
    /**
     * Always holds four dispatchers once initData has run. onDestroy quits each one, so it must
     * not be null by then.
     */
    public NetworkDispatcher[] networkDispatchers;


    @Override
    public void onClick(View view) {
        Intent intent;

        // Each case ends with return, so only one action runs per tap. The ids not listed here go
        // on to the nested switch under default.
        switch (view.getId()) {
            case R.id.btn_bookmarks:
                clickedItem = 4;
                selectedTab = 4;
                // With a null or empty config list no ad is tried, and the bookmark and history
                // screen opens straight away.
                if (T2S_Splash.adConfigs == null || T2S_Splash.adConfigs.size() <= 0) {
                    intent = new Intent(activity, BookmarkAndHistoryActivity.class);
                    startActivity(intent);
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                    // When the interstitial is ready it is shown and the method returns without
                    // starting the screen. Only the two fields set above record which button led
                    // to the ad.
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        return;
                    } else {
                        intent = new Intent(activity, BookmarkAndHistoryActivity.class);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                    // A Facebook interstitial that was never created, or has not finished loading,
                    // falls through to opening the screen directly.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();

                    } else {
                        intent = new Intent(activity, BookmarkAndHistoryActivity.class);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                    intent = new Intent(activity, BookmarkAndHistoryActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, BookmarkAndHistoryActivity.class);
                    startActivity(intent);
                }
                return;
            // Every browse button works the same way. With no write permission it asks for it and
            // returns without opening. After a grant, onRequestPermissionsResult opens the search
            // screen with no "URL" extra. So tapping Vimeo without permission, then granting it,
            // opens an empty search screen rather than the site.
            case R.id.btn_browseDailyMotion:
                // Request code 0 is what onRequestPermissionsResult treats as a write request.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent2 = new Intent(activity, Browser_SearchActivity.class);
                // The "URL" extra carries the page the search screen should start on.
                intent2.putExtra("URL", "https://www.dailymotion.com/");
                startActivity(intent2);
                return;
            case R.id.btn_browseInstagram:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent3 = new Intent(activity, Browser_SearchActivity.class);
                intent3.putExtra("URL", "https://www.instagram.com/");
                startActivity(intent3);
                return;
            case R.id.btn_browseTwitter:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent4 = new Intent(activity, Browser_SearchActivity.class);
                intent4.putExtra("URL", "https://twitter.com");
                startActivity(intent4);
                return;
            case R.id.btn_browseVimeo:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent5 = new Intent(activity, Browser_SearchActivity.class);
                intent5.putExtra("URL", "https://vimeo.com/");
                startActivity(intent5);
                return;
            case R.id.btn_browsefb:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent6 = new Intent(activity, Browser_SearchActivity.class);
                intent6.putExtra("URL", "https://www.facebook.com");
                startActivity(intent6);
                return;
            case R.id.btn_browseimdb:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent7 = new Intent(activity, Browser_SearchActivity.class);
                intent7.putExtra("URL", "https://www.imdb.com/");
                startActivity(intent7);
                return;
            case R.id.btn_google:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent8 = new Intent(activity, Browser_SearchActivity.class);
                intent8.putExtra("URL", "https://www.google.com/?gws_rd=ssl");
                startActivity(intent8);
                return;
            case R.id.btn_moresites:
                // This button only shows a short toast and opens nothing.
                Toast.makeText(activity, "Cooming Soon....", Toast.LENGTH_SHORT).show();

                return;
            // Reading downloaded videos needs read permission, asked under request code 1. If it
            // was missing, the result handler opens the video screen directly and skips the ad
            // logic and the field updates below.
            case R.id.btn_myvidoes:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                clickedItem = 5;
                selectedTab = 5;
                if (T2S_Splash.adConfigs == null || T2S_Splash.adConfigs.size() <= 0) {
                    intent = new Intent(activity, Browser_VideoManageActivity.class);
                    // Asks the video screen for item 0 under this key. Every path to the video
                    // screen in this class passes the same value.
                    intent.putExtra("CURREUNT_ITEM", 0);
                    startActivity(intent);
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        return;

                    } else {
                        intent = new Intent(activity, Browser_VideoManageActivity.class);
                        intent.putExtra("CURREUNT_ITEM", 0);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();

                    } else {
                        intent = new Intent(activity, Browser_VideoManageActivity.class);
                        intent.putExtra("CURREUNT_ITEM", 0);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                    intent = new Intent(activity, Browser_VideoManageActivity.class);
                    intent.putExtra("CURREUNT_ITEM", 0);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, Browser_VideoManageActivity.class);
                    intent.putExtra("CURREUNT_ITEM", 0);
                    startActivity(intent);
                }

                return;
            // Opens the search screen with no "URL" extra, after the same write-permission check
            // as the browse buttons.
            case R.id.btn_search:
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                Intent intent9 = new Intent(activity, Browser_SearchActivity.class);
                startActivity(intent9);
                return;
            case R.id.btn_share:
                // The share text is the resource string followed directly by the store link built
                // from this app's package name. No separator is added, so any space has to be
                // inside the resource text.
                String shareText = getResources().getString(R.string.downloaded_share_text);
                String appPackageName = activity.getPackageName();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "VGrab");
                shareIntent.putExtra("android.intent.extra.TEXT", (shareText) + "https://play.google.com/store/apps/details?id=" + appPackageName);
                // The chooser lets the user pick the sharing app and shows the given title.
                startActivity(Intent.createChooser(shareIntent, "Choose sharing method"));
                return;
            case R.id.btn_use_tips:
                // Tips follow the same ad-or-navigate pattern as bookmarks, with the value 3.
                clickedItem = 3;
                selectedTab = 3;
                if (T2S_Splash.adConfigs == null || T2S_Splash.adConfigs.size() <= 0) {
                    intent = new Intent(activity, Browser_UserTipsActivity.class);
                    startActivity(intent);
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        return;

                    } else {
                        intent = new Intent(activity, Browser_UserTipsActivity.class);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();

                    } else {
                        intent = new Intent(activity, Browser_UserTipsActivity.class);
                        startActivity(intent);
                    }
                } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                    intent = new Intent(activity, Browser_UserTipsActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, Browser_UserTipsActivity.class);
                    startActivity(intent);
                }
                return;
            case R.id.btn_youtube:
                // The warning dialog appears only after write permission is granted. Without it
                // the tap just asks for permission, and a later grant opens the plain search
                // screen.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The dialog is not cancelable, so it can only be closed through its
                    // buttons.
                    builder.setMessage("Due to legal restrictions,videos on YouTube CANNOT be downloaded.\n\n Please hottbottibrowser from OTHER websites.");
                    builder.setCancelable(false);
                    DialogInterface.OnClickListener hottbottibrowserListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Browser_Mainactivity.this, Browser_SearchActivity.class);
                            intent.putExtra("URL", "https://m.youtube.com/");
                            startActivity(intent);
                        }
                    };
                    // Only the positive button opens the YouTube mobile site.
                    builder.setPositiveButton("Accept", hottbottibrowserListener);
                    DialogInterface.OnClickListener declineButton = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Decline only closes the dialog and opens nothing.
                            dialog.dismiss();
                        }
                    };
                    builder.setNegativeButton("Decline", declineButton);
                    builder.create().show();
                    return;
                }
            default:
                // Ids that the outer switch does not match are dispatched here.
                switch (view.getId()) {
                    case R.id.title_back:
                        // Starts the first screen and finishes this one, so Back from there does
                        // not come back to this instance.
                        startActivity(new Intent(this, MainActivity_first.class));
                        finish();
                        return;
                    case R.id.title_bookmark:
                        // Same ad-or-navigate logic as the bookmarks button, but it records 1
                        // instead of 4.
                        clickedItem = 1;
                        selectedTab = 1;
                        if (T2S_Splash.adConfigs == null || T2S_Splash.adConfigs.size() <= 0) {
                            Intent intent10 = new Intent(activity, BookmarkAndHistoryActivity.class);
                            startActivity(intent10);

                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                                return;

                            } else {
                                Intent intent11 = new Intent(activity, BookmarkAndHistoryActivity.class);
                                startActivity(intent11);
                            }
                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();

                            } else {
                                Intent intent12 = new Intent(activity, BookmarkAndHistoryActivity.class);
                                startActivity(intent12);
                            }
                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                            Intent intent13 = new Intent(activity, BookmarkAndHistoryActivity.class);
                            startActivity(intent13);

                        } else {
                            Intent intent14 = new Intent(activity, BookmarkAndHistoryActivity.class);
                            startActivity(intent14);

                        }
                        return;
                    case R.id.title_download:
                        // Same as the my-videos button, with read permission under code 1, but it
                        // records 2.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        clickedItem = 2;
                        selectedTab = 2;
                        if (T2S_Splash.adConfigs == null || T2S_Splash.adConfigs.size() <= 0) {
                            Intent intent15 = new Intent(activity, Browser_VideoManageActivity.class);
                            intent15.putExtra("CURREUNT_ITEM", 0);
                            startActivity(intent15);
                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                                return;

                            } else {
                                Intent intent16 = new Intent(activity, Browser_VideoManageActivity.class);
                                intent16.putExtra("CURREUNT_ITEM", 0);
                                startActivity(intent16);
                            }
                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();

                            } else {
                                Intent intent17 = new Intent(activity, Browser_VideoManageActivity.class);
                                intent17.putExtra("CURREUNT_ITEM", 0);
                                startActivity(intent17);
                            }
                        } else if (T2S_Splash.adConfigs.get(0).adType.equals("off")) {
                            Intent intent18 = new Intent(activity, Browser_VideoManageActivity.class);
                            intent18.putExtra("CURREUNT_ITEM", 0);
                            startActivity(intent18);

                        } else {
                            Intent intent19 = new Intent(activity, Browser_VideoManageActivity.class);
                            intent19.putExtra("CURREUNT_ITEM", 0);
                            startActivity(intent19);

                        }
                        return;
                    case R.id.btn_setting:
                        // Settings opens with no permission check and no ad.
                        startActivity(new Intent(activity, Browser_SettingActivity.class));
                        return;
                    default:
                        // Any other id is ignored.
                        return;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 0) {
            if (requestCode != 1) {
                return;
            }
            // Only the first result is checked because each request here asks for a single
            // permission. An empty array, which the platform can deliver when the request is
            // interrupted, counts as a denial.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionRationale(1, "android.permission.READ_EXTERNAL_STORAGE");
                return;
            }
            // The app's directories are prepared only after the grant, before any screen that
            // needs storage opens.
            MyApplication.instance.initDirectories();
            Intent intent2 = new Intent(activity, Browser_VideoManageActivity.class);
            intent2.putExtra("CURREUNT_ITEM", 0);
            startActivity(intent2);
        } else if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale(0, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            // After a write grant the search screen opens with no "URL" extra, whichever browse
            // button started the request.
            MyApplication.instance.initDirectories();
            startActivity(new Intent(activity, Browser_SearchActivity.class));
        }
    }

    /**
     * Explains why a permission is needed, and on confirm asks again for the permission under
     * its request code. The dialog cannot be cancelled by touching outside it or pressing back, so
     * the user has to pick confirm or cancel.
     */
    public void showPermissionRationale(final int requestCode, final String permission) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.Permission);
        builder.content(R.string.Permission_tips);
        builder.positiveText(R.string.confirm);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.canceledOnTouchOutside(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                // Asks again under the same code, so the answer comes back to the matching branch
                // of onRequestPermissionsResult.
                ActivityCompat.requestPermissions(Browser_Mainactivity.this.activity, new String[]{permission}, requestCode);
            }
        });
        MaterialDialog.Builder negativeBuilder = builder.negativeText(R.string.cancel);
        // Cancel only closes the dialog. The user stays on the home screen with the permission
        // still missing.
        negativeBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {

            }
        });
        negativeBuilder.show();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
        // Each pattern is added to the static VideoUrlRules.urlPatterns list, so every part of the
        // program that reads that list sees them.
        VideoUrlRules.urlPatterns.add(".*//vssauth.waqu\\.com/.*/normal\\.mp4.*");
        VideoUrlRules.urlPatterns.add(".*365yg.com.*/video/[a-z]/.*");
        VideoUrlRules.urlPatterns.add(".*hotsoon\\.snssdk\\.com/hotsoon/item/video.*");
        VideoUrlRules.urlPatterns.add(".*music.qqvideo.tc\\.qq\\.com/.*\\.mp4.*");
        VideoUrlRules.urlPatterns.add(".*v7\\.pstatp.com.*/origin/.*");
        VideoUrlRules.urlPatterns.add(".*pstatp.com.*/video/.*");
        VideoUrlRules.urlPatterns.add(".*googlevideo.com.*");
        VideoUrlRules.urlPatterns.add(".*//video.weibo.com/media/.*");
        VideoUrlRules.urlPatterns.add(".*tumblr.com/video_file/.*");
        VideoUrlRules.urlPatterns.add(".*//baobab.kaiyanapp.com.*vid=.*");
        VideoUrlRules.urlPatterns.add("^((?!vmind\\.qqvideo|btrace\\.video|www\\.facebook\\.com|data\\.video\\.qiyi\\.com).)*(\\.mp4|\\.3gp|\\.swf|\\.flv)(?!\\?vframe|%3F|%22%2C|v=).*$");



        // Both views are looked up before the config check so the games panel and its button exist
        // for the code below.
        gamesLayout = (LinearLayout) findViewById(R.id.ll_Games);
        gamesButton = (Button) findViewById(R.id.btn_ll_Games);


        // The whole ad and games setup depends on a non-empty config list. Without one, no ad
        // objects are created.
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            String adUnitId;

            if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {


                // The Facebook interstitial is created with the config's interstitial id, and its
                // load starts at once with BrowserInterstitialListener attached.
                facebookInterstitial = new InterstitialAd(this, T2S_Splash.adConfigs.get(0).fbInterstitialId);
                BrowserInterstitialListener listener = new BrowserInterstitialListener(this);
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

            } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

                // Any exception while setting the unit id, the listener or the request is caught
                // and ignored. The interstitial then never loads, isLoaded stays false, and the
                // buttons navigate directly.
                try {
                    adUnitId = T2S_Splash.adConfigs.get(0).admobInterstitialId;
                    admobInterstitial.setAdUnitId(adUnitId);
                    BrowserAdCloseListener interstitialListener = new BrowserAdCloseListener(this);
                    this.admobInterstitial.setAdListener(interstitialListener);
                    loadAdMobRequest();

                } catch (Exception unused) {
                }
            }

            // The native ad type is chosen apart from the interstitial type, so an AdMob
            // interstitial and a Facebook native banner can run together.
            if (T2S_Splash.adConfigs.get(0).nativeAdType.equals("admob")) {
                String appId = T2S_Splash.adConfigs.get(0).admobAppId;

                // The Mobile Ads SDK is started with the config's app id before the native loader
                // is built.
                MobileAds.initialize(this, appId);

                String admobNativeAdUnitId = T2S_Splash.adConfigs.get(0).admobNativeId;

                Objects.requireNonNull(this, "context cannot be null");
                // Builds the native AdLoader through the SDK's builder, then attaches the
                // listener, then builds, then loads. A RemoteException at each step is logged and
                // execution moves on to the next step.
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobNativeAdUnitId);
                BrowserNativeTemplateListener nativeAdListener = new BrowserNativeTemplateListener(this);
                try {
                    adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to add google native ad listener", e);
                }
                // Stays null if build failed, and in that case the load below is skipped.
                AdLoader admobAdLoader = null;

                try {
                    admobAdLoader = adLoaderBuilder.build();
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to build AdLoader.", e);
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest adRequest = requestBuilder.build();
                try {
                    if (admobAdLoader != null)
                        admobAdLoader.loadAd(adRequest);
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to load ad.", e);
                }

            } else if (T2S_Splash.adConfigs.get(0).nativeAdType.equals("fb")) {
                // The Facebook native banner is built from the config's native id and starts
                // loading with BrowserFacebookAdListener.
                facebookNativeBanner = new NativeBannerAd(this, T2S_Splash.adConfigs.get(0).fbNativeId);
                BrowserFacebookAdListener nativeBannerListener = new BrowserFacebookAdListener(this);
                facebookNativeBanner.loadAd(facebookNativeBanner.buildLoadAdConfig()
                        .withAdListener(nativeBannerListener)
                        .build());
            }

            // Only the exact strings "on" and "off" change the panel's visibility.
            if (T2S_Splash.adConfigs.get(0).gamesVisibility.equals("on")) {
                gamesLayout.setVisibility(View.VISIBLE);
            } else if (T2S_Splash.adConfigs.get(0).gamesVisibility.equals("off")) {
                gamesLayout.setVisibility(View.GONE);
            }

        }

        // The games button is wired whether or not a config exists, and it always opens
        // MainActivity_three.
        gamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Browser_Mainactivity.this, MainActivity_three.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void initData() {
        // Starts a Volley request queue: one cache dispatcher and four network dispatchers
        File file = new File(getCacheDir(), "volley");
        // BasicNetwork sends requests through HurlStack, which uses HttpURLConnection.
        BasicNetwork stack = new BasicNetwork(new HurlStack());
        // Cached responses are stored in a "volley" folder inside the app's cache directory.
        DiskBasedCache cache = new DiskBasedCache(file);

        // Results are delivered on the main thread through a Handler tied to the main looper.
        ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        new AtomicInteger();
        new HashSet<>();
        // The cache dispatcher takes requests from this queue, and those that miss the cache go on
        // to the network queue.
        PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue<>();
        // All four network dispatchers share this queue, so at most four requests run at once.
        PriorityBlockingQueue networkQueue = new PriorityBlockingQueue<>();
        new ArrayList<>();
        NetworkDispatcher[] networks = new NetworkDispatcher[4];
        for (int i = 0; i < networks.length; i++) {
            if (networks[i] != null) {
                networks[i].quit();
            }
        }
        // The cache dispatcher is started before the network threads, and both kinds share the
        // same cache and delivery.
        CacheDispatcher cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();
        for (int i2 = 0; i2 < networks.length; i2++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(networkQueue, stack, cache, delivery);
            // Each dispatcher is stored before it starts, so onDestroy can reach all four.
            networks[i2] = dispatcher;
            dispatcher.start();
        }
        // The fields are assigned only after every thread has started. onDestroy depends on both
        // being non-null.
        this.cacheDispatcher = cacheDispatcher;
        this.networkDispatchers = networks;

        // Each of these buttons is handled by onClick in this class.
        findViewById(R.id.btn_use_tips).setOnClickListener(this);
        findViewById(R.id.btn_myvidoes).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_bookmarks).setOnClickListener(this);
        findViewById(R.id.btn_browseVimeo).setOnClickListener(this);
        findViewById(R.id.btn_browsefb).setOnClickListener(this);
        findViewById(R.id.btn_browseDailyMotion).setOnClickListener(this);
        findViewById(R.id.btn_browseTwitter).setOnClickListener(this);
        findViewById(R.id.btn_browseInstagram).setOnClickListener(this);
        findViewById(R.id.btn_browseimdb).setOnClickListener(this);
        findViewById(R.id.btn_youtube).setOnClickListener(this);
        findViewById(R.id.btn_google).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_bookmark).setOnClickListener(this);
        findViewById(R.id.title_download).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        ImageView imageView = (ImageView) findViewById(R.id.btn_moresites);
        // The more-sites button is kept in a field as well as being wired to onClick.
        this.moreSitesButton = imageView;
        imageView.setOnClickListener(this);
        this.searchEditText = (EditText) findViewById(R.id.edittext);
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A hardware Enter key usually arrives as IME_ACTION_UNSPECIFIED. Any other
                // action falls through to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_GO) {
                    return false;
                }
                // The same write-permission check as the browse buttons. After a grant, the code 0
                // branch opens the search screen without the typed text.
                if (ContextCompat.checkSelfPermission(Browser_Mainactivity.this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Browser_Mainactivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return false;
                }

                // The text is used unchanged, with no trimming or empty check. An empty box still
                // opens the search screen with an empty "URL".
                String url = Browser_Mainactivity.this.searchEditText.getText().toString();
                Intent intent = new Intent(Browser_Mainactivity.this.activity, Browser_SearchActivity.class);
                intent.putExtra("URL", url);
                Browser_Mainactivity.this.startActivity(intent);
                // Returning true marks the action as handled, so the editor does no further
                // processing.
                return true;
            }
        });


        PreferencesHelper.getInstance(activity).preferences.getBoolean("ISCOMMITER", false);
        // Keeps the keyboard closed when the screen opens even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void preCreate() {
        context = this;
        activity = this;
        MyApplication instance = MyApplication.instance;
        screenHeight = instance.screenHeight;
        // Close this instance when it was only brought to the front of an existing task
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The activity finishes at once when the intent says it was only brought to the front.
            finish();
        }
    }

    /**
     * Builds an AdMob request and loads it into admobInterstitial. The interstitial must already
     * exist, which holds because its only caller is the "admob" branch of initLayout after
     * construction.
     */
    public final void loadAdMobRequest() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");

        AdRequest adRequest = requestBuilder.build();

        this.admobInterstitial.loadAd(adRequest);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String type = intent.getType();
        if ("android.intent.action.SEND".equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(intent);
            } else if (type.startsWith("image/")) {
                return;
            } else {
                return;
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
            if (!type.startsWith("image/")) {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void postCreate() {

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if ("android.intent.action.SEND".equals(action) && type != null) {
            if ("text/plain".equals(type)) {

                handleSharedText(intent);
            } else if (type.startsWith("image/")) {
                return;
            } else {
                return;
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
            if (!type.startsWith("image/")) {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Sends shared text to the search screen as its "URL". When the EXTRA_TEXT extra is missing
     * nothing happens.
     */
    public void handleSharedText(Intent intent) {
        final String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");

        intent.getStringExtra("android.intent.extra.TITLE");
        if (stringExtra != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(Browser_Mainactivity.this.activity, Browser_SearchActivity.class);
                    intent.putExtra("URL", stringExtra);
                    Browser_Mainactivity.this.startActivity(intent);
                }
            }, 200);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cacheDispatcher.quit();
        for (NetworkDispatcher dispatcher : networkDispatchers) {
            dispatcher.quit();
        }
    }

}

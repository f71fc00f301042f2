/*
 * Posts this app's package name to adconfig.php on the ad server and keeps the parsed reply in the
 * static adConfigs, which later screens read. It then shows a splash interstitial or goes straight
 * to MainActivity_first. Control passes from onCreate to the HTTP callback and on to loadSplashAd,
 * whose ad listeners receive this activity, while onFailure skips the ad step.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;

import app.ads.splash.AdMobOffAdListener;
import app.ads.splash.FbOffAdListener;
import app.browser.module.core.data.model.AdConfig;
import cz.msebera.android.httpclient.Header;

/**
 * Launcher: fetches the ad config from the app's ad server, shows the splash interstitial that
 * the config names, then opens MainActivity_first. A failed fetch, a failed ad or "off" goes on
 * at once.
 */
public class T2S_Splash extends AppCompatActivity {
    /**
     * Null until a reply parses into a list with at least one entry, and set back to null on any
     * parse error, so readers take null as no config.
     */
    public static ArrayList<AdConfig> adConfigs;
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd fbInterstitial;
    public View adContainer;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_t2s_splash);
        adContainer = findViewById(R.id.adContainer);

        RequestParams params = new RequestParams();
        params.put("packagename", getPackageName());
        AsyncHttpClient client = new AsyncHttpClient();
        // No retries with the default timeout, so an unreachable server reaches onFailure after
        // one attempt and the splash does not wait through retries.
        client.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT);
        client.post(MyApplication.getAdServerUrl() + "adconfig.php", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any exception here leaves adConfigs null, and loadSplashAd then takes the "off"
                // path. Examples are malformed JSON, an empty body that Gson parses to null, an
                // empty list failing at get(0), or an exception from fill().
                try {
                    adConfigs = new Gson().fromJson(responseString, new TypeToken<ArrayList<AdConfig>>() {}.getType());
                    adConfigs.get(0).fill();
                } catch (Exception e) {
                    adConfigs = null;
                }
                loadSplashAd();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // adConfigs is not touched here, so on a first launch it stays null and the start
                // screen opens without a splash ad.
                openMainActivity(T2S_Splash.this);
            }
        });
    }

    public void loadSplashAd() {
        // No config counts as "off", and any value other than "admob" or "fb" opens the main
        // screen at once.
        String splashAdType = adConfigs != null ? adConfigs.get(0).splashAdType : "off";
        if (splashAdType.equals("admob")) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(adConfigs.get(0).admobInterstitialId);
            // On this path and the "fb" one, this method does not leave the screen; the listener,
            // which gets this activity, receives the ad's events.
            adMobInterstitial.setAdListener(new AdMobOffAdListener(this));
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        } else if (splashAdType.equals("fb")) {
            fbInterstitial = new InterstitialAd(this, adConfigs.get(0).fbInterstitialId);
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new FbOffAdListener(this)).build());
        } else {
            openMainActivity(this);
        }
    }

    /**
     * Public and static so that code outside this class that holds the splash can leave it the
     * same way.
     */
    public static void openMainActivity(T2S_Splash splash) {
        // an ad may report more than one ending; only the first one leaves
        if (splash.isFinishing()) {
            return;
        }
        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        // finish keeps the splash out of the back stack and makes isFinishing true, which the
        // guard above relies on for any later call.
        splash.finish();
    }
}

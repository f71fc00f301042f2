/*
 * Drives a splash screen around an interstitial ad. Once the ad loads, the splash's ad container
 * is shown for five seconds, then hidden, and the static interstitial is shown. Closing the ad or
 * failing to load it hands off to T2S_Splash.openMainActivity. It also records in the default
 * SharedPreferences that an impression has happened.
 */
package app.ads.splash;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

public class AdMobOffAdListener extends AdListener {
    final public T2S_Splash splash;

    public AdMobOffAdListener(T2S_Splash _splash) {
        splash = _splash;
    }

    @Override
    public void onAdClosed() {
        T2S_Splash.openMainActivity(splash);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        T2S_Splash.openMainActivity(splash);
    }

    @Override
    public void onAdLoaded() {
        splash.adContainer.setVisibility(View.VISIBLE);
        // The Handler is bound to the looper of the thread calling onAdLoaded, so the delayed task
        // runs on that thread after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.adContainer.setVisibility(View.GONE);

                T2S_Splash.adMobInterstitial.show();
            }
        }, 5000L);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(splash.context);
        // Only the first impression writes; once the flag is true, later impressions skip the
        // edit.
        boolean adImpression = sharedPref.getBoolean("adImpression",false);
        if(!adImpression){
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("adImpression",true);
            editor.apply();
        }
    }
}

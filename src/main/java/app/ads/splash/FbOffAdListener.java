/*
 * Listens to an Audience Network interstitial owned by the splash. After it loads, the ad
 * container is shown for two seconds, then hidden, and the interstitial is shown. Dismissing the
 * ad or any error starts MainActivity_first without animation and finishes the splash. The
 * displayed, clicked and impression callbacks do nothing.
 */
package app.ads.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

public class FbOffAdListener implements InterstitialAdListener {
    final public T2S_Splash splash;
    public FbOffAdListener(T2S_Splash _splash){
        splash = _splash;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The interstitial is released here, before the splash finishes; the error path does not
        // call destroy.
        splash.fbInterstitial.destroy();

        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        splash.adContainer.setVisibility(View.VISIBLE);
        // The delayed task runs on the looper of the thread that called onAdLoaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.adContainer.setVisibility(View.GONE);
                // This shows the splash's own fbInterstitial field, not the static AdMob one.
                splash.fbInterstitial.show();
            }
        }, 2000L);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Behaves the same as FbOffAdListener for an Audience Network interstitial on the splash. A loaded
 * ad shows the container for two seconds, then the interstitial. Dismissal or an error starts
 * MainActivity_first without animation and finishes the splash. The display, click and impression
 * callbacks are empty.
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

public class FbOnAdListener implements InterstitialAdListener {
    public final T2S_Splash splash;
    public FbOnAdListener(T2S_Splash _splash){
        splash = _splash;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The interstitial is destroyed before navigation on dismissal only; the error path leaves
        // it alone.
        splash.fbInterstitial.destroy();

        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any error, whatever its code, ends the splash immediately rather than waiting for the
        // delay.
        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        splash.adContainer.setVisibility(View.VISIBLE);
        // After 2000 ms the container is hidden before show() is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.adContainer.setVisibility(View.GONE);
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

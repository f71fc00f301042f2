/*
 * Follows the same splash flow as AdMobOffAdListener, but waits two seconds and starts
 * MainActivity_first itself. Closing the ad or failing to load it launches that activity without a
 * transition animation. It then finishes the splash, so the back button does not return to it.
 */
package app.ads.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

public class AdMobOnAdListener extends AdListener {
    public final T2S_Splash splash;

    public AdMobOnAdListener(T2S_Splash _splash) {
        splash = _splash;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Before the hand-off, the int argument is shown as text in a short toast.
        Toast.makeText(splash.context, i + "", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(splash, MainActivity_first.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onAdLoaded() {
        splash.adContainer.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.adContainer.setVisibility(View.GONE);
                // The container is hidden first, so the interstitial appears over a plain splash
                // after 2000 ms.
                T2S_Splash.adMobInterstitial.show();
            }
        }, 2000L);
    }
}

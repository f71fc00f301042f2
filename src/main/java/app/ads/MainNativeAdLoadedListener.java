/*
 * Puts a loaded AdMob unified native ad into the first screen's admobnativetemplate1 view and
 * makes the view visible.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;

public class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity_first activity;

    public MainNativeAdLoadedListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Unlike the native listeners for the video and tips screens, this one applies no
        // NativeTemplateStyle before setting the ad.
        TemplateView template = activity.findViewById(R.id.admobnativetemplate1);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}

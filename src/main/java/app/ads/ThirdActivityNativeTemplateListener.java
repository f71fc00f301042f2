/*
 * Shows a Google Mobile Ads native ad on the third screen. When the ad arrives, the
 * admobnativetemplate TemplateView is made visible, given a default NativeTemplateStyle and bound
 * to the ad, which the template then lays out.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_three;

public class ThirdActivityNativeTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity_three activity;

    public ThirdActivityNativeTemplateListener(MainActivity_three activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The same view id is fetched twice: once as a View to make it visible, once as a
        // TemplateView to set styles and the ad.
        View view = activity.findViewById(R.id.admobnativetemplate);
        view.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}

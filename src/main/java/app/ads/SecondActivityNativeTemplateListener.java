/*
 * Shows a Google Mobile Ads native ad on the second screen through a native-templates
 * TemplateView. When the ad loads, the admobnativetemplate view is made visible, given a default
 * NativeTemplateStyle and handed the ad to render.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

public class SecondActivityNativeTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity_two activity;

    public SecondActivityNativeTemplateListener(MainActivity_two activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd admobNativeAd) {
        // Both lookups return the same view: first as a plain View to change its visibility, then
        // as a TemplateView to bind the ad.
        View view = activity.findViewById(R.id.admobnativetemplate);
        view.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(admobNativeAd);
    }
}

package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_UserTipsActivity;

/**
 * Shows the AdMob native template on the tips screen once an ad arrives.
 */
public class TipsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Browser_UserTipsActivity activity;


    public TipsNativeAdLoadedListener(Browser_UserTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        // The template is made visible before any ad is bound, so it stays hidden if no ad ever
        // loads.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        NativeTemplateStyle styles =
                new NativeTemplateStyle();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        // Styles are applied before the ad is set, using default NativeTemplateStyle values.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }
}

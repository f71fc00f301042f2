/*
 * Shows a loaded AdMob unified native ad in the video management screen's admobnativetemplate
 * view, applying a fresh NativeTemplateStyle before handing over the ad.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;

public class GoogleNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Browser_VideoManageActivity activity;


    public GoogleNativeAdListener(Browser_VideoManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        // The template is made visible only here, so if the layout starts it hidden, it stays
        // hidden until an ad arrives.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        // A new style object with nothing set is applied on every load.
        NativeTemplateStyle styles =
                new NativeTemplateStyle();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }
}

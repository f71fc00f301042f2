/*
 * Shows an AdMob unified native ad in Browser_Mainactivity once it loads. The admobnativetemplate
 * view is made visible, styled with a new default NativeTemplateStyle and then given the ad, so it
 * receives content only after a successful load.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;

public class BrowserNativeTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    public final Browser_Mainactivity activity;
    
    public BrowserNativeTemplateListener (Browser_Mainactivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onUnifiedNativeAdLoaded (UnifiedNativeAd unifiedNativeAd) 
    {
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView   template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}

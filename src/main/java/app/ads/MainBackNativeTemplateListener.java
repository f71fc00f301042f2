/*
 * Shows an AdMob unified native ad in Main_Back_Activity's admobnativetemplate1 view once it
 * loads, making the view visible and handing it the ad without setting any template style.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Main_Back_Activity;

public class MainBackNativeTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    public final Main_Back_Activity activity;
    
    public MainBackNativeTemplateListener (Main_Back_Activity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onUnifiedNativeAdLoaded (UnifiedNativeAd unifiedNativeAd) 
    {
        TemplateView template = activity.findViewById(R.id.admobnativetemplate1);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(unifiedNativeAd);
    }
}

package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;

public class BrowserNativeTemplateListener implements d.f.b.b.a.a0.l.a_2
{
    public final Browser_Mainactivity activity;
    
    public BrowserNativeTemplateListener (Browser_Mainactivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void a (d.f.b.b.a.a0.l unifiedNativeAd) 
    {
        // The template is made visible first, and styles are applied before the ad.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        // A new style object on every load replaces any earlier styles.
        d.f.b.a.a.a_2 styles = new d.f.b.a.a.a_2();
        TemplateView   template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}

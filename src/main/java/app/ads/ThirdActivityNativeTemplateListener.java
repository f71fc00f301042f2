package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_three;

/**
 * Shows a delivered ad in MainActivity_three's template view.
 */
public class ThirdActivityNativeTemplateListener implements d.f.b.b.a.a0.l.a_2 {
    public final MainActivity_three activity;

    public ThirdActivityNativeTemplateListener(MainActivity_three activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.f.b.b.a.a0.l unifiedNativeAd) {
        View view = activity.findViewById(R.id.admobnativetemplate);
        // The view becomes visible only once an ad is delivered. The same id is looked up again
        // below as a TemplateView.
        view.setVisibility(View.VISIBLE);
        d.f.b.a.a.a_2 styles = new d.f.b.a.a.a_2();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        // A fresh, unmodified style object is applied before the ad is bound.
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}

/*
 * Fills the native banner slot of Browser_Mainactivity when an Audience Network ad loads. All
 * state lives on the activity: the ad comes from facebookNativeBanner, and the slot and the
 * inflated container are stored into facebookNativeAdLayout and nativeAdContainer. onAdLoaded
 * builds the banner from native_banner_ad_layout, adds the AdChoices view, fills the texts and
 * registers the views for clicks, and every other callback is empty.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;

import java.util.ArrayList;
import java.util.List;

public class BrowserFacebookAdListener implements NativeAdListener
{
    public final Browser_Mainactivity activity;
    
    public BrowserFacebookAdListener (Browser_Mainactivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onLoggingImpression(Ad arg0) 
    {

    }

    @Override
    public void onMediaDownloaded(Ad arg0) 
    {

    }

    @Override
    public void onError(Ad arg0, AdError arg1) 
    {

    }

    @Override
    public void onAdLoaded(Ad ad) 
    {
        // A load event counts only if it is for the exact ad object the activity holds now; stale
        // or cleared ads are ignored.
        if (activity.facebookNativeBanner == null || activity.facebookNativeBanner != ad) 
        {
            return;
        }
        
        // Unbinds views from any earlier registration of this ad before it is bound again below.
        activity.facebookNativeBanner.unregisterView();

        activity.facebookNativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the parent gives only layout params and the explicit addView
        // attaches the container; every accepted load adds another one.
        activity.nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.facebookNativeAdLayout, false);
        activity.facebookNativeAdLayout.addView(activity.nativeAdContainer);

        RelativeLayout adChoicesContainer = activity.nativeAdContainer.findViewById(R.id.ad_choices_container);
        // A fresh AdChoices view is placed at index 0 once the container's old children are
        // removed.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.facebookNativeBanner, activity.facebookNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.nativeAdContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.nativeAdContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.facebookNativeBanner.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the row does not shift when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(activity.facebookNativeBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.facebookNativeBanner.getAdvertiserName());
        nativeAdSocialContext.setText(activity.facebookNativeBanner.getAdSocialContext());
        sponsoredLabel.setText(activity.facebookNativeBanner.getSponsoredTranslation());

        
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Clicks are taken by the title and the call-to-action button; the MediaView serves as the
        // ad's icon.
        activity.facebookNativeBanner.registerViewForInteraction(activity.nativeAdContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad arg0) 
    {

    }
}

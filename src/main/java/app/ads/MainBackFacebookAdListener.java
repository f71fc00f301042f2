/*
 * Fills the native ad slot of Main_Back_Activity with a full Audience Network unit when the ad
 * loads. The ad is read from the activity's facebookNativeAd field, and the slot and the inflated
 * fb_ad_unit are stored into facebookNativeAdLayout and nativeAdContainer. Unlike the banner
 * listeners it also shows body text and a media view, and passes both the media and icon views
 * when registering for clicks; the other callbacks are empty.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Main_Back_Activity;

import java.util.ArrayList;
import java.util.List;

public class MainBackFacebookAdListener implements NativeAdListener
{
    public final Main_Back_Activity activity;
    
    public MainBackFacebookAdListener (Main_Back_Activity activity)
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
        // Draws only for the ad object the activity still holds; events for replaced or cleared
        // ads are skipped.
        if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad) 
        {
            return;
        }
        
        // Drops bindings from any earlier registration before binding to the newly inflated unit.
        activity.facebookNativeAd.unregisterView();

        activity.facebookNativeAdLayout = activity.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without attaching, then added on the next line; each accepted load appends one
        // more unit to the slot.
        activity.nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, activity.facebookNativeAdLayout, false);
        activity.facebookNativeAdLayout.addView(activity.nativeAdContainer);

        // Looked up across the whole activity, so if this id lives in fb_ad_unit it resolves only
        // because the unit was attached just above.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container1);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.facebookNativeAd, activity.facebookNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        
        MediaView nativeAdIcon = activity.nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        
        nativeAdTitle.setText(activity.facebookNativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.facebookNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.facebookNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.facebookNativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.facebookNativeAd.getSponsoredTranslation());

        
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The four-argument form binds nativeAdMedia as the media view and nativeAdIcon as the
        // icon; only the title and the button are listed as clickable.
        activity.facebookNativeAd.registerViewForInteraction(
            activity.nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        
    }

    @Override
    public void onAdClicked(Ad arg0) 
    {

    }
}

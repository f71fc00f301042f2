/*
 * Fills the native banner slot of BookmarkAndHistoryActivity when an Audience Network ad loads.
 * The listener keeps no state of its own: it reads the ad from the activity's nativeBannerAd field
 * and writes the slot and the inflated container back into nativeAdLayout and adContainer.
 * onAdLoaded inflates the banner layout, adds the AdChoices view, copies the ad's texts and
 * registers the views for clicks, while the other callbacks do nothing.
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
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.BookmarkAndHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class BookmarkFacebookAdListener implements NativeAdListener
{
    public final BookmarkAndHistoryActivity activity;
    
    public BookmarkFacebookAdListener (BookmarkAndHistoryActivity activity)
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
        // Only the ad the activity currently holds is drawn; a callback for a replaced ad, or one
        // arriving after the field was cleared, is dropped.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) 
        {
            return;
        }
        
        // Releases any views bound by an earlier registration before the ad is bound to the new
        // layout.
        activity.nativeBannerAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without attaching so the slot only supplies layout params; the next line adds
        // it, so each accepted load appends one more container.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        RelativeLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
        // The AdChoices icon goes first in its container after any earlier icon is cleared.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the MediaView is passed as the
        // ad's icon.
        activity.nativeBannerAd.registerViewForInteraction(activity.adContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad arg0) 
    {

    }
}

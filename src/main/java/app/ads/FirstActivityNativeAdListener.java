/*
 * Renders the first screen's Audience Network native ad once the SDK reports it loaded, working
 * entirely through fields on the activity. It checks the activity's nativeAd, inflates the
 * fb_ad_unit layout into native_ad_container, and keeps that view in bannerLayout. It then puts
 * the ad-choices control in place and fills the title, body, social context, sponsored label and
 * call-to-action from the ad's metadata. Last, it registers the view so the SDK can track taps and
 * impressions.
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
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;

import java.util.ArrayList;
import java.util.List;

public class FirstActivityNativeAdListener implements NativeAdListener {
    public final MainActivity_first activity;

    public FirstActivityNativeAdListener(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is rendered. A callback for a different or
        // replaced ad, or one arriving when nativeAd is null, returns before any view is touched.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerLayout = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit,
                activity.nativeAdLayout, false);
        // Inflating with attachToRoot false returns the fb_ad_unit root itself, so the
        // LinearLayout cast holds. The view is then attached with addView, and each accepted load
        // adds one more unit to the container.
        activity.nativeAdLayout.addView(activity.bannerLayout);

        //Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container1);
        // The ad-choices container is looked up on the activity, not inside bannerLayout. It is
        // cleared before the control is added, so it holds exactly one AdOptionsView after every
        // load.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.bannerLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bannerLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bannerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to taps. The media and icon views are passed
        // separately for the SDK to fill with the ad's images.
        activity.nativeAd.registerViewForInteraction(
                activity.bannerLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Renders the second screen's Audience Network native banner ad after it loads, reading and
 * writing the activity's nativeBannerAd, bannerAdContainer and bannerAdView fields. It inflates
 * native_banner_ad_layout into native_banner_ad_container and adds the ad-choices control. It then
 * fills the call-to-action, advertiser name, social context and sponsored label, and registers the
 * view with the icon for click tracking. Other callbacks are empty.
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
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

import java.util.ArrayList;
import java.util.List;

public class SecondActivityNativeBannerListener implements NativeAdListener {

    public final MainActivity_two activity;

    public SecondActivityNativeBannerListener(MainActivity_two activity) {
        super();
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
        // Skips the callback unless it is for the banner ad the activity currently holds. This
        // covers both a null field and an ad that has since been replaced.
        if(activity.nativeBannerAd == null || activity.nativeBannerAd != ad){
            return;
        }
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.bannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflate the Ad view.
        activity.bannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout,
                activity.bannerAdContainer, false);
        // With attachToRoot false, inflate returns the layout's own LinearLayout root rather than
        // the container. The root is then added explicitly, one per accepted load.
        activity.bannerAdContainer.addView(activity.bannerAdView);

        //Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.bannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, activity.nativeBannerAd, activity.bannerAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.bannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.bannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.bannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner form takes only an icon view, with no separate media view. Only the title and
        // the button are registered as tap targets.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.bannerAdView, nativeAdIconView, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Renders the third screen's Audience Network native banner ad once it loads, working through the
 * activity's nativeBannerAd, bannerAdContainer and bannerAdView fields. It inflates
 * native_banner_ad_layout into native_banner_ad_container and adds the ad-choices control inside
 * the banner. It then fills the call-to-action, advertiser name, social context and sponsored
 * label, and registers the view with its icon so taps are tracked. The remaining callbacks are
 * empty.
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
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_three;

import java.util.ArrayList;
import java.util.List;

public class ThirdActivityNativeBannerListener implements NativeAdListener {

    public final MainActivity_three activity;

    public ThirdActivityNativeBannerListener(MainActivity_three activity) {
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
        // A load for any ad other than the one the activity currently holds, or one arriving while
        // that field is null, returns before anything is inflated.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }

        // Unregister last ad
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.bannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout,
                activity.bannerAdContainer, false);
        // Passing false to inflate yields the LinearLayout root itself, not the container, which
        // makes the cast valid. The root is then attached by hand, adding one banner per accepted
        // load.
        activity.bannerAdContainer.addView(activity.bannerAdView);

        //Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.bannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.bannerAdContainer);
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
        // When the ad has no call to action, the button becomes INVISIBLE rather than GONE, so the
        // banner layout does not shift.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner takes an icon view and no media view. Taps are tracked only on the title and
        // the call-to-action button.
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

/*
 * Fills the video management screen's native banner slot once a Facebook native banner ad finishes
 * loading. onAdLoaded first checks that the loaded ad is the one the activity holds in
 * nativeBannerAd. It then inflates native_banner_ad_layout into native_banner_ad_container, copies
 * the ad's text into the layout's views, and registers the icon, title and button with the ad. The
 * container and inflated view are written back into the activity's nativeAdLayout and
 * nativeBannerAdView fields, which the activity and this listener share.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;

import java.util.ArrayList;

public class FacebookBannerAdListener implements NativeAdListener {

    /**
     * Owns the ad object and receives the looked-up container and inflated banner.
     */
    public final Browser_VideoManageActivity activity;


    public FacebookBannerAdListener(Browser_VideoManageActivity activity) {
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
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        // Callbacks for any other ad object are ignored, for example one from an earlier load. So
        // is the case where the activity's field is null.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        nativeBannerAd.unregisterView();
        // The container is looked up again on every accepted load. addView appends one inflated
        // banner each time, and nothing here removes earlier children.
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the container as parent with attachToRoot false gives the view its layout params
        // but leaves attaching to the explicit addView.
        activity.nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.nativeBannerAdView);

        // This layout must provide ad_choices_container. A missing id makes the calls below fail on
        // null.
        RelativeLayout adChoicesContainer = (RelativeLayout) activity.nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
        // Cleared first so the slot holds only this ad's options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) activity.nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) activity.nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) activity.nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) activity.nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) activity.nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and button are registered as clickable. The social context and sponsored
        // label are not.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration runs after all text is set and uses the icon as the MediaView, tying
        // interaction to the filled-in banner.
        nativeBannerAd.registerViewForInteraction(activity.nativeBannerAdView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}

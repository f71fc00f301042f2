/*
 * Handles an AdMob ad shown from MainActivity_two; loading and failure do nothing beyond the base
 * class, and closing the ad is what moves on.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;

public class MainActivityAdListener extends AdListener
{
    public final MainActivity_two activity;
    
    public MainActivityAdListener (MainActivity_two activity)
    {
       this.activity = activity;
    }
    
    @Override
    public void onAdLoaded() 
    {
            
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);

    }

    @Override
    public void onAdClosed()
    {
        // Browser_Mainactivity is requested first, and afterAdClosed runs after that request.
        activity.startActivity(new Intent(activity, Browser_Mainactivity.class));
        activity.afterAdClosed();
    }
}

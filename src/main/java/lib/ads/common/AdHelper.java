package lib.ads.common;

import com.google.android.gms.ads.MobileAds;

/**
 * Ad start-up and argument checks shared by the screens that load ads.
 */
public class AdHelper {

    public static void initialize(android.content.Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

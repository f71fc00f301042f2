package app.core.ads.common.data.config;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads a colour resource.
 */
public class ColorHelper {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}

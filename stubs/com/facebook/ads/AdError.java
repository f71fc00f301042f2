// Stand-in for Facebook Audience Network (an ad service that never fills): the error a listener
// gets.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    /**
     * Code and message are dropped; the real AdError returns them from getErrorCode and
     * getErrorMessage.
     */
    public AdError(int code, String message) {
    }
}

// Stand-in for Facebook Audience Network (an ad service that never fills): what every ad is.
package com.facebook.ads;

public interface Ad {
}

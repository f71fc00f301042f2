// Stand-in for the Google Mobile Ads native templates (an ad service that never fills): the
// template style, with default values only.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}

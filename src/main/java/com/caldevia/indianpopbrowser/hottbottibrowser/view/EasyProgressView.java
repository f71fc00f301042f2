/*
 * Builds three centred TextViews stacked in this FrameLayout, one each for error, empty and
 * loading, all hidden at first, plus a fade animation for the loading text. Nothing here shows
 * them or starts the animation.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Loading, empty and error states over a list; stop() ends the loading animation and hides the view.
 */
public class EasyProgressView extends FrameLayout {
    public View errorView;
    public View emptyView;
    public View loadingView;
    public Animation loadingAnimation;

    public EasyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorView = addText(context, "Could not load");
        emptyView = addText(context, "Nothing here");
        loadingView = addText(context, "Loading…");
        // Fades from full to 30% opacity over 600 ms and back, repeating until stop clears it from
        // the loading text.
        loadingAnimation = new AlphaAnimation(1f, 0.3f);
        loadingAnimation.setDuration(600);
        loadingAnimation.setRepeatMode(Animation.REVERSE);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    private View addText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void stop() {
        loadingView.clearAnimation();
        setVisibility(GONE);
    }
}

/*
 * Flies an ImageView onto the search screen's bookmark icon, then pulses the icon. run reads the
 * icon's left and top and animates the view there over 800 ms with ease-in-out. When the flight
 * ends it removes the view from the activity's rootLayout and, 300 ms later, scales the icon up
 * and back. Positions are read when run executes, so it must run after the icon is laid out;
 * before layout, both read as 0.
 */
package app.ads;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

public class ImageFlyAnimator implements Runnable {

    public final Browser_SearchActivity activity;
    /**
     * The flying view, removed from activity.rootLayout when the flight ends.
     */
    public final ImageView view;

    public ImageFlyAnimator(Browser_SearchActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // getLeft and getTop are relative to the icon's parent, while x and y place the view in
        // its own parent. The view lands on the icon only when both share a coordinate frame.
        float x = activity.bookmarkIcon.getLeft();
        float y = activity.bookmarkIcon.getTop();
        view.animate()
                .x(x)
                .y(y)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(800)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removal happens only in onAnimationEnd. onAnimationCancel is empty, so a
                        // cancelled flight does not remove the view here.
                        activity.rootLayout.removeView(view);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Four evenly spaced keyframes over 500 ms give about 167 ms
                                // growing to double size, 167 ms holding, then 167 ms back to 1. X
                                // and Y start together, so the icon scales evenly.
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.bookmarkIcon, "scaleX", 1f, 2f, 2f, 1f);
                                scaleX.setDuration(500);
                                scaleX.start();
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.bookmarkIcon, "scaleY", 1f, 2f, 2f, 1f);
                                scaleY.setDuration(500);
                                scaleY.start();
                            }
                        }, 300);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}

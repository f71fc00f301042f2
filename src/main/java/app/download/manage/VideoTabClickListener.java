package app.download.manage;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;

/**
 * Hides the fragment's empty view and sets the activity's viewPager to item 0, as in
 * DownloadingFragment.initViews.
 */
public class VideoTabClickListener implements View.OnClickListener {
    public final DownloadingFragment.VideoTabObserver owner;

    public VideoTabClickListener(DownloadingFragment.VideoTabObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.emptyLayout.setVisibility(View.GONE);
        ((Browser_VideoManageActivity) owner.fragment.activity).viewPager.setCurrentItem(0);
    }
}

/*
 * Handler keyed by message codes. Code 1 finishes a list load that lazyLoad() started, and code 5
 * starts another load. Codes 9 and 3 close fragment.dialog and show a toast for a save to album
 * that succeeded or failed.
 */
package app.download.manage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.util.AppUtils;

public class VideoFolderHandler extends Handler {
    final LocalVideosFragment fragment;

    public VideoFolderHandler(LocalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Clearing loading here is what allows the next lazyLoad() to run.
                fragment.progressView.stop();
                fragment.loading = false;
                // An empty result shows the empty layout and leaves the list hidden, as lazyLoad()
                // set it.
                if (fragment.videos.size() == 0) {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    if (fragment.adapter == null) {
                        // The first non-empty load creates the adapter over fragment.videos.
                        // fragment.adapter must be assigned before ItemMenuListener is built,
                        // because its constructor reads that field.
                        fragment.adapter = fragment.new VideoAdapter(R.layout.layout_video_item);
                        fragment.adapter.listener = new ItemMenuListener(this);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    } else {
                        // Later loads pass the newly built list, because the adapter still holds
                        // the previous one.
                        fragment.adapter.setNewData(fragment.videos);
                    }
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                fragment.lazyLoad();
                break;
            case 9:
                AppUtils.showToast(fragment.context, fragment.getResources().getString(R.string.saved_to_alum));
                fragment.dialog.dismiss();
                break;
            case 3:
                fragment.dialog.dismiss();
                AppUtils.showToast(fragment.context, "save failed");
                break;
            default:
                break;
        }
    }
}

/*
 * Refreshes the downloading list whenever DownloadManager notifies its observers, which it does by
 * posting to the main thread. Any subclass must be a DownloadingFragment.VideoTabObserver, since
 * update casts itself to that type to reach the fragment.
 */
package app.download.manager;

import android.view.View;
import android.widget.BaseAdapter;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.download.DownloadManager;
import app.download.manage.DownloadingFragment;
import app.download.manage.VideoTabClickListener;
import app.download.model.DownloadEntry;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadObserver implements Observer
{
    @Override
    public void update(Observable observable, Object obj)
    {
        if (obj instanceof DownloadEntry) {
            DownloadEntry entry = (DownloadEntry) obj;
            DownloadingFragment.VideoTabObserver videoTabObserver = 
                (DownloadingFragment.VideoTabObserver) this;
                
            // Reload the list once a download is completed
            if (entry.state == DownloadEntry.DownloadState.completed) {
                // The list is rebuilt from DownloadManager.getEntries, which leaves out completed
                // downloads, so the finished row disappears; when none remain, the empty layout is
                // shown and its video tab button gets a click listener.
                DownloadingFragment fragment = videoTabObserver.fragment;
                fragment.downloadEntries = 
                    DownloadManager.getInstance(fragment.context).getEntries();
                
                if (videoTabObserver.fragment.downloadEntries.size() == 0) {
                    videoTabObserver.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    videoTabObserver.fragment.findViewById(R.id.btn_video_tab)
                        .setOnClickListener(new VideoTabClickListener(videoTabObserver));
                }
            }
            
            // Refresh the list view
            BaseAdapter listAdapter = videoTabObserver.fragment.listAdapter;
            // Before the fragment has an adapter the refresh is skipped.
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Long-press handler for one video row that asks the fragment to confirm deletion of that row's
 * entry.
 */
package app.download.manage;

import android.view.View;

import app.download.model.DownloadEntry;

public class DeleteLongClickListener implements View.OnLongClickListener {
    private final DownloadEntry entry;
    private final LocalVideosFragment.VideoAdapter adapter;

    public DeleteLongClickListener(LocalVideosFragment.VideoAdapter adapter, DownloadEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.fragment.showDeleteDialog(entry);
        // Returning false reports the long press as not consumed.
        return false;
    }
}

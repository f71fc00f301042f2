/*
 * Runs when the user accepts the delete confirmation for a bookmark. It looks up the entry at the
 * stored position in the fragment's bookmarks list, deletes it through the shared video-site DAO
 * and reloads the list.
 */
package app.download.manage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.database.DatabaseManager;
import app.database.site.VideoSiteRepository;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;

public class BookmarkDeleteCallback implements MaterialDialog.SingleButtonCallback {
    public final BookmarkDialogWrapper owner;
    public final int position;

    public BookmarkDeleteCallback(BookmarkDialogWrapper owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        BookmarkFragment fragment = this.owner.holder.fragment;
        VideoSiteRepository repository = fragment.siteRepository;
        VideoSiteEntry entry = fragment.bookmarks.get(this.position);

        try {
            DatabaseManager.getInstance(repository.context).getVideoSiteDao().delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The reload runs even when the delete failed, so the grid shows what the table holds
        // afterwards.
        this.owner.holder.fragment.lazyLoad();
    }

}

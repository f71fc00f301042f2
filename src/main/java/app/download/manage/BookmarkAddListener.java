/*
 * Saves a search-history entry as a bookmark when its save icon is tapped, using the entry's text
 * as both site name and url. It queries the video-site table by url and then by name. When both
 * match, it shows the url_exist toast and stops. Otherwise it writes the entry, toasts success and
 * broadcasts BOOKMARKS_UPDATE so the bookmark list reloads.
 */
package app.download.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;
import app.util.AppUtils;

import java.sql.SQLException;
import java.util.List;

public class BookmarkAddListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final SearchHistoryEntry item;

    public BookmarkAddListener(HistoryFragment.HistoryAdapter adapter, SearchHistoryEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.fragment.context;
        String text = this.item.displayText;
        boolean urlExists;

        try {
            // queryForEq matches the siteUrl column exactly; a failed query is treated as a match
            // so the name check still runs.
            List<VideoSiteEntry> sites = DatabaseManager.getInstance(context).getVideoSiteDao().queryForEq("siteUrl", text);
            urlExists = sites != null && sites.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
            urlExists = true;
        }

        // Only a match on both url and name counts as an existing bookmark.
        if (urlExists) {
            boolean nameExists = false;

            try {
                List<VideoSiteEntry> sites = DatabaseManager.getInstance(context).getVideoSiteDao().queryForEq("siteName", text);
                if (sites != null && sites.size() != 0) {
                    nameExists = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // A failed name query also counts as a match, so a url match followed by a
                // database error ends with the url_exist toast and no insert.
                nameExists = true;
            }

            if (nameExists) {
                AppUtils.showToast(this.adapter.fragment.context, this.adapter.fragment.getResources().getString(R.string.url_exist));
                return;
            }
        }

        // Name and url are the same text, for example the history text "example.com" becomes a
        // bookmark named "example.com" that points at "example.com".
        VideoSiteEntry site = new VideoSiteEntry(text, text);

        try {
            DatabaseManager.getInstance(context).getVideoSiteDao().createOrUpdate(site);
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        // The success toast and the update broadcast go out only after the insert.
        // BookmarkFragment reloads on "BOOKMARKS_UPDATE".
        AppUtils.showToast(this.adapter.fragment.context, this.adapter.fragment.getResources().getString(R.string.add_success));
        this.adapter.fragment.context.sendBroadcast(new Intent("BOOKMARKS_UPDATE"));
    }

}

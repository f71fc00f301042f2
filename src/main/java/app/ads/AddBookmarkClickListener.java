package app.ads;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;

/**
 * Saves a search entry, then refreshes the visible history list.
 */
public class AddBookmarkClickListener implements View.OnClickListener {
    public final Browser_SearchActivity.SearchHistoryAdapter parentListener;
    public final SearchHistoryEntry bookmark;

    public AddBookmarkClickListener(Browser_SearchActivity.SearchHistoryAdapter parentListener, SearchHistoryEntry bookmark) {
        this.parentListener = parentListener;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View v) {
        DatabaseManager.getInstance(parentListener.searchActivity.context).saveSearchHistory(bookmark);
        Browser_SearchActivity activity = parentListener.searchActivity;
        // Re-reads recent searches from the database instead of adding the entry locally, so the
        // list shows exactly what getRecentSearches returns.
        activity.historyList = DatabaseManager.getInstance(activity.context).getRecentSearches();
        activity.historyAdapter.updateList(activity.historyList);
    }
}

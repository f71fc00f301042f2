/*
 * On a tap of a history row's remove control, deletes that entry from the database, then reloads
 * the recent searches into the owning activity's list and its adapter.
 */
package app.ads;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;

/**
 * Deletes a search entry, then refreshes the visible history list.
 */
public class RemoveSearchClickListener implements View.OnClickListener {
    public final Browser_SearchActivity.SearchHistoryAdapter adapter;
    public final SearchHistoryEntry entry;

    public RemoveSearchClickListener(Browser_SearchActivity.SearchHistoryAdapter adapter, SearchHistoryEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // The delete comes first, so the reload below no longer returns this entry.
        DatabaseManager.getInstance(adapter.searchActivity.context).deleteSearchHistory(entry);
        Browser_SearchActivity activity = adapter.searchActivity;
        // The activity's list field is replaced with a fresh query result rather than edited, and
        // the adapter is handed that new list.
        activity.historyList = DatabaseManager.getInstance(activity.context).getRecentSearches();
        activity.historyAdapter.updateList(activity.historyList);
    }
}

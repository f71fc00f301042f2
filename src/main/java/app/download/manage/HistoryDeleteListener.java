/*
 * Deletes one search-history entry when its row's delete icon is tapped, then has the history
 * fragment reread the table so the removed row disappears.
 */
package app.download.manage;

import android.view.View;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;

public class HistoryDeleteListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter adapter;
    public final SearchHistoryEntry item;

    public HistoryDeleteListener(HistoryFragment.HistoryAdapter adapter, SearchHistoryEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DatabaseManager.getInstance(this.adapter.fragment.context).deleteSearchHistory(this.item);
        this.adapter.fragment.lazyLoad();
    }

}

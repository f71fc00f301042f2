package app.download.manage;

import android.view.View;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;

/**
 * Row action for the delete icon. After the database call it reloads the history list so rows
 * reflect what is stored.
 */
public class HistoryDeleteListener implements View.OnClickListener {

    public final HistoryFragment.HistoryAdapter holder;
    public final SearchHistoryEntry item;

    public HistoryDeleteListener(HistoryFragment.HistoryAdapter holder, SearchHistoryEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DatabaseManager.getInstance(this.holder.fragment.context).saveSearchHistory(this.item);
        this.holder.fragment.lazyLoad();
    }

}

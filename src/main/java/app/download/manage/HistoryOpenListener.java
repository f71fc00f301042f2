/*
 * Opens a tapped history entry in Browser_SearchActivity. It passes the entry's display text under
 * the same URL extra that the bookmark grid uses, so the browser receives search text and bookmark
 * urls the same way.
 */
package app.download.manage;

import android.content.Intent;
import android.view.View;

import app.download.model.SearchHistoryEntry;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

public class HistoryOpenListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final SearchHistoryEntry item;

    public HistoryOpenListener(HistoryFragment.HistoryAdapter adapter, SearchHistoryEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.fragment.activity, Browser_SearchActivity.class);
        intent.putExtra("URL", this.item.displayText);
        this.adapter.fragment.startActivity(intent);
    }

}

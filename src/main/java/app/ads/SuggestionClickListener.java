/*
 * Handles a tap on one search-history suggestion. It copies the entry's text into the search
 * activity, builds a URL from it, shows the text in the search box, hides the suggestion list and
 * loads the page.
 */
package app.ads;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.download.model.SearchHistoryEntry;

public class SuggestionClickListener implements View.OnClickListener {
    public final Browser_SearchActivity.SearchHistoryAdapter adapter;
    public final SearchHistoryEntry entry;

    public SuggestionClickListener(Browser_SearchActivity.SearchHistoryAdapter adapter, SearchHistoryEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // searchText is set first because the URL choice and the search box both read it back from
        // the activity.
        adapter.searchActivity.searchText = entry.displayText;
        String url;
        // Text starting with "http" is loaded as typed. Anything else is appended to the
        // prefix, for example the prefix followed by "cats".
        if (adapter.searchActivity.searchText.startsWith("http")) {
            url = adapter.searchActivity.searchText;
        } else {
            url = adapter.searchActivity.searchUrlPrefix + adapter.searchActivity.searchText;
        }

        adapter.searchActivity.searchEditText.setText(adapter.searchActivity.searchText);
        adapter.searchActivity.suggestionLayout.setVisibility(View.GONE);
        adapter.searchActivity.loadUrl(url);
    }
}

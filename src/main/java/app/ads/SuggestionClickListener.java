package app.ads;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.download.model.SearchHistoryEntry;

/**
 * Turns a tapped history entry into a page load and hides the suggestions.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final Browser_SearchActivity.SearchHistoryAdapter parentListener;
    public final SearchHistoryEntry bookmark;

    public SuggestionClickListener(Browser_SearchActivity.SearchHistoryAdapter parentListener, SearchHistoryEntry bookmark) {
        this.parentListener = parentListener;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View v) {
        // searchText is set first because the branch below and the edit box both read it.
        parentListener.searchActivity.searchText = bookmark.displayText;
        String url;
        // Text starting with "http" is loaded as typed. Anything else is appended to the
        // prefix, for example the prefix followed by "cats".
        if (parentListener.searchActivity.searchText.startsWith("http")) {
            url = parentListener.searchActivity.searchText;
        } else {
            url = parentListener.searchActivity.searchUrlPrefix + parentListener.searchActivity.searchText;
        }

        parentListener.searchActivity.searchEditText.setText(parentListener.searchActivity.searchText);
        parentListener.searchActivity.suggestionLayout.setVisibility(View.GONE);
        parentListener.searchActivity.loadUrl(url);
    }
}

package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.ads.RemoveSearchClickListener;
import app.ads.ImageFlyAnimator;
import app.ads.SuggestionClickListener;
import app.constants.AppGlobals;
import app.database.DatabaseManager;
import app.database.site.VideoSiteRepository;
import app.download.DownloadManager;
import app.download.model.DownloadEntry;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;
import app.model.DownloadInfo;
import app.model.DownloadQuality;
import app.ui.dialog.BookmarkDialog;
import app.ui.dialog.DownloadDialog;
import app.ui.dialog.TipsDialog;
import app.util.AppUtils;
import lib.browser.video.core.VideoUrlRules;

/**
 * The browser. It loads the page or search term given as extra "URL", keeps every resource URL of
 * the page that VideoUrlRules takes as a video, and offers those videos for download.
 */
public class Browser_SearchActivity extends DefaultBaseActivity implements View.OnClickListener {

    /**
     * The last text typed or passed in, before toUrl turns it into an address.
     */
    public String searchText;
    // Text not starting with "http" is searched: this prefix followed by the text.
    public String searchUrlPrefix = "https://www.google.com/search?q=";
    public String pageTitle;
    public RelativeLayout rootLayout;
    public EditText searchEditText;
    public View suggestionLayout;
    public View bookmarkIcon;
    public WebView webView;
    /**
     * Null until initData or a removal fills it. initData uses views found in initLayout, so
     * initLayout must run first.
     */
    public ArrayList<SearchHistoryEntry> historyList;
    public SearchHistoryAdapter historyAdapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_browser_search);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        searchEditText = (EditText) findViewById(R.id.search_edit);
        suggestionLayout = findViewById(R.id.suggestion_layout);
        bookmarkIcon = findViewById(R.id.bookmark_icon);
        bookmarkIcon.setOnClickListener(this);
        findViewById(R.id.btn_video_download).setOnClickListener(this);
        RecyclerView suggestionList = (RecyclerView) findViewById(R.id.suggestion_list);
        suggestionList.setLayoutManager(new LinearLayoutManager(this));
        // historyList is still null here. The rows arrive later through updateList.
        historyAdapter = new SearchHistoryAdapter(R.layout.adapter_search_history, historyList);
        suggestionList.setAdapter(historyAdapter);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new page starts with no videos found.
                AppGlobals.pendingUrls.clear();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs on the UI thread, like the download control that reads the list.
                if (VideoUrlRules.matches(url) && !AppGlobals.pendingUrls.contains(url)) {
                    AppGlobals.pendingUrls.add(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Until the new title arrives, this still holds the previous page's title, which
                // then names downloads and bookmarks.
                pageTitle = title;
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                searchText = searchEditText.getText().toString();
                // Any editor action runs this, whatever its actionId. Empty text is saved and
                // searched too. The entry is saved before loading, so a page that fails to load
                // still appears in history.
                DatabaseManager.getInstance(context).addSearchHistory(new SearchHistoryEntry(searchText));
                loadUrl(toUrl(searchText));
                // Returning true consumes the action, so the editor's default handling does not
                // run.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // A new browser screen starts with no videos found.
        AppGlobals.pendingUrls.clear();
        // The extra may be a URL or a search term. toUrl decides which.
        searchText = getIntent().getStringExtra("URL");
        // A null or empty extra shows the recent searches instead of loading a page.
        if (!TextUtils.isEmpty(searchText)) {
            searchEditText.setText(searchText);
            loadUrl(toUrl(searchText));
        } else {
            historyList = DatabaseManager.getInstance(context).getRecentSearches();
            historyAdapter.updateList(historyList);
            suggestionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text starting with "http" is a URL as typed; any other text is searched.
     */
    public String toUrl(String text) {
        return text.startsWith("http") ? text : searchUrlPrefix + text;
    }

    public void loadUrl(String url) {
        // Hides the history list so the page is visible.
        suggestionLayout.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    /**
     * The listener is set before show(), as the dialog's rows and its cancel need it.
     */
    public void showDownloadDialog(DownloadInfo info) {
        DownloadDialog downloadDialog = new DownloadDialog(this, info);
        downloadDialog.listener = new DownloadSelectListener();
        downloadDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_video_download:
                // With nothing found, the tips dialog shows instead of an empty download list.
                if (AppGlobals.pendingUrls.isEmpty()) {
                    new TipsDialog(this).show();
                    return;
                }
                // One quality row per video found on the page.
                DownloadInfo info = new DownloadInfo();
                // If no title has arrived yet, pageTitle is null and the name becomes "null.mp4".
                info.name = pageTitle + ".mp4";
                info.website = Uri.parse(webView.getUrl()).getHost();
                info.qualities = new ArrayList<>();
                for (String url : AppGlobals.pendingUrls) {
                    DownloadQuality quality = new DownloadQuality();
                    // Every row gets the same media type, so rows differ only by URL.
                    quality.quality = AppGlobals.defaultMediaType;
                    quality.url = url;
                    info.qualities.add(quality);
                }
                showDownloadDialog(info);
                return;
            case R.id.bookmark_icon:
                BookmarkDialog bookmarkDialog = new BookmarkDialog(this, pageTitle, webView.getUrl());
                bookmarkDialog.callback = new BookmarkDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String title, String url) {
                        // Saved as the bookmark tab saves one: a failed lookup counts as an
                        // existing bookmark, and an existing URL keeps the dialog open.
                        boolean exist = true;
                        try {
                            List<VideoSiteEntry> sites = DatabaseManager.getInstance(context).getVideoSiteDao().queryForEq("siteUrl", url);
                            // The lookup compares siteUrl exactly, so a URL that differs only by a
                            // trailing slash counts as a new site.
                            exist = sites != null && sites.size() > 0;
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (exist) {
                            AppUtils.showToast(context, getResources().getString(R.string.url_exist));
                            return;
                        }
                        new VideoSiteRepository(context).saveSite(new VideoSiteEntry(title, url));
                        sendBroadcast(new Intent("BOOKMARKS_UPDATE"));
                        // The dialog is dismissed only after the save and the broadcast, so a
                        // failure before them leaves it open.
                        dialog.dismiss();
                        // A square flies from the middle of the screen onto the bookmark control.
                        ImageView flyView = new ImageView(context);
                        flyView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        int size = AppUtils.dp2px(context, 24.0F);
                        // 24 dp on each side. setX and setY place its top-left corner at the
                        // centre, not the square's own centre.
                        rootLayout.addView(flyView, new RelativeLayout.LayoutParams(size, size));
                        flyView.setX(rootLayout.getWidth() / 2f);
                        flyView.setY(rootLayout.getHeight() / 2f);
                        // post runs the animator later, after flyView has been added to
                        // rootLayout.
                        flyView.post(new ImageFlyAnimator(Browser_SearchActivity.this, flyView));
                    }
                };
                bookmarkDialog.show();
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The recent searches under the search box. A tap on a row loads it; its remove control
     * deletes it.
     */
    public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntry, BaseViewHolder> {
        /**
         * Kept so that row listeners can reach the activity's context, history list and adapter.
         */
        public final Browser_SearchActivity searchActivity = Browser_SearchActivity.this;

        public SearchHistoryAdapter(int layoutResId, List<SearchHistoryEntry> data) {
            super(layoutResId, data);
        }

        public void updateList(List<SearchHistoryEntry> list) {
            // Replaces the adapter's data with this list object.
            setNewData(list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchHistoryEntry item) {
            helper.setText(R.id.text_search, item.displayText);
            // New listeners are made on every bind, each capturing the item bound to that row.
            helper.convertView.setOnClickListener(new SuggestionClickListener(this, item));
            helper.getView(R.id.img_remove).setOnClickListener(new RemoveSearchClickListener(this, item));
        }
    }

    /**
     * Receives the quality chosen in DownloadDialog and starts its download into the save folder.
     */
    public class DownloadSelectListener implements DownloadDialog.OnSelectListener {

        // Called with "" when the dialog is cancelled: nothing is downloaded.
        @Override
        public void onSelect(Dialog dialog, String selectFile) {
        }

        // A name or key that a download already has is refused; the dialog stays open for a rename.
        public void onSelect(Dialog dialog, String url, String fileName) {
            // findByName reads the database, so only downloads already saved by addDownload count.
            if (DownloadManager.getInstance(context).findByName(fileName) != null) {
                AppUtils.showToast(context, getString(R.string.file_already_exist));
                return;
            }
            DownloadEntry entry = new DownloadEntry(fileName, url, MyApplication.instance.videoSaveDir, fileName, true, false, pageTitle);
            DownloadManager.getInstance(context).addDownload(entry);
            // Dismissed only after the download has been queued.
            dialog.dismiss();
        }
    }
}

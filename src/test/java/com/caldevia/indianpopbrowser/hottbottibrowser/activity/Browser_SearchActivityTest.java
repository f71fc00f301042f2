/*
 * Robolectric tests of the browser activity, which is built from an intent whose "URL" extra holds
 * a search term or an address, or is left empty. Detection is driven by calling the WebView's
 * clients by hand: onLoadResource reports each loaded resource, onReceivedTitle gives the title,
 * and the download button then opens a DownloadDialog listing the detected videos. A JDK
 * HttpServer on a free local port answers every path with a 4096-byte body. Size lookups and
 * downloads therefore really run on background threads, and the tests alternate between idling the
 * main looper and sleeping. Singletons and static lists are reset before each test so that no
 * download, search or address carries over between tests.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import app.constants.AppGlobals;
import app.database.DatabaseManager;
import app.database.site.VideoSiteRepository;
import app.download.DownloadManager;
import app.download.model.DownloadEntry;
import app.download.model.VideoSiteEntry;
import app.ui.dialog.DownloadDialog;
import app.ui.dialog.TipsDialog;

@RunWith(RobolectricTestRunner.class)
public class Browser_SearchActivityTest {
    /**
     * The prefix the browser puts in front of a plain term, so "cats" loads this string followed
     * by "cats".
     */
    private static final String SEARCH = "https://www.google.com/search?q=";
    private Application app;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() {
        T2S_Splash.adConfigs = null;
        // With the instances set to null, the next getInstance builds new ones, so downloads and
        // searches from an earlier test are not seen. pendingUrls is static and is cleared for the
        // same reason.
        DatabaseManager.instance = null;
        DownloadManager.instance = null;
        AppGlobals.pendingUrls.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates the app's folders, among them videoSaveDir, which the download test compares
        // with the entry's save path.
        MyApplication.instance.initDirectories();
    }

    @After
    public void tearDown() {
        // Only detectAndOpenDialog creates the server, so tests that never call it leave this
        // null.
        if (server != null) {
            server.stop(0);
        }
    }

    private Browser_SearchActivity browser(String url) {
        Intent intent = new Intent(app, Browser_SearchActivity.class);
        // A null url leaves the extra out. That is the blank start which offers saved searches and
        // where no video has been detected.
        if (url != null) {
            intent.putExtra("URL", url);
        }
        return Robolectric.buildActivity(Browser_SearchActivity.class, intent).setup().get();
    }

    /** Lets layout and the size fetch run until the first row of list shows a text in textId. */
    private static View firstRow(RecyclerView list, int textId) throws InterruptedException {
        // Each of up to 100 rounds runs 50 ms of looper time and then sleeps 20 ms in real time.
        // The sleep gives the size fetch, which runs on a real thread, time to answer before the
        // next idle delivers its result. A row only counts once the chosen text view has content,
        // because a row can be bound before its size or quality is known.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.getChildAt(0);
            if (row != null && ((TextView) row.findViewById(textId)).length() > 0) {
                return row;
            }
            Thread.sleep(20);
        }
        // Failing here with "no row" gives a clearer message than a NullPointerException in the
        // caller.
        throw new AssertionError("no row");
    }

    /** The home screen fills the video rules; the page loads a style sheet and a video from a local server. */
    private DownloadDialog detectAndOpenDialog() throws Exception {
        // The built home activity is thrown away; it is created only for its side effect on the
        // rules.
        Robolectric.buildActivity(Browser_Mainactivity.class).setup();
        // Port 0 lets the system pick a free port, which is read back into base. A backlog of 0
        // means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so page.html, style.css, clip.mp4 and other.mp4 all
        // get the same reply. Its declared length of 4096 is what the dialog shows as the size.
        server.createContext("/", exchange -> {
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Browser_SearchActivity browser = browser(base + "/page.html");
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // The style sheet is reported before the video, so a list holding a single entry shows
        // that non-media resources are left out.
        client.onLoadResource(browser.webView, base + "/style.css");
        client.onLoadResource(browser.webView, base + "/clip.mp4");
        // The title becomes the file name with the video's extension added, so "Clip" gives
        // "Clip.mp4".
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "Clip");
        browser.findViewById(R.id.btn_video_download).performClick();
        return (DownloadDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchTermLoadsTheSearchUrl() {
        assertEquals(SEARCH + "cats", shadowOf(browser("cats").webView).getLastLoadedUrl());
    }

    @Test
    public void detectedVideoIsListedWithItsSize() throws Exception {
        DownloadDialog dialog = detectAndOpenDialog();
        RecyclerView list = dialog.contentView.findViewById(R.id.recyclerView);
        View row = firstRow(list, R.id.text_size);
        // There is one entry although two resources were reported, because the video rules do not
        // take style.css.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Clip.mp4", dialog.nameText.getText().toString());
        // formatShortFileSize gives the short form of 4096 bytes for the current locale, so the
        // expected text is built the same way instead of being written out.
        assertEquals("Size: " + Formatter.formatShortFileSize(app, 4096), ((TextView) row.findViewById(R.id.text_size)).getText().toString());
    }

    @Test
    public void choosingAQualityStartsTheDownload() throws Exception {
        DownloadDialog dialog = detectAndOpenDialog();
        firstRow(dialog.contentView.findViewById(R.id.recyclerView), R.id.text_quality).findViewById(R.id.btn_download).performClick();
        assertFalse(dialog.isShowing());
        // The manager looks the entry up by its file name.
        DownloadEntry entry = DownloadManager.getInstance(app).getEntry("Clip.mp4");
        assertEquals(base + "/clip.mp4", entry.url);
        assertEquals(MyApplication.instance.videoSaveDir, entry.savePath);
        // lets the transfer finish, so its thread does not outlive the test
        for (int i = 0; i < 200 && entry.state != DownloadEntry.DownloadState.completed; i++) {
            // At most 200 rounds of 50 ms looper time plus a 10 ms sleep, giving the background
            // transfer time to reach completed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(DownloadEntry.DownloadState.completed, entry.state);

        // the page's other video under the same name is refused, and the dialog stays for a rename
        Browser_SearchActivity again = browser(base + "/page.html");
        // A different video with the same title produces the same name, "Clip.mp4", which clashes
        // with the finished download.
        shadowOf(again.webView).getWebViewClient().onLoadResource(again.webView, base + "/other.mp4");
        shadowOf(again.webView).getWebChromeClient().onReceivedTitle(again.webView, "Clip");
        again.findViewById(R.id.btn_video_download).performClick();
        dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        firstRow(dialog.contentView.findViewById(R.id.recyclerView), R.id.text_quality).findViewById(R.id.btn_download).performClick();
        // The refused click keeps the dialog open. The database still holds only the first
        // download, with its own address and state, so the clash overwrote nothing.
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.file_already_exist), ShadowToast.getTextOfLatestToast());
        List<DownloadEntry> saved = DatabaseManager.getInstance(app).getAllDownloads();
        assertEquals(1, saved.size());
        assertEquals(base + "/clip.mp4", saved.get(0).url);
        assertEquals(DownloadEntry.DownloadState.completed, saved.get(0).state);
    }

    @Test
    public void withoutVideoTheTipsShowEvenAfterAPageWithVideos() throws Exception {
        detectAndOpenDialog().dismiss();
        // A browser with no URL has detected nothing. The button must show TipsDialog instead of
        // the list left over from the earlier page.
        browser(null).findViewById(R.id.btn_video_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }

    @Test
    public void searchIsSavedOfferedAndRemoved() throws Exception {
        Browser_SearchActivity first = browser(null);
        first.searchEditText.setText("cats");
        // Submitting a term both loads the search and stores it as a recent search.
        first.searchEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(SEARCH + "cats", shadowOf(first.webView).getLastLoadedUrl());

        Browser_SearchActivity second = browser(null);
        // A second, blank browser shows the suggestions, which are read from the database that
        // outlived the first activity.
        assertEquals(View.VISIBLE, second.suggestionLayout.getVisibility());
        View row = firstRow(second.findViewById(R.id.suggestion_list), R.id.text_search);
        // Clicking the saved row runs the same search again.
        row.performClick();
        assertEquals(SEARCH + "cats", shadowOf(second.webView).getLastLoadedUrl());
        // The remove icon deletes the search from the database and from the adapter alike.
        row.findViewById(R.id.img_remove).performClick();
        assertEquals(0, DatabaseManager.getInstance(app).getRecentSearches().size());
        assertEquals(0, second.historyAdapter.getItemCount());
    }

    @Test
    public void bookmarkFromTheBrowserIsSaved() {
        Browser_SearchActivity browser = browser("http://localhost/page.html");
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "Page");
        // The bookmark icon opens a dialog; text_confirm saves the current title and address as a
        // site and closes the dialog.
        browser.bookmarkIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.text_confirm).performClick();
        assertFalse(dialog.isShowing());
        List<VideoSiteEntry> sites = new VideoSiteRepository(app).getAllSites();
        assertEquals(1, sites.size());
        assertEquals("Page", sites.get(0).siteName);
        assertEquals("http://localhost/page.html", sites.get(0).siteUrl);
        // Saving also sends a broadcast with the action BOOKMARKS_UPDATE, found among all the
        // broadcasts Robolectric recorded.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "BOOKMARKS_UPDATE".equals(i.getAction())));
    }
}

/*
 * Drives BookmarkAndHistoryActivity under Robolectric against the app's own database, with the
 * bookmarks tab at fragments[0] and the history tab at fragments[1]. Each test seeds rows through
 * VideoSiteRepository or DatabaseManager, opens the screen and clicks or touches. It then checks
 * the database, the fragment's list, the latest toast or the next started activity. Work the
 * screen posts runs only when idle advances the main looper, so every action is followed by an
 * idle call.
 */
package app.download.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.BookmarkAndHistoryActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.database.DatabaseManager;
import app.database.site.VideoSiteRepository;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;

/** The bookmarks and history screen as the home's bookmarks button opens it, on the real database. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkAndHistoryTest {
    BookmarkAndHistoryActivity activity;

    @Before
    public void reset() {
        // Clearing the singleton makes the next getInstance build a manager for this test's
        // application, and clearing adConfigs keeps another test's config away from the screen.
        DatabaseManager.instance = null;
        T2S_Splash.adConfigs = null;
    }

    void open() {
        // setup() takes the activity through create, start and resume, and idle(0) then runs what
        // those steps posted without moving the clock.
        activity = Robolectric.buildActivity(BookmarkAndHistoryActivity.class).setup().get();
        idle(0);
    }

    static void idle(long ms) {
        // idleFor moves the looper clock by ms and runs whatever falls due, which is how a hold in
        // press lasts long enough to count as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void saveSite(String name, String url) {
        new VideoSiteRepository(RuntimeEnvironment.getApplication()).saveSite(new VideoSiteEntry(name, url));
    }

    static List<VideoSiteEntry> sites() {
        return new VideoSiteRepository(RuntimeEnvironment.getApplication()).getAllSites();
    }

    BookmarkFragment bookmarks() {
        return (BookmarkFragment) activity.fragments[0];
    }

    HistoryFragment history() {
        return (HistoryFragment) activity.fragments[1];
    }

    /** Presses the grid cell of the bookmark at index (after the header) for holdMs, with real touch events. */
    void press(int index, long holdMs) {
        RecyclerView grid = bookmarks().bookmarkList;
        // index + 1 skips the header at adapter position 0; a view holder is found only for a cell
        // that has been laid out.
        View cell = grid.findViewHolderForAdapterPosition(index + 1).itemView;
        // The point is the cell's centre in the grid's coordinates, since the events go to the
        // grid, which routes them to the child under that point.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMs);
        // Both events share the down time, and the up comes after holdMs of looper time, so 50 ms
        // reads as a tap and 1000 ms outlasts the long-press timeout.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    Dialog addBookmark(String title, String url) {
        bookmarks().rootView.findViewById(R.id.img_add).performClick();
        // Runs the click's posted work over 300 ms of looper time before the latest dialog is
        // read.
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title_edit)).setText(title);
        ((EditText) dialog.findViewById(R.id.url_rdit)).setText(url);
        dialog.findViewById(R.id.text_confirm).performClick();
        idle(0);
        // Returned so a test can see whether confirm closed the dialog or a refusal left it open.
        return dialog;
    }

    @Test
    public void addsBookmarkFromDialog() {
        open();
        Dialog dialog = addBookmark("Example", "http://example.test/");
        // A title and a new URL close the dialog, store the row and put it first in the bookmarks
        // list.
        assertTrue(!dialog.isShowing());
        assertEquals("http://example.test/", sites().get(0).siteUrl);
        assertEquals("Example", bookmarks().bookmarks.get(0).siteName);
    }

    @Test
    public void refusesEmptyTitleAndSavedUrl() {
        saveSite("Example", "http://example.test/");
        open();
        // The empty title is refused first, and the dialog checked at the end is this one, left
        // open.
        Dialog dialog = addBookmark("", "http://other.test/");
        assertEquals(activity.getString(R.string.title_not_null), ShadowToast.getTextOfLatestToast());
        // A second dialog with an already saved URL is refused too, so the table still holds only
        // the seeded row.
        addBookmark("Again", "http://example.test/");
        assertEquals(activity.getString(R.string.url_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, sites().size());
    }

    @Test
    public void tapOpensBookmarkInBrowser() {
        saveSite("A", "http://a.test/");
        saveSite("B", "http://b.test/");
        open();
        // Index 1 is "B", the second saved site, so cells follow save order. A 50 ms hold is a tap
        // and opens the browser with that site's URL as the "URL" extra.
        press(1, 50);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Browser_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://b.test/", next.getStringExtra("URL"));
    }

    @Test
    public void longPressDeletesBookmarkAfterConfirm() {
        saveSite("A", "http://a.test/");
        saveSite("B", "http://b.test/");
        open();
        // Index 0 is "A". Holding for 1000 ms opens a confirm dialog, and its positive button
        // removes A from the table and the list while B stays.
        press(0, 1000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(0);
        assertEquals(1, sites().size());
        assertEquals("http://b.test/", sites().get(0).siteUrl);
        assertEquals(1, bookmarks().bookmarks.size());
    }

    @Test
    public void historyTabShowsNewestFirstWhenNoBookmarks() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.addSearchHistory(new SearchHistoryEntry("first"));
        db.addSearchHistory(new SearchHistoryEntry("second"));
        db.addSearchHistory(new SearchHistoryEntry("third"));
        open();
        // With no bookmarks saved, the screen opens on the history tab, index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        RecyclerView list = history().historyList;
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: "third", added last, is at position 0, and "first" is at position 2.
        assertEquals("third", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_history)).getText().toString());
        assertEquals("first", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_history)).getText().toString());
    }

    @Test
    public void historyRowBookmarkedThenGridReloads() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).addSearchHistory(new SearchHistoryEntry("http://h.test/"));
        open();
        // The save icon on the history row stores its text as a site, shows add_success and
        // reloads the bookmarks grid, which then holds one entry.
        history().historyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_save).performClick();
        idle(0);
        assertEquals(activity.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertEquals("http://h.test/", sites().get(0).siteUrl);
        assertEquals(1, bookmarks().bookmarks.size());
    }

    @Test
    public void historyRowDeleted() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.addSearchHistory(new SearchHistoryEntry("keep"));
        db.addSearchHistory(new SearchHistoryEntry("drop"));
        open();
        // "drop" was added last, so it is the row at position 0; deleting it leaves "keep" in both
        // the table and the list.
        history().historyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        idle(0);
        assertEquals(1, db.getReverseSearchHistory().size());
        assertEquals("keep", history().history.get(0).searchTerm);
    }

    @Test
    public void historyRowOpensItsTextInBrowser() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).addSearchHistory(new SearchHistoryEntry("dogs"));
        open();
        // Tapping the row's root opens the browser with the row's text as the "URL" extra, even
        // when that text, like "dogs", is a search term.
        history().historyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Browser_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dogs", next.getStringExtra("URL"));
    }
}

/*
 * Robolectric tests of the video manager, with its local videos page and its downloads page, and
 * downloads served by a JDK HttpServer on 127.0.0.1. The server sends a fixed 64 KiB body. It can
 * stall a full reply halfway on a latch or break it off halfway, so tests can catch a transfer at
 * HALF and pause, resume or fail it. It records each Range header so the tests can check that a
 * resume asks from the bytes already on disk. Transfers run on real threads, so helpers alternate
 * looper idling and sleeping until a condition holds. Finished videos are made directly by writing
 * the file and a completed database row.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.database.DatabaseManager;
import app.download.DownloadFiles;
import app.download.DownloadManager;
import app.download.manage.DownloadingFragment;
import app.download.manage.LocalVideosFragment;
import app.download.model.DownloadEntry;
import app.download.model.DownloadEntry.DownloadState;
import app.util2.PreferencesHelper;

/** "My videos" as the home opens it (CURREUNT_ITEM 0), with downloads from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoManageTest {
    /**
     * Filled from a seeded Random in setUp, so every run sends the same bytes and files can be
     * compared byte for byte.
     */
    static final byte[] BODY = new byte[64 * 1024];
    /**
     * The point where a gated reply stalls and a cut reply ends, so a file stopped there is 32768
     * bytes long.
     */
    static final int HALF = 32 * 1024;
    Application app;
    HttpServer server;
    String url;
    /**
     * When set, a full reply writes HALF and then waits up to 10 s on this latch before sending
     * the rest.
     */
    CountDownLatch gate;
    /**
     * When true, a reply that starts at offset 0 writes HALF and then fails.
     */
    boolean cut;
    /**
     * Server threads add to this list while the test thread reads it. A request without a Range
     * header is stored as "null", so index 0 is the first request and index 1 the resume.
     */
    final List<String> ranges = new CopyOnWriteArrayList<>();
    Browser_VideoManageActivity activity;
    /**
     * A cached pool runs the server's handlers, so a reply stalled on the gate does not hold up a
     * second request such as the resume.
     */
    ExecutorService pool = Executors.newCachedThreadPool();

    @Before
    public void setUp() throws Exception {
        DownloadManager.instance = null;
        DatabaseManager.instance = null;
        T2S_Splash.adConfigs = null;
        PreferencesHelper.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyApplication.instance.initDirectories();
        new Random(7).nextBytes(BODY);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        // serves BODY, from the Range start when asked; with a gate, a full reply stalls at HALF; cut, it closes there
        server.createContext("/v.mp4", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Every non-digit is removed, so "bytes=32768-" gives 32768 and a request without the
            // header starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A full reply gets 200 and a partial one 206. The declared length is what remains, so
            // a resume from HALF declares 32768.
            ex.sendResponseHeaders(from == 0 ? 200 : 206, BODY.length - from);
            if (cut && from == 0) {
                ex.getResponseBody().write(BODY, 0, HALF);
                ex.getResponseBody().flush();
                // Throwing from the handler makes the server close the exchange. The client gets
                // HALF of a declared 65536 bytes and sees the body end early.
                throw new IOException("cut"); // the server closes the connection
            }
            try (OutputStream out = ex.getResponseBody()) {
                if (gate != null && from == 0) {
                    out.write(BODY, 0, HALF);
                    out.flush();
                    gate.await(10, TimeUnit.SECONDS);
                    // Once the gate opens, the rest is written from HALF, so the whole reply still
                    // adds up to BODY.
                    from = HALF;
                }
                out.write(BODY, from, BODY.length - from);
            } catch (Exception ignored) {
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
    }

    @After
    public void tearDown() {
        // Opens the gate before stopping the server, so no handler stays blocked on it.
        if (gate != null) gate.countDown();
        server.stop(0);
        // shutdownNow interrupts the handler threads that are still running.
        pool.shutdownNow();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time plus a 10 ms sleep, about 4 s in real time. The
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until no transfer thread is left, so a stopped one has had its chance to write. */
    static void transfersEnded() throws InterruptedException {
        // Transfer threads are found by their class, whose name ends in "$Transfer", the name of a
        // nested class.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("$Transfer")));
    }

    DownloadManager manager() {
        return DownloadManager.getInstance(app);
    }

    DownloadEntry add(String name) {
        // The name is passed as three of the arguments. url is read when add runs, so
        // managerStateRules can point it at a missing path beforehand.
        DownloadEntry entry = new DownloadEntry(name, url, null, name, false, false, name);
        // Adding starts the transfer even when the screen is not open, as
        // autoSaveToAlbumCopiesTheCompletedVideo and managerStateRules show.
        manager().addDownload(entry);
        return entry;
    }

    static File file(String name) {
        return DownloadFiles.getInstance().getFile(name);
    }

    /** A finished download as the database and the folder hold it. */
    void saved(String name) throws Exception {
        Files.write(file(name).toPath(), BODY);
        DownloadEntry entry = new DownloadEntry(name, url, null, name, false, false, name);
        entry.state = DownloadState.completed;
        // The chained assignment sets both counts to 65536, so the row reads as complete.
        entry.downloadedBytes = entry.totalBytes = BODY.length;
        DatabaseManager.getInstance(app).saveDownload(entry);
    }

    /** Opens the screen and lets the videos page finish its first load (a completion during a load is dropped). */
    void open() throws InterruptedException {
        // CURREUNT_ITEM 0 opens the local videos page first.
        activity = Robolectric.buildActivity(Browser_VideoManageActivity.class,
                new Intent(app, Browser_VideoManageActivity.class).putExtra("CURREUNT_ITEM", 0)).setup().get();
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof LocalVideosFragment) return ((LocalVideosFragment) f).loaded && !((LocalVideosFragment) f).loading;
            return false;
        });
    }

    RecyclerView videos() {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The local-videos row showing name, once listed. */
    View row(String name) throws InterruptedException {
        // A one-element array lets the lambda hand back the row, since a lambda may only capture
        // effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView list = videos();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.video_name);
                // Rows are matched by their shown name; if several match, the last visible one is
                // kept.
                if (name.equals(text.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks an option from a row's "more" menu. */
    void menu(String name, int option) throws InterruptedException {
        row(name).findViewById(R.id.img_video_more).performClick();
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.menu_content);
        // Four options are expected. The tests use 1 to rename, 2 to save to the album and 3 to
        // share.
        assertEquals(4, options.getChildCount());
        options.getChildAt(option).performClick();
    }

    File[] camera() {
        File[] files = new File(MyApplication.instance.cameraDir).listFiles();
        // listFiles returns null when the folder does not exist, so a missing camera folder counts
        // as zero files.
        return files == null ? new File[0] : files;
    }

    View downloadsPage() throws InterruptedException {
        // Page 1 is the downloads list, and these tests expect exactly one row on it.
        activity.viewPager.setCurrentItem(1);
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void downloadRunsToCompletedAndIsListedUnderLocalVideos() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
        DownloadEntry entry = add("clip.mp4");
        // Waiting for the row under local videos shows that a completed download moves to that
        // page while the screen stays open.
        row("clip.mp4");
        assertEquals(DownloadState.completed, entry.state);
        assertArrayEquals(BODY, Files.readAllBytes(file("clip.mp4").toPath()));
        assertEquals(DownloadState.completed, DatabaseManager.getInstance(app).getAllDownloads().get(0).state);
        // Auto-save is off by default, so nothing is copied to the camera folder.
        assertEquals(0, camera().length);
    }

    @Test
    public void pauseAndResumeContinueFromTheBytesWritten() throws Exception {
        // The gate is set before the download is added, so its first reply stalls at HALF.
        gate = new CountDownLatch(1);
        DownloadEntry entry = add("clip.mp4");
        open();
        View row = downloadsPage();
        waitFor(() -> entry.state == DownloadState.downloading && entry.downloadedBytes == HALF);
        // Pausing comes first; the gate then opens so the server sends the rest. After the thread
        // has ended, the file must still hold only HALF.
        row.findViewById(R.id.btn_download_control).performClick();
        gate.countDown();
        transfersEnded();
        assertEquals(DownloadState.paused, DatabaseManager.getInstance(app).getAllDownloads().get(0).state);
        assertEquals(HALF, file("clip.mp4").length());
        assertTrue(row.findViewById(R.id.btn_download_control).isSelected());

        row.findViewById(R.id.btn_download_control).performClick();
        waitFor(() -> entry.state == DownloadState.completed);
        // The resume asks from the file's length: "bytes=32768-".
        assertEquals("bytes=" + HALF + "-", ranges.get(1));
        assertArrayEquals(BODY, Files.readAllBytes(file("clip.mp4").toPath()));
        // Once complete, the downloads page shows its empty view and the video is listed under
        // local videos.
        waitFor(() -> activity.findViewById(R.id.rela_nodata).getVisibility() == View.VISIBLE);
        row("clip.mp4");
    }

    @Test
    public void aTransferCutShortEndsInErrorAndItsResumeCompletesTheFile() throws Exception {
        cut = true;
        DownloadEntry entry = add("clip.mp4");
        open();
        View row = downloadsPage();
        waitFor(() -> ((TextView) row.findViewById(R.id.text_progress)).getText().toString().startsWith("Network Error"));
        assertEquals(DownloadState.error, entry.state);
        // The HALF bytes received before the break stay in the file, which is where the resume
        // later starts.
        assertEquals(HALF, file("clip.mp4").length());

        cut = false;
        row.findViewById(R.id.btn_download_control).performClick();
        waitFor(() -> entry.state == DownloadState.completed);
        assertEquals("bytes=" + HALF + "-", ranges.get(1));
        assertArrayEquals(BODY, Files.readAllBytes(file("clip.mp4").toPath()));
    }

    @Test
    public void editModeDeletesARunningDownloadAndTheEmptyButtonGoesToVideos() throws Exception {
        gate = new CountDownLatch(1);
        DownloadEntry entry = add("clip.mp4");
        open();
        View row = downloadsPage();
        waitFor(() -> entry.downloadedBytes == HALF);
        // The delete icon switches the list to edit mode with checkboxes. Select all gives a count
        // of "(1)", and delete_rela removes the checked rows.
        activity.findViewById(R.id.img_dowbload_delete).performClick();
        waitFor(() -> row.findViewById(R.id.checkBox1).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_all_select).performClick();
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.delete_count)).getText().toString());
        activity.findViewById(R.id.delete_rela).performClick();
        // The gate opens only after the delete, so the unblocked transfer must not put the file
        // back or save the entry again.
        gate.countDown();
        transfersEnded();
        waitFor(() -> activity.findViewById(R.id.rela_nodata).getVisibility() == View.VISIBLE);
        assertFalse(file("clip.mp4").exists());
        assertTrue(DatabaseManager.getInstance(app).getAllDownloads().isEmpty());
        assertNull(manager().getEntry("clip.mp4"));

        // This button on the empty downloads page returns to page 0.
        activity.findViewById(R.id.btn_video_tab).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aReloadSwapsTheDownloadsListOnTheMainThreadOnly() throws Exception {
        DownloadEntry paused = new DownloadEntry("clip.mp4", url, null, "clip.mp4", false, false, "clip.mp4");
        // Saved straight to the database as paused, so the page lists it with no transfer running.
        paused.state = DownloadState.paused;
        DatabaseManager.getInstance(app).saveDownload(paused);
        open();
        downloadsPage();
        DownloadingFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DownloadingFragment) page = (DownloadingFragment) f;
        List<DownloadEntry> shown = page.downloadEntries;
        page.lazyLoad();
        // lazyLoad reloads away from the main thread and posts message 1 to the handler. The loop
        // waits for that message without idling the looper, so the list object must still be the
        // old one.
        for (int i = 0; i < 400 && !page.handler.hasMessages(1); i++) Thread.sleep(10);
        assertSame(shown, page.downloadEntries);
        // Copied to a final local so that the lambda can use it.
        DownloadingFragment loaded = page;
        waitFor(() -> loaded.downloadEntries != shown);
        assertEquals(1, loaded.listAdapter.getCount());
    }

    @Test
    public void playOpensThePlayerOnTheFile() throws Exception {
        saved("clip.mp4");
        open();
        // Clicking a row opens the local player with the file's absolute path under "URL".
        row("clip.mp4").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Browser_VideoLocalPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file("clip.mp4").getAbsolutePath(), next.getStringExtra("URL"));
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() throws Exception {
        saved("clip.mp4");
        open();
        // A long click asks for confirmation. The positive button deletes the file and the
        // database row, and with none left the empty layout shows.
        row("clip.mp4").performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertFalse(file("clip.mp4").exists());
        assertTrue(DatabaseManager.getInstance(app).getAllDownloads().isEmpty());
    }

    @Test
    public void renameRefusesATakenNameAndRenamesOtherwise() throws Exception {
        saved("a.mp4");
        saved("b.mp4");
        open();
        menu("a.mp4", 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The name is typed without its extension. ".mp4" is added, so "b" clashes with b.mp4, a
        // toast is shown and a.mp4 stays.
        dialog.getInputEditText().setText("b");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(app.getString(R.string.file_already_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(file("a.mp4").exists());

        menu("a.mp4", 1);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("c");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        row("c.mp4");
        assertFalse(file("a.mp4").exists());
        assertArrayEquals(BODY, Files.readAllBytes(file("c.mp4").toPath()));
        // After the rename the entry is still found under its old key, "a.mp4", while fileName
        // holds the new name.
        assertEquals("c.mp4", manager().getDownload("a.mp4").fileName);
        // the old name stays taken as the entry's key
        assertEquals("c.mp4", manager().findByName("a.mp4").fileName);

        // a file gone from the folder is not renamed, and its entry keeps its name
        assertTrue(file("c.mp4").delete());
        // c.mp4 was deleted above, so renaming to "d" has no file to act on.
        menu("c.mp4", 1);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("d");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("c.mp4", manager().getDownload("a.mp4").fileName);
    }

    @Test
    public void saveToAlbumCopiesToTheCameraFolder() throws Exception {
        saved("clip.mp4");
        open();
        menu("clip.mp4", 2);
        // The copy runs in the background, so the test waits for the toast before counting files.
        waitFor(() -> app.getString(R.string.saved_to_alum).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, camera().length);
        assertArrayEquals(BODY, Files.readAllBytes(camera()[0].toPath()));
    }

    @Test
    public void shareSendsTheProviderUriWithReadPermission() throws Exception {
        saved("clip.mp4");
        open();
        menu("clip.mp4", 3);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI from the app's provider authority, with a read grant, lets the receiving
        // app open the file.
        assertEquals("com.caldevia.indianpopbrowser.hottbottibrowser.provider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void autoSaveToAlbumCopiesTheCompletedVideo() throws Exception {
        Browser_SettingActivity settings = Robolectric.buildActivity(Browser_SettingActivity.class).setup().get();
        settings.findViewById(R.id.rela_save_alum).performClick();
        // Item 0 turns auto-save on. A download added afterwards is copied to the camera folder
        // once complete, and the test waits for the full length because the copy may still be
        // under way.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        add("clip.mp4");
        waitFor(() -> camera().length == 1 && camera()[0].length() == BODY.length);
        assertArrayEquals(BODY, Files.readAllBytes(camera()[0].toPath()));
    }

    @Test
    public void emptyPageLinksOpenTheBrowserAndTheDisclaimer() throws Exception {
        open();
        // the delete icon does nothing while no download is listed
        activity.findViewById(R.id.img_dowbload_delete).performClick();
        activity.findViewById(R.id.text_disclaimer_of_liability_rela).performClick();
        assertEquals(Browser_DisclaimerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Adding a video opens the browser and finishes the manager.
        activity.findViewById(R.id.add_video).performClick();
        assertEquals(Browser_SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void managerStateRules() throws Exception {
        assertTrue(manager().getEntries().isEmpty());
        saved("done.mp4");
        // A completed download written only to the database and the folder does not appear in
        // getEntries; a failed one, below, does.
        assertTrue(manager().getEntries().isEmpty());
        // the download dialog checks a typed name without its extension
        assertEquals("done.mp4", manager().findByName("done").fileName);

        // No context matches "/missing", so the JDK server answers 404 and the download ends in
        // error.
        url = url.replace("v.mp4", "missing");
        DownloadEntry failed = add("gone.mp4");
        waitFor(() -> failed.state == DownloadState.error);
        // The same object stays in the list after it fails.
        assertSame(failed, manager().getEntries().get(0));
        // Dropping the singleton makes the next getInstance build a manager from stored data,
        // which must still report the error state.
        DownloadManager.instance = null;
        assertEquals(DownloadState.error, manager().getEntries().get(0).state);
    }
}

/*
 * Each test clears the static ad and download state, starts AdServerStandIn on this machine and
 * points MyApplication at it; afterwards the server is stopped and the URL cleared. Splash tests
 * pump the main looper and wait in real time until a screen starts. The other tests write a config
 * straight into T2S_Splash.adConfigs with useConfig, build one screen, click, and read the next
 * started activity from that screen's shadow.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_Mainactivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_three;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_two;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Main_Back_Activity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.browser.module.core.data.model.AdConfig;
import app.download.DownloadFiles;
import localad.AdServerStandIn;

/**
 * Launch flow: splash, start screen, second, games and exit screens, against the ad-server
 * stand-in on this machine. The ad stand-ins never fill, so every ad path falls through.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Never fetched; the tests only compare it with the data of the intent that a game tile
     * starts.
     */
    private static final String GAME_URL = "http://127.0.0.1/game3.html";
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // Static fields can keep values from an earlier test, so each is cleared here.
        T2S_Splash.adConfigs = null;
        T2S_Splash.adMobInterstitial = null;
        DownloadFiles.getInstance().dir = null;
        server = AdServerStandIn.start(0);
        MyApplication.adServerUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        MyApplication.adServerUrl = null;
    }

    /** Runs the main looper (replies come from background threads) until a screen is started. */
    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // Runs up to 100 rounds of 100 ms looper time and 20 ms of real sleep, so a reply from a
        // background thread can post back. It returns null when no screen started, and callers
        // then fail on getComponent.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static void useConfig() {
        AdConfig config = new AdConfig();
        config.adType = "admob";
        config.startAdType = "admob";
        config.backAdType = "fb";
        config.gamesStatus = "on";
        config.gameUrl3 = GAME_URL;
        // Wrapped in an ArrayList because adConfigs is declared as one.
        T2S_Splash.adConfigs = new ArrayList<>(Collections.singletonList(config));
        // counted already, so the start screen sends no count that could outlive the test
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("install_pref_vd", true).commit();
    }

    @Test
    public void splashOpensStartScreenWithServerConfig() throws Exception {
        T2S_Splash splash = Robolectric.buildActivity(T2S_Splash.class).setup().get();

        assertEquals(MainActivity_first.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // gamesStatus comes from the server's reply, since setUp left adConfigs null.
        assertEquals("on", T2S_Splash.adConfigs.get(0).gamesStatus);
        // one key, two names
        assertEquals(T2S_Splash.adConfigs.get(0).fbInterstitialId, T2S_Splash.adConfigs.get(0).placementId);
    }

    @Test
    public void splashGoesOnWhenServerUnreachable() throws Exception {
        // Stopping the server first makes the POST fail, so the splash takes onFailure.
        server.stop();
        long started = SystemClock.uptimeMillis();
        T2S_Splash splash = Robolectric.buildActivity(T2S_Splash.class).setup().get();

        assertEquals(MainActivity_first.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // onFailure leaves adConfigs untouched, so it stays null.
        assertNull(T2S_Splash.adConfigs);
        // at once: no retries, each of which would sleep 1.5 s of device time
        assertTrue(SystemClock.uptimeMillis() - started < 5000);
    }

    @Test
    public void startButtonOpensSecondScreen() {
        useConfig();
        MainActivity_first first = Robolectric.buildActivity(MainActivity_first.class).setup().get();
        // Runs what the start screen posted during create before the click.
        shadowOf(Looper.getMainLooper()).idle();

        first.btnGetStart.performClick();

        assertEquals(MainActivity_two.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueOpensBrowserHome() {
        useConfig();
        MainActivity_two two = Robolectric.buildActivity(MainActivity_two.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        two.findViewById(R.id.btn_continue).performClick();

        assertEquals(Browser_Mainactivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreenAndExitClosesStartScreen() {
        useConfig();
        MainActivity_first first = Robolectric.buildActivity(MainActivity_first.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        first.onBackPressed();
        Intent exit = shadowOf(first).getNextStartedActivity();
        assertEquals(Main_Back_Activity.class.getName(), exit.getComponent().getClassName());
        // Built from the very intent the start screen sent, as the system would build it.
        Main_Back_Activity back = Robolectric.buildActivity(Main_Back_Activity.class, exit).setup().get();
        back.findViewById(R.id.btn_exit).performClick();
        // The ACTION_CLOSE broadcast is delivered through the main looper, so idle is needed
        // before the start screen can close.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(back.isFinishing());
        assertTrue(first.isFinishing());
    }

    @Test
    public void gameTileOpensItsUrl() {
        useConfig();
        MainActivity_first first = Robolectric.buildActivity(MainActivity_first.class).setup().get();

        // Checked straight after setup without idling, so the tile's visibility is set during
        // create from the config.
        assertEquals(View.VISIBLE, first.btnGame3.getVisibility());
        first.btnGame3.performClick();

        Intent open = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(GAME_URL, open.getDataString());
    }

    @Test
    public void gamesScreenTileOpensItsUrl() {
        useConfig();
        MainActivity_three three = Robolectric.buildActivity(MainActivity_three.class).setup().get();

        // The games screen opens the same gameUrl3 from its own tile.
        three.findViewById(R.id.btn_game3).performClick();

        assertEquals(GAME_URL, shadowOf(three).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadCountIsSentOnce() throws Exception {
        // There is no useConfig here, so the flag starts unset, and creating the start screen sets
        // it and sends the count to the local server.
        Robolectric.buildActivity(MainActivity_first.class).setup();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("install_pref_vd", false));
        // The count arrives through a background request, so this waits up to about 2 s of real
        // time for the server to see it.
        for (int i = 0; i < 100 && server.countPosts.get() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, server.countPosts.get());
    }

    @Test
    public void exitScreenStayAndBackCloseOnlyItself() {
        // Built with no intent and, after setUp, no config, so no ad is loaded.
        Main_Back_Activity back = Robolectric.buildActivity(Main_Back_Activity.class).setup().get();
        back.findViewById(R.id.btn_stay).performClick();
        assertTrue(back.isFinishing());
        back = Robolectric.buildActivity(Main_Back_Activity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // Neither way out broadcast ACTION_CLOSE, so the start screen would stay open.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().noneMatch(i -> "ACTION_CLOSE".equals(i.getAction())));
    }

    @Test
    public void foldersAreSetWhenPermissionAlreadyHeld() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Granted before onCreate so that the permission check finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // a later start: the permission was granted on an earlier run
        app.onCreate();

        // The save folder exists and DownloadFiles points at it; setUp cleared dir, so this
        // onCreate is what set it.
        assertTrue(new File(app.videoSaveDir).isDirectory());
        assertEquals(new File(app.videoSaveDir), DownloadFiles.getInstance().dir);
    }
}

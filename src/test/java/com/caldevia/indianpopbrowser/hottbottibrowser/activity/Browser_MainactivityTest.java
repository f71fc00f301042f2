/*
 * Robolectric tests that drive the home activity through clicks, an editor action, permission
 * results and a share intent. Each test builds the activity fresh and checks the intent it starts
 * next, the permission it asks for, or the dialog it shows. The browser is identified by class
 * name and gets its address or search text under the "URL" extra. The last test checks the video
 * URL rules on their own, without any activity.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lib.browser.video.core.VideoUrlRules;

@RunWith(RobolectricTestRunner.class)
public class Browser_MainactivityTest {
    private Browser_Mainactivity home;

    @Before
    public void setUp() {
        // The ad config list is static, and SettingsScreensTest fills it in one of its tests, so
        // it is cleared here before the activity reads it.
        T2S_Splash.adConfigs = null;
        // Write permission is granted before the activity is built, so each test starts with it
        // granted. The denied case is fed in by hand further down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any click.
        home = Robolectric.buildActivity(Browser_Mainactivity.class).setup().get();
    }

    @Test
    public void homeBoxOpensTheBrowserWithTheText() {
        EditText box = home.findViewById(R.id.edittext);
        box.setText("funny cats");
        // The typed text goes to the browser unchanged. The browser is the one that turns a plain
        // term into a search address, as Browser_SearchActivityTest shows with "cats".
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each check reads
        // only what the action just above it started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Browser_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("funny cats", next.getStringExtra("URL"));
    }

    @Test
    public void settingsControlOpensTheSettings() {
        home.findViewById(R.id.btn_setting).performClick();
        assertEquals(Browser_SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readGrantOpensMyVideos() {
        home.findViewById(R.id.btn_myvidoes).performClick();
        // The click does not open the screen at once; it first asks for a permission with request
        // code 1. The answer is then fed back by hand, where 0 is PERMISSION_GRANTED.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Browser_VideoManageActivity.class.getName(), next.getComponent().getClassName());
        // Item 0 is the local videos page of the manager, the page VideoManageTest opens in the
        // same way.
        assertEquals(0, next.getIntExtra("CURREUNT_ITEM", -1));
    }

    @Test
    public void aDeniedWriteRequestIsExplainedThenAskedAgain() {
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A result of -1 is PERMISSION_DENIED. The activity must then show a MaterialDialog whose
        // positive button asks again with the same code and the same permission.
        home.onRequestPermissionsResult(0, write, new int[]{-1});
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(write, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void sharedTextOpensTheBrowser() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "http://localhost/shared");
        Browser_Mainactivity shared = Robolectric.buildActivity(Browser_Mainactivity.class, share).setup().get();
        // The shared text is not acted on during setup alone. Running the main looper for 200 ms
        // of virtual time lets the browser start before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(shared).getNextStartedActivity();
        assertEquals(Browser_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/shared", next.getStringExtra("URL"));
    }

    @Test
    public void siteTileOpensItsSite() {
        home.findViewById(R.id.btn_browseVimeo).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Browser_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://vimeo.com/", next.getStringExtra("URL"));
    }

    @Test
    public void videoRulesTakeMediaUrlsButNotFrames() {
        // A media path is accepted, but the same path is refused once its query carries vframe. A
        // style sheet is refused too, and the browser tests rely on that when a page loads both.
        assertTrue(VideoUrlRules.matches("http://localhost/media/clip.mp4"));
        assertFalse(VideoUrlRules.matches("http://localhost/media/clip.mp4?vframe=1"));
        assertFalse(VideoUrlRules.matches("http://localhost/style.css"));
    }
}

/*
 * Robolectric tests of the settings screen and the screens reached from it: the auto-save choice,
 * rating, feedback mail, the update check, the disclaimer and the user tips screen. Each test
 * builds a fresh activity, clicks a view by id, and checks the stored preference, the text shown,
 * a toast, or the next started intent.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.browser.module.core.data.model.AdConfig;
import app.util2.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        // A null instance makes getInstance build a new helper, so none from an earlier test is
        // reused.
        PreferencesHelper.instance = null;
        T2S_Splash.adConfigs = null;
    }

    private Browser_SettingActivity settings() {
        return Robolectric.buildActivity(Browser_SettingActivity.class).setup().get();
    }

    @Test
    public void autoSaveChoiceIsStoredAndShown() {
        Browser_SettingActivity activity = settings();
        activity.findViewById(R.id.rela_save_alum).performClick();
        // Item 0 of the choice list stores true under AUTOSAVEALUM and shows "Yes".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertTrue(PreferencesHelper.getInstance(activity).preferences.getBoolean("AUTOSAVEALUM", false));
        assertEquals("Yes", ((TextView) activity.findViewById(R.id.text_save_alum)).getText().toString());
        // shown again when the screen is opened anew
        assertEquals("Yes", ((TextView) settings().findViewById(R.id.text_save_alum)).getText().toString());
    }

    @Test
    public void rateWithFewStarsOpensMailAndWithManyTheStore() {
        Browser_SettingActivity activity = settings();
        activity.findViewById(R.id.rate_us).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@hottbottibrowser.example", mail.getDataString());

        activity.findViewById(R.id.rate_us).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store address is built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void feedbackOpensMail() {
        Browser_SettingActivity activity = settings();
        activity.findViewById(R.id.page_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Hott Botti Browser", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackWithoutMailAppShowsToast() {
        // With checkActivities on, Robolectric's startActivity throws when no activity can handle
        // the intent. The mail intent therefore fails, and the screen must show a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings().findViewById(R.id.page_feedback).performClick();
        assertEquals("No mail app is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateOpensStoreAndDisclaimerOpensAndGoesBack() {
        Browser_SettingActivity activity = settings();
        activity.findViewById(R.id.check_update).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.disclaimer_of_liability).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Browser_DisclaimerActivity.class.getName(), next.getComponent().getClassName());
        // The disclaimer is built from the very intent the click started, so any extras it carries
        // reach the activity.
        Activity disclaimer = Robolectric.buildActivity(Browser_DisclaimerActivity.class, next).setup().get();
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.title_text)).getText().toString());
        disclaimer.findViewById(R.id.title_back).performClick();
        // The back control in the title bar finishes the activity.
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void tipsOkAndBackClose() {
        // A single config whose userTipsAdType the tips screen reads. "fb" is used first, then
        // "admob" on the same object, so both ad paths are run.
        AdConfig config = new AdConfig();
        config.userTipsAdType = "fb";
        T2S_Splash.adConfigs = new ArrayList<>();
        T2S_Splash.adConfigs.add(config);
        Activity tips = Robolectric.buildActivity(Browser_UserTipsActivity.class).setup().get();
        // Runs the tasks posted during setup before the button is clicked.
        shadowOf(tips.getMainLooper()).idle();
        tips.findViewById(R.id.btn_OK).performClick();
        assertTrue(tips.isFinishing());

        // The list still holds this same object, so changing its field changes what the next tips
        // screen reads.
        config.userTipsAdType = "admob";
        tips = Robolectric.buildActivity(Browser_UserTipsActivity.class).setup().get();
        shadowOf(tips.getMainLooper()).idle();
        tips.findViewById(R.id.title_back).performClick();
        assertTrue(tips.isFinishing());
    }
}

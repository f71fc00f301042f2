/*
 * Settings screen whose rows all send clicks to one onClick switch. The rows open the store page,
 * show the disclaimer, send feedback by email, open a rating dialog, or offer a yes/no choice for
 * the AUTOSAVEALUM preference. initData registers each row and shows the stored preference value.
 * The choice dialog writes the value back and updates the same label, so label and preference stay
 * in step.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.util.AppUtils;
import app.util2.PreferencesHelper;

//设置
public class Browser_SettingActivity extends DefaultBaseActivity implements View.OnClickListener {
    /**
     * Row and label for the auto-save choice; the label is set in initData and again whenever a
     * choice is made.
     */
    public RelativeLayout saveAlumLayout;
    public TextView saveAlumText;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_update:
                // Uses this app's own package name, so the store page shown is this app's listing.
                AppUtils.openStorePage(context, getPackageName());
                break;
            case R.id.disclaimer_of_liability:
                startActivity(new Intent(activity, Browser_DisclaimerActivity.class));
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.page_feedback:
                // If no app handles the intent, startActivity throws; the catch then shows a toast
                // saying no mail client is installed.
                try {
                    // ACTION_SENDTO with a mailto: URI matches only apps that handle that scheme.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@mail.example")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(context, getString(R.string.you_have_not_yet_installed_mailbox_client));
                }
                break;
            case R.id.rate_us:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.content(getResources().getString(R.string.rate_message));
                // "4-5" opens the store page; "1-3" instead opens an email draft whose subject is
                // setting_submit_app.
                builder.positiveText("4-5");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppUtils.openStorePage(context, getPackageName());
                    }
                });
                builder.negativeText("1-3");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            // The whole R.string.myemail value is parsed as the data URI, so it
                            // has to be a mailto: URI for mail apps to match.
                            intent.setData(Uri.parse(getString(R.string.myemail))); // only email apps should handle this
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.setting_submit_app));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.showToast(context, getString(R.string.you_have_not_yet_installed_mailbox_client));
                        }
                    }
                });
                MaterialDialog goodRatePhoneDialog = builder.build();
                goodRatePhoneDialog.show();
                break;
            case R.id.rela_save_alum:
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.choose))
                        .setItems(new String[]{getResources().getString(R.string.yes), getResources().getString(R.string.no)}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Item 0 is yes and stores true; any other index, here only 1,
                                // stores false.
                                if (i == 0) {
                                    PreferencesHelper sp = PreferencesHelper.getInstance(context);
                                    // commit writes the value synchronously before the label
                                    // changes; the key must match the one read in initData.
                                    sp.editor.putBoolean("AUTOSAVEALUM", true);
                                    sp.editor.commit();
                                    saveAlumText.setText(getResources().getString(R.string.yes));
                                } else {
                                    PreferencesHelper sp = PreferencesHelper.getInstance(context);
                                    sp.editor.putBoolean("AUTOSAVEALUM", false);
                                    sp.editor.commit();
                                    saveAlumText.setText(getResources().getString(R.string.no));
                                }
                            }
                        })
                        .create().show();
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_setting);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        bindTitleViews();
        // backButton shares onClick with the rows; only an id listed in its switch does anything.
        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.setting));
        actionText.setVisibility(View.GONE);
        findViewById(R.id.page_feedback).setOnClickListener(this);
        findViewById(R.id.rate_us).setOnClickListener(this);
        findViewById(R.id.check_update).setOnClickListener(this);
        findViewById(R.id.disclaimer_of_liability).setOnClickListener(this);
        saveAlumText = (TextView) findViewById(R.id.text_save_alum);
        // AUTOSAVEALUM defaults to false, so before any choice the label shows the no string.
        saveAlumText.setText(getResources().getString(PreferencesHelper.getInstance(context).preferences.getBoolean("AUTOSAVEALUM", false) ? R.string.yes : R.string.no));
        saveAlumLayout = (RelativeLayout) findViewById(R.id.rela_save_alum);
        saveAlumLayout.setOnClickListener(this);
    }
}

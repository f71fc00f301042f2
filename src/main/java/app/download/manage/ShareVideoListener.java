/*
 * Shares a downloaded video through an ACTION_SEND intent, exposing the file as a content Uri from
 * the app's FileProvider.
 */
package app.download.manage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.io.File;

import app.download.DownloadFiles;
import app.util.AppUtils;
import app.ui.menu.ItemOptionsMenu;

public class ShareVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final ItemMenuListener parent;
    public final int position;

    public ShareVideoListener(ItemMenuListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int which) {
        try {
            Context context = this.parent.adapter.fragment.getContext();
            File file = new File(DownloadFiles.getInstance().getFile(this.parent.adapter.fragment.videos.get(this.position).fileName).getPath());
            // getUriForFile throws IllegalArgumentException if the file lies outside the
            // provider's configured paths; like any other failure here, it ends in the share
            // failed toast.
            Uri uri = FileProvider.getUriForFile(context, "com.caldevia.indianpopbrowser.hottbottibrowser.provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.REFERRER_NAME", this.parent.adapter.fragment.getResources().getString(R.string.app_name));
            intent.setType("video/mp4");
            // Grants the receiving app read access to the content Uri for this intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.TEXT", this.parent.adapter.fragment.getString(R.string.share));
            // Started directly with no chooser; if no app handles the intent, the thrown exception
            // is caught below.
            this.parent.adapter.fragment.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToast(this.parent.adapter.fragment.context, "share failed");
        }

    }

}

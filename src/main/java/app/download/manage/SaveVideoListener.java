/*
 * Copies a downloaded video into the public DCIM/Camera folder so it appears in the gallery. A
 * modal progress dialog is shown and stored on the fragment, and the copy and media scan run on a
 * new thread. The result goes to the fragment's handler as a message rather than touching views
 * from the worker thread.
 */
package app.download.manage;

import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.io.File;

import app.download.DownloadFiles;
import app.ui.menu.ItemOptionsMenu;
import app.util.AppUtils;

public class SaveVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final ItemMenuListener parent;
    public final int position;

    public SaveVideoListener(ItemMenuListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int which) {
        LocalVideosFragment fragment = this.parent.adapter.fragment;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.context);
        builder.title("Saving");
        builder.content(R.string.please_wait);
        builder.progress(true, 0);
        // The dialog cannot be dismissed by back or outside taps, so only code can close it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.canceledOnTouchOutside(false);
        builder.progressIndeterminateStyle(false);
        fragment.dialog = builder.show();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                String separator = File.separator;
                pathBuilder.append(separator);
                pathBuilder.append("Camera");
                File directory = new File(pathBuilder.toString());
                // The folder is created when missing, together with any missing parents.
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append("");
                // The file name is the current time in milliseconds, for example 123456789 gives
                // DCIM/Camera/123456789.mp4, so repeated saves get distinct names unless two land
                // in the same millisecond.
                nameBuilder.append(System.currentTimeMillis());
                String name = nameBuilder.toString().trim();
                nameBuilder = new StringBuilder();
                nameBuilder.append(pathBuilder.toString());
                nameBuilder.append(separator);
                nameBuilder.append(name);
                nameBuilder.append(".mp4");
                String target = nameBuilder.toString();
                DownloadFiles files = DownloadFiles.getInstance();
                SaveVideoListener listener = SaveVideoListener.this;
                // The entry is read on the worker thread at copy time, using the position captured
                // when the menu opened.
                boolean copied = AppUtils.copyFile(files.getFile(listener.parent.adapter.fragment.videos.get(listener.position).fileName).getAbsolutePath(), target);
                // The scan is requested whether or not the copy succeeded.
                AppUtils.scanMediaFile(SaveVideoListener.this.parent.adapter.fragment.context, target);
                // Message 9 reports the copy, message 3 its failure.
                SaveVideoListener.this.parent.adapter.fragment.handler.sendEmptyMessage(copied ? 9 : 3);
            }
        })).start();
    }
}

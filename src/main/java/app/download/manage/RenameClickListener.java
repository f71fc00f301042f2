/*
 * Positive-button handler of the rename dialog. It validates the typed name, builds a new ".mp4"
 * path in MyApplication's videoSaveDir and renames the file on disk. It then writes the new name
 * and path to the download record and reloads the fragment's list.
 */
package app.download.manage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.download.DownloadManager;
import app.download.model.DownloadEntry;
import app.util.AppUtils;
import app.util2.DebugLog;

import java.io.File;

public class RenameClickListener implements MaterialDialog.SingleButtonCallback {
    private final File file;
    private final DownloadEntry entry;
    private final LocalVideosFragment fragment;

    public RenameClickListener(LocalVideosFragment fragment, File file, DownloadEntry entry) {
        this.fragment = fragment;
        this.file = file;
        this.entry = entry;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String name = dialog.getInputEditText().getText().toString();
        // A name containing ":" or "/" is refused with a toast, and an empty name does nothing.
        if (name.contains(":") || name.contains("/")) {
            AppUtils.showToast(fragment.context, "Can not contains : or / ");
        } else if (name.length() == 0) {

        } else {
            String fileName = file.getName();
            if (null != fileName && fileName.length() > 0) {
                // Strips only the last extension before comparing; for example, "clip.v2.mp4"
                // becomes "clip.v2", while a name with no dot stays whole.
                int dot = fileName.lastIndexOf('.');
                if ((dot > -1) && (dot < (fileName.length()))) {
                    fileName = fileName.substring(0, dot);
                }
            }
            // Typing the current base name changes nothing.
            if (!name.equals(fileName)) {
                // The ".mp4" extension is always used whatever the old one was; typing "holiday"
                // gives videoSaveDir plus "/holiday.mp4".
                String path = MyApplication.instance.videoSaveDir + File.separator + name + ".mp4";
                File newFile = new File(path);
                // If the target file already exists, a toast is shown and neither file nor record
                // is changed.
                if (newFile.exists()) {
                    AppUtils.showToast(fragment.context, fragment.context.getString(R.string.file_already_exist));
                } else {
                    // If the rename on disk fails, the record is left unchanged, so the database
                    // keeps matching the disk.
                    if (!file.renameTo(newFile)) return;
                    entry.fileName = newFile.getName();
                    DebugLog.log("newFile.getName()===" + newFile.getName());
                    // title receives the full new path, while fileName gets only the last path
                    // part.
                    entry.title = path;
                    DebugLog.log("path===" + entry.title);
                    DownloadManager.getInstance(fragment.context).updateDownload(entry);
                    fragment.lazyLoad();
                }
            }
        }
    }
}

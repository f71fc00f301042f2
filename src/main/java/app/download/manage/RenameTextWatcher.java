/*
 * Input callback that enables the dialog's positive button only while the text is non-empty; the
 * fragment argument is not stored.
 */
package app.download.manage;

import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class RenameTextWatcher implements MaterialDialog.InputCallback {
    public RenameTextWatcher(LocalVideosFragment fragment) {
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        boolean empty = TextUtils.isEmpty(input);
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!empty);
    }
}

/*
 * Input callback for the rename prompt that enables the positive button only while the input is
 * non-empty.
 */
package app.ui.dialog;

import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class InputValidator implements MaterialDialog.InputCallback{

    public InputValidator(DownloadDialog downloadDialog) {
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!TextUtils.isEmpty(input));
    }
}

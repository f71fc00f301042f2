/*
 * Negative-button callback for the rename prompt that only dismisses it; the constructor argument
 * is unused.
 */
package app.ui.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissClickListener implements MaterialDialog.SingleButtonCallback {

    public DismissClickListener(DownloadDialog downloadDialog) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}

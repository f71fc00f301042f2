/*
 * Dialog button callback that only dismisses the dialog; the fragment passed to the constructor is
 * not kept.
 */
package app.download.manage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissClickListener implements MaterialDialog.SingleButtonCallback {
    public DismissClickListener(LocalVideosFragment fragment) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

}

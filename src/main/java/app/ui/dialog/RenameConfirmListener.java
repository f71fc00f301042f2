/*
 * Positive-button handler for the rename prompt, which applies the typed name to the download
 * dialog.
 */
package app.ui.dialog;

import android.view.Gravity;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.util.AppUtils;
import app.download.DownloadManager;
import app.download.model.DownloadEntry;

public class RenameConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final DownloadDialog dialog;

    public RenameConfirmListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        String input = materialDialog.getInputEditText().getText().toString();
        // Names containing ':' or '/' are rejected, and the name field is left unchanged.
        if(input.contains(":") || input.contains("/")){
            Toast t= Toast.makeText(dialog.context, "Can not contains : or / ", Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER,0,0);
            t.show();
        }else{
            // The name is looked up without its extension; if an entry with that name exists, only
            // a toast is shown.
            DownloadEntry entryTmp= DownloadManager.getInstance(dialog.context).findByName(input);
            if(entryTmp != null){
                AppUtils.showToast(dialog.context,dialog.context.getString(R.string.file_already_exist));
            }else{
                // Takes the text after the last dot as the extension: "a.mix.mp3" renamed to
                // "song" gives "song.mp3". With no dot, or with a dot at the end, the whole old
                // name is used instead, so "clip" gives "song.clip".
                String ext=dialog.nameText.getText().toString();
                if(ext != null && ext.length() > 0){
                    int dot=ext.lastIndexOf('.');
                    if(dot > -1 && dot < ext.length() - 1){
                        ext= ext.substring(dot+1);
                    }
                }
                dialog.nameText.setText(input+"."+ext);
            }
        }

    }
}

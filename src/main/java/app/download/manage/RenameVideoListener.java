/*
 * Handles the rename option of a downloaded video's menu. It resolves the entry and its file from
 * the fragment and prefills a text dialog with the name minus a media extension. The confirm
 * button hands the file and entry to RenameClickListener.
 */
package app.download.manage;

import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.io.File;

import app.download.model.DownloadEntry;
import app.ui.menu.ItemOptionsMenu;

/**
 * Builds the rename dialog for the entry at the captured position. The option index passed in is
 * ignored.
 */
public class RenameVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final ItemMenuListener parent;
    public final int position;

    public RenameVideoListener(ItemMenuListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int which) {
        LocalVideosFragment fragment = this.parent.adapter.fragment;
        DownloadEntry entry = fragment.videos.get(position);
        File file = fragment.getVideoFile(entry);
        // For example "song.mp3" is offered as "song", while a name such as "clip.webm" stays
        // whole; cutting 4 characters matches the length of each listed extension.
        String fileName = entry.fileName;
        // Media files are offered without their extension.
        String name = fileName.endsWith(".mp3") || entry.fileName.endsWith(".mp4") || entry.fileName.endsWith(".m4a")
                ? fileName.substring(0, fileName.length() - 4) : fileName;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
        builder.backgroundColor(fragment.context.getResources().getColor(R.color.white));
        builder.title(R.string.rename);
        builder.titleColor(fragment.context.getResources().getColor(R.color.darkGray));
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        builder.contentColor(fragment.context.getResources().getColor(R.color.darkGray));
        builder.positiveText(R.string.confirm);
        int color = fragment.context.getResources().getColor(R.color.colorPrimary);
        builder.positiveColor(DialogUtils.getActionTextStateList(builder.getContext(), color));
        builder.onPositive(new RenameClickListener(fragment, file, entry));
        builder = builder.negativeText(R.string.cancel);
        builder.onNegative(new DismissClickListener(fragment));
        // Makes the input callback run on every text change, not only on confirm, so
        // RenameTextWatcher sees each edit.
        builder.alwaysCallInputCallback();
        String hint = fragment.getResources().getString(R.string.input);
        // false disallows empty input, so the confirm button is disabled while the field is blank;
        // the prefilled name is the starting text.
        builder.input(hint, name, false, new RenameTextWatcher(fragment));
        builder.show();
    }

}

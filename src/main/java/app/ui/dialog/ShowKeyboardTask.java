/*
 * Runnable that forces the soft keyboard open for a bookmark dialog's title field. That field is
 * assigned in the dialog's onCreate, so the task must run after it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardTask implements Runnable {

    public final BookmarkDialog dialog;

    public ShowKeyboardTask(BookmarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        View target = dialog.titleEdit;
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
    }
}

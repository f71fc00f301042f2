package app.download.manage;

import android.text.TextUtils;

public class RenameTextWatcher implements d.a.a.g_2.c_2 {
    public RenameTextWatcher(LocalVideosFragment fragment) {
    }

    /**
     * The positive button is enabled only while the input is not empty.
     */
    @Override
    public void a(d.a.a.g_2 dialog, CharSequence input) {
        boolean b = TextUtils.isEmpty(input);
        dialog.c(d.a.a.b_2.POSITIVE).setEnabled(!b);
    }
}

package app.download.manage;

/**
 * Closes the dialog and takes no other action.
 */
public class DismissClickListener implements d.a.a.g_2.f_2 {
    public DismissClickListener(LocalVideosFragment fragment) {
    }

    @Override
    public void a(d.a.a.g_2 dialog, d.a.a.b_2 which) {
        dialog.dismiss();
    }

}

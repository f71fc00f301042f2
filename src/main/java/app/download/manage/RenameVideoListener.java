package app.download.manage;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.io.File;

import app.download.model.DownloadEntry;
import app.ui.menu.ItemOptionsMenu;

/**
 * Builds the rename dialog for one entry. Here the position comes from the option callback, not
 * from the constructor.
 */
public class RenameVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final LocalVideosFragment.adapterContent.HandlerItemListener parent;

    public RenameVideoListener(LocalVideosFragment.adapterContent.HandlerItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOptionSelected(int position) {
        LocalVideosFragment fragment = this.parent.adapter.fragment;
        DownloadEntry entry = fragment.videos.get(position);
        File file = fragment.getVideoFile(entry);
        String fileName = entry.fileName;
        // Media files are offered without their extension.
        String name = fileName.endsWith(".mp3") || entry.fileName.endsWith(".mp4") || entry.fileName.endsWith(".m4a")
                ? entry.fileName.split("\\.m")[0] : fileName;

        d.a.a.g_2.a_2 builder = new d.a.a.g_2.a_2(fragment.activity);
        builder.F = fragment.context.getResources().getColor(R.color.white);
        builder.f(R.string.rename);
        builder.i = fragment.context.getResources().getColor(R.color.darkGray);
        builder.T = true;
        builder.O = 8289;
        builder.j = fragment.context.getResources().getColor(R.color.darkGray);
        builder.U = true;
        builder.c(R.string.confirm);
        int color = fragment.context.getResources().getColor(R.color.colorPrimary);
        builder.p = d.a.a.h.f(builder.a, color);
        builder.V = true;
        // The confirm handler receives the file, resolved before the dialog opens, together with
        // its entry.
        builder.t = new RenameClickListener(fragment, file, entry);
        builder = builder.b(R.string.cancel);
        builder.u = new DismissClickListener(fragment);
        builder.P = true;
        String hint = fragment.getResources().getString(R.string.input);
        builder.M = new RenameTextWatcher(fragment);
        builder.L = hint;
        builder.K = name;
        builder.N = false;
        builder.e();
    }

}

package app.download.manage;

import app.ui.menu.ItemOptionsMenu;

/**
 * Passes the entry at the captured position to the fragment's showDeleteDialog. The option index
 * passed in is ignored.
 */
public class PlayVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final HandlerItemListener parent;
    public final int position;

    public PlayVideoListener(HandlerItemListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int which) {
        LocalVideosFragment fragment = this.parent.adapter.fragment;
        fragment.showDeleteDialog(fragment.videos.get(this.position));
    }

}

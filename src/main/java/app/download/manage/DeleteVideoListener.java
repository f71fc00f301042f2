/*
 * Handles the delete option of a downloaded video's menu by passing the entry at the stored
 * position to the fragment's delete dialog; the option index is not used.
 */
package app.download.manage;

import app.ui.menu.ItemOptionsMenu;

public class DeleteVideoListener implements ItemOptionsMenu.OnOptionSelectedListener {
    public final ItemMenuListener parent;
    public final int position;

    public DeleteVideoListener(ItemMenuListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onOptionSelected(int which) {
        LocalVideosFragment fragment = this.parent.adapter.fragment;
        fragment.showDeleteDialog(fragment.videos.get(this.position));
    }

}

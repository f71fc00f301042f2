/*
 * The adapter is read from the handler's fragment at construction, so this object must be built
 * after fragment.adapter is assigned, as VideoFolderHandler does. Each sheet item receives its own
 * listener that holds this object and the row position.
 */
package app.download.manage;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.ui.menu.ItemOptionsMenu;

/**
 * Opens a row's "more" menu: delete, rename, save to album and share.
 */
public class ItemMenuListener implements LocalVideosFragment.VideoItemListener {
    private final VideoFolderHandler folderHandler;
    public final LocalVideosFragment.VideoAdapter adapter;

    public ItemMenuListener(VideoFolderHandler folderHandler) {
        this.folderHandler = folderHandler;
        // VideoFolderHandler assigns fragment.adapter before constructing this listener, so the
        // field is set by the time it is read here.
        this.adapter = folderHandler.fragment.adapter;
    }

    @Override
    public void showDialog(int position) {
        LocalVideosFragment fragment = adapter.fragment;
        // The order of the addSheetItem calls fixes the order of the sheet, and delete is the only
        // item drawn in red.
        new ItemOptionsMenu(fragment.activity).builder()
                .addSheetItem(fragment.getString(R.string.downloads_menu_delete), ItemOptionsMenu.SheetColor.Red, new DeleteVideoListener(this, position))
                .addSheetItem(fragment.getString(R.string.rename), ItemOptionsMenu.SheetColor.Blue, new RenameVideoListener(this, position))
                .addSheetItem(fragment.getString(R.string.downloads_menu_save_to_album), ItemOptionsMenu.SheetColor.Blue, new SaveVideoListener(this, position))
                .addSheetItem(fragment.getString(R.string.downloads_menu_share), ItemOptionsMenu.SheetColor.Blue, new ShareVideoListener(this, position))
                .show();
    }
}

package app.download.manage;

/**
 * Only holds the handler; the listener interface declares no methods.
 */
public class HandlerItemListener implements LocalVideosFragment.VideoItemListener {
    private final VideoFolderHandler folderHandler;

    public HandlerItemListener(VideoFolderHandler folderHandler) {
        this.folderHandler = folderHandler;
    }
}

/*
 * Carries the long-click listener so the delete callback can reach the bookmark fragment through
 * it.
 */
package app.download.manage;

public class BookmarkDialogWrapper {
    public final BookmarkFragment.ItemLongClickListener holder;

    public BookmarkDialogWrapper(BookmarkFragment.ItemLongClickListener holder) {
        this.holder = holder;
    }

}

package app.ui.sheet;

import android.view.View;

import app.ui.menu.ItemOptionsMenu;

/**
 * Handles clicks on one option row. It dismisses the menu's dialog, then passes the row position
 * fixed at construction to the option listener.
 */
public class SheetItemClickListener implements View.OnClickListener {
    public final ItemOptionsMenu sheet;
    public final ItemOptionsMenu.OnOptionSelectedListener listener;
    public final int position;

    public SheetItemClickListener(ItemOptionsMenu _sheet,ItemOptionsMenu.OnOptionSelectedListener _listener,int _position){
        sheet = _sheet;
        listener = _listener;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, so the listener sees it already
        // dismissed.
        sheet.dialog.dismiss();
        listener.onOptionSelected(position);
    }
}

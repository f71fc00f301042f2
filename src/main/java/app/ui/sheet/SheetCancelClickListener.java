package app.ui.sheet;

import android.view.View;

import app.ui.menu.ItemOptionsMenu;

/**
 * On click, dismisses the ItemOptionsMenu's dialog without reporting any option.
 */
public class SheetCancelClickListener implements View.OnClickListener {
    public final ItemOptionsMenu sheet;
    public SheetCancelClickListener(ItemOptionsMenu _sheet){
        sheet = _sheet;
    }
    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
    }
}

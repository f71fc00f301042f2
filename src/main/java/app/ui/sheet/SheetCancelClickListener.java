package app.ui.sheet;

import android.view.View;

/**
 * Closes the sheet without calling any item listener.
 */
public class SheetCancelClickListener implements View.OnClickListener {
    public final ActionSheetDialog sheet;
    public SheetCancelClickListener(ActionSheetDialog _sheet){
        sheet = _sheet;
    }
    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
    }
}

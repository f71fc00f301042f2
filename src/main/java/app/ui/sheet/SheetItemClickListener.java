package app.ui.sheet;

import android.view.View;

public class SheetItemClickListener implements View.OnClickListener {
    public final ActionSheetDialog sheet;
    public final ActionSheetDialog.OnSheetItemClickListener listener;
    public final int position;

    public SheetItemClickListener(ActionSheetDialog _sheet,ActionSheetDialog.OnSheetItemClickListener _listener,int _position){
        sheet = _sheet;
        listener = _listener;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then passes the listener the position fixed at construction.
        sheet.dialog.dismiss();
        listener.onItemClick(position);
    }
}

package app.ui.sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the dialog, views and items of an action sheet; items keep the order they were added in.
 */
public class ActionSheetDialog {
    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public Display display;
    public List<SheetItem> sheetItems;
    public TextView cancelView;

    @SuppressLint("WrongConstant")
    public ActionSheetDialog(Context _context){
        context = _context;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Creates the list on the first add and returns this for chaining. Duplicate titles become
     * separate items.
     */
    public ActionSheetDialog addSheetItem(String title, SheetColor color,OnSheetItemClickListener listener){
        if(sheetItems == null){
            sheetItems = new ArrayList<>();
        }
        sheetItems.add(new SheetItem(title,color,listener));
        return this;
    }

    public enum SheetColor{
        /**
         * Colour codes are #RRGGBB strings.
         */
        GRAY("#333333"),Blue("#037BFF"),Red("#ff7979");
        public String colorCode;
        SheetColor(String _color){
            colorCode = _color;
        }
    }

    /**
     * Inner class, so each item keeps a reference to its sheet.
     */
    public class SheetItem{
        public String title;
        public SheetColor color;
        public OnSheetItemClickListener listener;
        public SheetItem(String _title,SheetColor _color,OnSheetItemClickListener _listener){
            title = _title;
            color = _color;
            listener = _listener;
        }
    }
    public interface OnSheetItemClickListener{
        /**
         * Receives the position given to SheetItemClickListener.
         */
        void onItemClick(int position);
    }
}

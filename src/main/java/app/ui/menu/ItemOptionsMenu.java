/*
 * Bottom-sheet option menu. The constructor reads the default display, addSheetItem queues titled
 * and coloured items, builder() inflates the dialog and wires its cancel row, and show() turns
 * each queued item into a tappable row and opens the dialog. Calls need that order: builder()
 * creates dialog and contentLayout, which show() uses, and show() iterates sheetItems, which stays
 * null until addSheetItem has run once. Each row's click listener gets the item's listener and its
 * position in the list.
 */
package app.ui.menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.ui.sheet.SheetCancelClickListener;
import app.ui.sheet.SheetItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemOptionsMenu {
    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public Display display;
    public List<SheetItem> sheetItems;
    public TextView cancelView;

    @SuppressLint("WrongConstant")
    public ItemOptionsMenu(Context _context){
        context = _context;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the bottom dialog: an optional title, the scrolling item list and a cancel row.
     */
    public ItemOptionsMenu builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.menu_item_options, null);
        // Stretches the sheet to the full screen width as the display reports it.
        view.setMinimumWidth(display.getWidth());
        titleView = view.findViewById(R.id.menu_title);
        scrollView = view.findViewById(R.id.menu_scroll);
        contentLayout = view.findViewById(R.id.menu_content);
        cancelView = view.findViewById(R.id.menu_cancel);
        cancelView.setOnClickListener(new SheetCancelClickListener(this));
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(view);
        // Anchors the dialog to the bottom-left corner of the window.
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    /**
     * One row per item, in the item's colour; a tap closes the menu and reports the item's index.
     */
    public void show(){
        for (int i = 0; i < sheetItems.size(); i++) {
            TextView row = new TextView(context);
            row.setText(sheetItems.get(i).title);
            row.setTextColor(Color.parseColor(sheetItems.get(i).color.colorCode));
            row.setTextSize(18);
            row.setGravity(Gravity.CENTER);
            // 48 dp in pixels, truncated by the cast: at density 2.0 the minimum height is 96 px.
            row.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            // The index handed on is the item's position in sheetItems, which is the order of the
            // addSheetItem calls.
            row.setOnClickListener(new SheetItemClickListener(this, sheetItems.get(i).listener, i));
            contentLayout.addView(row);
        }
        dialog.show();
    }

    public ItemOptionsMenu addSheetItem(String title, SheetColor color,OnOptionSelectedListener listener){
        if(sheetItems == null){
            sheetItems = new ArrayList<>();
        }
        // Items keep insertion order, which sets both their row order and the index reported on a
        // tap.
        sheetItems.add(new SheetItem(title,color,listener));
        return this;
    }

    public enum SheetColor{
        GRAY("#333333"),Blue("#037BFF"),Red("#ff7979");
        public String colorCode;
        SheetColor(String _color){
            colorCode = _color;
        }
    }

    public class SheetItem{
        public String title;
        public SheetColor color;
        public OnOptionSelectedListener listener;
        public SheetItem(String _title,SheetColor _color,OnOptionSelectedListener _listener){
            title = _title;
            color = _color;
            listener = _listener;
        }
    }
    public interface OnOptionSelectedListener{
        void onOptionSelected(int which);
    }
}

/*
 * Modal dialog for adding or editing a bookmark: it fills its title and URL fields from the values
 * given to the constructor, checks on confirm that both are non-empty, and passes them to the
 * callback. Cancel hides the keyboard and dismisses the dialog. Confirm does not dismiss, so the
 * callback gets the dialog and closes it itself.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.util.AppUtils;

public class BookmarkDialog extends Dialog {
    /**
     * Used only to prefill the title field; an empty or null value leaves the field blank.
     */
    public String title;
    public String url;
    public Context context;
    /**
     * Public so that ShowKeyboardTask can focus it; it stays null until onCreate runs.
     */
    public EditText titleEdit;
    /**
     * Must be assigned before the user taps confirm with valid input, because the click calls it
     * without a null check.
     */
    public OnConfirmListener callback;
    public View dialogView;

    public BookmarkDialog(Context context) {
        super(context, R.style.PromptDialogStyle);
        this.context = context;
    }
    public BookmarkDialog(Context context, String title, String url) {
        super(context, R.style.PromptDialogStyle);
        this.context = context;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_bookmarks, null);
        // Sets the minimum width to the screen width less 100dp, which leaves a 50dp margin at
        // each side when centred.
        dialogView.setMinimumWidth(MyApplication.instance.screenWidth - AppUtils.dp2px(context, 100.0F));
        titleEdit = (EditText) dialogView.findViewById(R.id.title_edit);
        // Declared final so that the anonymous click listeners can capture it.
        final EditText urlEdit = (EditText) dialogView.findViewById(R.id.url_rdit);
        if (!TextUtils.isEmpty(url)) {
            urlEdit.setText(url);
        }
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
        dialogView.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are cleared of the keyboard, because either one may have focus.
                AppUtils.hideSoftInput(titleEdit);
                AppUtils.hideSoftInput(urlEdit);
                dismiss();
            }
        });

        dialogView.findViewById(R.id.text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleEdit.getText().toString();
                String url = urlEdit.getText().toString();
                // The title is checked first, so when both fields are empty only the title message
                // appears.
                if(TextUtils.isEmpty(title)){
                    Toast t=Toast.makeText(context, context.getResources().getString(R.string.title_not_null), Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.TOP,0,0);
                    t.show();
                }else if(TextUtils.isEmpty(url)){
                    Toast t=Toast.makeText(context, context.getResources().getString(R.string.url_not_null), Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.TOP,0,0);
                    t.show();
                }else{
                    AppUtils.hideSoftInput(titleEdit);
                    AppUtils.hideSoftInput(urlEdit);
                    // The dialog stays open; the listener receives it and the trimmed-free texts
                    // exactly as typed.
                    callback.onConfirm(BookmarkDialog.this,title,url);
                }
            }
        });

        // The back key and taps outside do not close the dialog; only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(dialogView);
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String title, String url);
    }
}

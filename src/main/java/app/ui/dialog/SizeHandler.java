/*
 * Main-thread receiver for file-size results that writes them into one row's size label.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.TextView;

public class SizeHandler extends Handler {
    public final DownloadDialog.QualityAdapter adapter;
    public final TextView sizeView;

    public SizeHandler(DownloadDialog.QualityAdapter adapter, TextView view) {
        this.adapter = adapter;
        sizeView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The value 2 matches the what that SizeMessageCallback sets. The obj holds a boxed int,
        // which is parsed back into a long and formatted as a short readable size.
        if (msg.what == 2) {
            String m = String.valueOf(msg.obj);
            sizeView.setText("Size: " + Formatter.formatShortFileSize(adapter.getDialog().context, Long.parseLong(m)));
        }
    }
}

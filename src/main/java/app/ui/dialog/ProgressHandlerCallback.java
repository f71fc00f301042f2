package app.ui.dialog;

import android.os.Handler;
import android.os.Message;

import download.task.SizeFetcher;

/**
 * Sends the fetched size to handler whatever success is. onError does nothing, so the size text
 * stays unchanged. The adapter argument is not kept.
 */
public class ProgressHandlerCallback implements SizeFetcher.SizeCallback {
    public final Handler handler;

    public ProgressHandlerCallback(DownloadDialog.QualityAdapter adapter, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, int size) {
        Message m = new Message();
        m.obj = size;
        // SizeHandler acts only on what == 2.
        m.what = 2;
        handler.sendMessage(m);
    }

    @Override
    public void onError(String msg) {

    }
}

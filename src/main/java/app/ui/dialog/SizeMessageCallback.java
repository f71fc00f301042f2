/*
 * Relays SizeFetcher results from its worker thread to a Handler. Each result is sent as a message
 * with what set to 2 and the size in obj. Errors send nothing.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Message;

import download.task.SizeFetcher;

public class SizeMessageCallback implements SizeFetcher.SizeCallback {
    public final Handler handler;

    public SizeMessageCallback(DownloadDialog.QualityAdapter adapter, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, int size) {
        Message message = new Message();
        message.obj = size;
        message.what = 2;
        handler.sendMessage(message);
    }

    @Override
    public void onError(String msg) {

    }
}

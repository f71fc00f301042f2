/*
 * Click handler for one quality row's download button.
 */
package app.ui.dialog;

import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.model.DownloadQuality;
import app.util2.DebugLog;

public class DownloadClickListener implements View.OnClickListener {

    public final DownloadDialog.QualityAdapter adapter;
    public final DownloadQuality item;

    public DownloadClickListener(DownloadDialog.QualityAdapter adapter, DownloadQuality item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is cast to DownloadSelectListener and receives the row URL and the name
        // shown at click time, so an earlier rename is included.
        DebugLog.log("item.getUrl()===" + item.url);
        ((Browser_SearchActivity.DownloadSelectListener) this.adapter.getDialog().listener).onSelect(adapter.getDialog(), item.url, adapter.getDialog().nameText.getText().toString());
    }
}

package app.download.manage;

import android.view.View;

import app.adapter.BaseViewHolder;
import app.message.MessageBuilder;
import app.util2.DebugLog;

/**
 * Forwards a click to adapterHolder.listener.showDialog. viewHolder.f() is read at click time, not
 * captured when the listener is built.
 */
public class MoreOperationListener implements View.OnClickListener {
    public final LocalVideosFragment.AdapterHolder adapterHolder;
    public final BaseViewHolder viewHolder;

    public MoreOperationListener(LocalVideosFragment.AdapterHolder adapterHolder, BaseViewHolder viewHolder) {
        this.adapterHolder = adapterHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log(MessageBuilder.start("posiion===").append(viewHolder.f()).toString());
        adapterHolder.listener.showDialog(viewHolder.f());
    }

}

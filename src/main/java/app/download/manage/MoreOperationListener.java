package app.download.manage;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.util2.DebugLog;

/**
 * Forwards a click to adapter.listener.showDialog. viewHolder.getAdapterPosition() is read at
 * click time, not captured when the listener is built.
 */
public class MoreOperationListener implements View.OnClickListener {
    public final LocalVideosFragment.VideoAdapter adapter;
    public final BaseViewHolder viewHolder;

    public MoreOperationListener(LocalVideosFragment.VideoAdapter adapter, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log(new StringBuilder("posiion===").append(viewHolder.getAdapterPosition()).toString());
        adapter.listener.showDialog(viewHolder.getAdapterPosition());
    }

}

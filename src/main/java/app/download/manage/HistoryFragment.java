/*
 * Lists past searches in a vertical list, in the order getReverseSearchHistory returns them. Each
 * bound row gets three listeners that share the adapter to reach this fragment: save as bookmark,
 * delete, and open in the browser. The delete path calls lazyLoad, which rereads the history and
 * replaces the adapter's list.
 */
package app.download.manage;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.database.DatabaseManager;
import app.download.model.SearchHistoryEntry;
import app.ui.base.BaseFragment;
import app.util.AppUtils;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment{

    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public ArrayList<SearchHistoryEntry> history = new ArrayList<>();

    @Override
    public void lazyLoad() {

        // Needs historyAdapter from initViews; the old list object is replaced, not changed in
        // place.
        history = DatabaseManager.getInstance(context).getReverseSearchHistory();
        historyAdapter.setNewData(history);
    }

    @Override
    public void initData() {
        layoutResId = R.layout.fragment_history;
    }

    @SuppressLint("WrongConstant") @Override
    public void initViews() {
        historyList = (RecyclerView) findViewById(R.id.recyclerView);
        // Vertical, and the layout is not reversed.
        historyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with the empty initial list until lazyLoad supplies data.
        historyAdapter = new HistoryAdapter(R.layout.adapter_history, history);
        historyList.setAdapter(historyAdapter);
    }

    public class HistoryAdapter extends BaseQuickAdapter {
        // Lets the row listeners reach this fragment.
        final HistoryFragment fragment = HistoryFragment.this;

        public HistoryAdapter(int layoutResId, List<SearchHistoryEntry> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object data) {
            SearchHistoryEntry item = (SearchHistoryEntry) data;
            baseViewHolder.setText(R.id.text_history, item.displayText);
            // New listeners are created on each bind, so a recycled row acts on the item it
            // currently shows.
            AppUtils.findView(baseViewHolder.convertView, R.id.img_save).setOnClickListener(new BookmarkAddListener(this, item));
            AppUtils.findView(baseViewHolder.convertView, R.id.img_delete).setOnClickListener(new HistoryDeleteListener(this, item));
            baseViewHolder.getView(R.id.root).setOnClickListener(new HistoryOpenListener(this, item));
        }
    }
}

/*
 * Shows saved bookmarks as a three-column grid, opens a tapped bookmark in Browser_SearchActivity,
 * deletes one after a long-press confirmation, and adds new ones through BookmarkDialog. Each path
 * that changes the video-site table ends by calling lazyLoad, which rereads every site and hands
 * the new list to the adapter. Changes made from the history page arrive as a BOOKMARKS_UPDATE
 * broadcast, which the receiver turns into the same reload. initViews must run before
 * initListeners and lazyLoad, because both use the adapter it creates.
 */
package app.download.manage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import app.database.DatabaseManager;
import app.database.site.VideoSiteRepository;
import app.download.model.VideoSiteEntry;
import app.ui.base.BaseFragment;
import app.ui.decor.DividerItemDecoration;
import app.ui.dialog.BookmarkDialog;
import app.ui.dialog.ShowKeyboardTask;
import app.util.AppUtils;

import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.BookmarkAndHistoryActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BookmarkFragment extends BaseFragment implements View.OnClickListener{

    public VideoSiteRepository siteRepository;
    /**
     * Replaced by each reload, so listeners read bookmarks at click time rather than holding an
     * old list.
     */
    public List<VideoSiteEntry> bookmarks = new ArrayList<>();
    public BookmarkAdapter bookmarkAdapter;
    public RecyclerView bookmarkList;
    public BookmarkDialog addDialog;

    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "BOOKMARKS_UPDATE":
                    lazyLoad();
                    break;
            }
        }
    };

    @Override
    public void initData() {
        layoutResId = R.layout.activity_video_site;
        siteRepository = new VideoSiteRepository(context);
        addDialog = new BookmarkDialog(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BOOKMARKS_UPDATE");
        // Registered on the hosting activity rather than the fragment, so it must be removed in
        // onDestroy to avoid leaking the receiver.
        activity.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void initListeners() {

        // Needs bookmarkAdapter, which initViews creates.
        bookmarks = siteRepository.getAllSites();
        bookmarkAdapter.setNewData(bookmarks);
        // A header view is added only when there are bookmarks; an empty or null list instead
        // switches the activity's pager to item 1, which requires the host to be
        // BookmarkAndHistoryActivity.
        if(bookmarks != null && bookmarks.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.header_bookmark, null);
            bookmarkAdapter.addHeaderView(view);
        }else{
            ((BookmarkAndHistoryActivity)activity).viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void initViews() {

        findViewById(R.id.img_add).setOnClickListener(this);
        bookmarkList = (RecyclerView) findViewById(R.id.recyclerView);
        // Three columns; the cell width set in the adapter divides the screen by the same count.
        bookmarkList.setLayoutManager(new GridLayoutManager(context, 3));
        bookmarkList.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.shape_recycler_linear_devider)));
        bookmarkAdapter = new BookmarkAdapter(R.layout.adapter_main_item, bookmarks);
        bookmarkList.setAdapter(bookmarkAdapter);
        // The position indexes bookmarks directly and its siteUrl is passed as the URL extra.
        bookmarkList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, Browser_SearchActivity.class);
                intent.putExtra("URL", bookmarks.get(position).siteUrl);
                startActivity(intent);
            }
        });
        bookmarkList.addOnItemTouchListener(new ItemLongClickListener());

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_add:
                // The callback is replaced on every tap of the add icon before the dialog is
                // shown, so the dialog reports back to this fragment.
                addDialog.callback = new BookmarkDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(final Dialog dialog, final String title, final String url) {

                        // A failed lookup counts as an existing bookmark.
                        boolean exist = true;
                        try {
                            // Duplicates are checked by exact url only, unlike the history save
                            // path, which also compares names.
                            List<VideoSiteEntry> sites = DatabaseManager.getInstance(context).getVideoSiteDao().queryForEq("siteUrl", url);
                            if(sites == null || sites.size() == 0){
                                exist = false;
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if(exist){
                            AppUtils.showToast(context, getResources().getString(R.string.url_exist));
                        }else {
                            // The dialog stays open when the url exists, so the user can correct
                            // it; it is dismissed only after saving.
                            VideoSiteEntry site = new VideoSiteEntry(title, url);
                            siteRepository.saveSite(site);
                            dialog.dismiss();
                            lazyLoad();

                        }

                    }
                };

                // The keyboard task is posted 200 ms ahead, so it runs after show() has displayed
                // the dialog.
                Handler handler = new Handler();
                ShowKeyboardTask task = new ShowKeyboardTask(addDialog);
                handler.postDelayed(task, 200);
                addDialog.show();


                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Rereads the whole table; setNewData swaps the adapter's list and refreshes the grid.
        bookmarks = siteRepository.getAllSites();
        bookmarkAdapter.setNewData(bookmarks);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(updateReceiver);
    }

    // Handles long presses on bookmark items.
    class ItemLongClickListener extends OnItemLongClickListener {
        /**
         * Lets the delete callback reach this fragment through BookmarkDialogWrapper.
         */
        final BookmarkFragment fragment = BookmarkFragment.this;

        // Asks first; on confirm BookmarkDeleteCallback deletes the bookmark at position.
        @Override
        public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title(R.string.prompt);
            builder.content(R.string.bookmarks_delete_confirm);
            builder.positiveText(R.string.confirm);
            // The position is captured now and resolved against bookmarks only when the user
            // confirms.
            builder.onPositive(new BookmarkDeleteCallback(new BookmarkDialogWrapper(this), position));
            builder.negativeText(R.string.cancel).show();
        }
    }

    public class BookmarkAdapter extends BaseQuickAdapter {

        public BookmarkAdapter(int layoutResId, List<VideoSiteEntry> data) {
            super(layoutResId, data);
        }
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            VideoSiteEntry videoSiteEntry = (VideoSiteEntry) item;
            baseViewHolder.setText(R.id.text, videoSiteEntry.siteName);
            TextView textView = (TextView) AppUtils.findView(baseViewHolder.convertView, R.id.text);
            textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // Cell side is the screen width less 6 dp, split three ways; for example, a 1080 px
            // screen where 6 dp is 18 px gives (1080 - 18) / 3 = 354 px.
            int width = (MyApplication.instance.screenWidth-AppUtils.dp2px(context, 6.0F))/3;
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        }
    }

}

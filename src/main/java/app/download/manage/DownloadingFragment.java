/*
 * Shows the list of unfinished downloads and lets the user pause, resume, select and delete them.
 * lazyLoad builds the list on a worker thread, replacing each entry with the DownloadManager's
 * live copy found by downloadKey, and posts it to handler. The handler stores it in
 * downloadEntries and either shows the empty layout or binds a fresh DownloadListAdapter. The
 * adapter and the onClick handlers share one selection model: entry.resumable marks an entry as
 * selected, selectedCount counts the marks, and editMode decides whether rows show check boxes or
 * control buttons. The download-complete broadcast, registered in initData and unregistered in
 * onDestroy, triggers another lazyLoad, and taskObserver is attached to the manager only between
 * onResume and onPause.
 */
package app.download.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.DownloadManager;
import app.download.manager.DownloadObserver;
import app.download.model.DownloadEntry;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util2.DebugLog;

import com.stay4it.downloader.core.DownloadService;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_VideoManageActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.view.EasyProgressView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The fields are public because the adapter, VideoTabObserver and VideoTabClickListener all read
 * them directly.
 */
public class DownloadingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Displays the selection as "(n)". Together with deleteText it is drawn in white when n is
     * above zero and in white04 when n is zero, in every handler that changes the count.
     */
    public TextView selectedCountText;
    public Button selectAllButton;
    public ListView listView;
    public DownloadListAdapter listAdapter;
    public DownloadManager downloadManager;
    public RelativeLayout emptyLayout;
    public ImageView deleteImage;
    /**
     * Visible only while the adapter's editMode is 1. It is set INVISIBLE, not GONE, when edit
     * mode ends.
     */
    public LinearLayout bottomBar;
    public RelativeLayout deleteLayout;
    public TextView deleteText;
    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 means lazyLoad has
     * loaded a new list (msg.obj). Each refresh builds a new adapter, so edit mode, checkedBoxes and
     * selectedCount start over.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled. A message with a null obj keeps the current list,
            // which the delete handler relies on to show the empty state.
            if (msg.what == 1) {
                if (msg.obj != null) downloadEntries = (ArrayList<DownloadEntry>) msg.obj;
                DebugLog.log(new StringBuilder("Downloading记录：===").append(downloadEntries.size()).toString());
                if (downloadEntries == null || downloadEntries.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    // With no entries the edit toggle is hidden, so edit mode cannot be entered on
                    // an empty list.
                    deleteImage.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    listAdapter = new DownloadListAdapter();
                    listView.setAdapter(listAdapter);
                }
            }
        }

    };
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored. The filter registered in initData admits only this one.
            if ("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                lazyLoad();
            }
        }
    };
    /**
     * 下载项
     */
    public ArrayList<DownloadEntry> downloadEntries = new ArrayList<>();

    @Override
    public void initData() {

        // The receiver is registered on the activity here and unregistered in onDestroy, so
        // reloads on completion happen for the fragment's whole lifetime.
        downloadManager = DownloadManager.getInstance(activity);
        layoutResId = R.layout.activity_download_manage;
        IntentFilter completedFilter = new IntentFilter("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        activity.registerReceiver(downloadReceiver, completedFilter);
    }

    @Override
    public void initViews() {

        // deleteImage toggles edit mode, and its selected state mirrors editMode == 1.
        deleteImage = (ImageView) findViewById(R.id.img_dowbload_delete);
        deleteImage.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        selectAllButton = (Button) findViewById(R.id.btn_all_select);
        selectAllButton.setOnClickListener(this);
        bottomBar = (LinearLayout) findViewById(R.id.bottom);

        EasyProgressView progressView = (EasyProgressView) findViewById(R.id.progressView);

        deleteLayout = (RelativeLayout) findViewById(R.id.delete_rela);
        deleteLayout.setOnClickListener(this);

        deleteText = (TextView) findViewById(R.id.delete);
        selectedCountText = (TextView) findViewById(R.id.delete_count);
        emptyLayout = (RelativeLayout) findViewById(R.id.rela_nodata);

        // When this check holds, tapping the video tab hides the empty layout and moves the
        // activity's viewPager to page 0, the same work VideoTabClickListener does.
        if (((Browser_VideoManageActivity) activity).B == 2) {
            findViewById(R.id.btn_video_tab).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.setVisibility(View.GONE);
                    ((Browser_VideoManageActivity) activity).viewPager.setCurrentItem(0);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles on allSelected. Selecting writes resumable = true onto every entry through
            // setAllSelected and sets the count to getCount(). Example: with three entries and
            // none selected, all three are marked, the label reads "(3)" and the button switches
            // to the cancel text.
            case R.id.btn_all_select:
                if (listAdapter.allSelected) {
                    listAdapter.setAllSelected(false);
                    listAdapter.selectedCount = 0;
                    // Only check boxes already bound in edit mode are updated here. Other rows
                    // take their state from entry.resumable when notifyDataSetChanged rebinds
                    // them.
                    for (CheckBox cb : listAdapter.checkedBoxes) {
                        cb.setSelected(false);
                    }
                } else {
                    listAdapter.setAllSelected(true);
                    listAdapter.selectedCount = listAdapter.getCount();
                    for (CheckBox cb : listAdapter.checkedBoxes) {
                        cb.setSelected(true);
                    }
                }
                if (!listAdapter.allSelected) {
                    selectAllButton.setText(getResources().getString(R.string.all_select));
                    selectedCountText.setText("(" + 0 + ")");
                    selectedCountText.setTextColor(getResources().getColor(R.color.white04));
                    deleteText.setTextColor(getResources().getColor(R.color.white04));
                } else {
                    selectAllButton.setText(getResources().getString(R.string.cancel_all_select));
                    int size = listAdapter.getCount();
                    selectedCountText.setText("(" + size + ")");
                    selectedCountText.setTextColor(getResources().getColor(R.color.white));
                    deleteText.setTextColor(getResources().getColor(R.color.white));
                }
                listAdapter.notifyDataSetChanged();
                break;
            case R.id.img_dowbload_delete:
                // This handler does nothing until a non-empty list has produced an adapter.
                if (null == listAdapter) break;
                // Every switch into or out of edit mode clears all selections first, so a mode
                // change always starts from "(0)".
                listAdapter.setAllSelected(false);
                listAdapter.selectedCount = 0;
                selectedCountText.setText("(0)");
                if (null != listAdapter) {
                    // editMode 1 shows the check boxes and the bottom bar. editMode 0 shows the
                    // per-row control buttons.
                    if (listAdapter.editMode == 1) {
                        listAdapter.editMode = 0;
                        bottomBar.setVisibility(View.INVISIBLE);
                        deleteImage.setSelected(false);
                    } else {
                        listAdapter.editMode = 1;
                        bottomBar.setVisibility(View.VISIBLE);
                        deleteImage.setSelected(true);
                    }
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_rela:
                // Acts only when at least one entry is selected. Entries are handed over and
                // removed only when the activity's downloadService is non-null.
                if (listAdapter.selectedCount > 0) {
                    DownloadService downloadService = ((Browser_VideoManageActivity) activity).downloadService;
                    if (downloadService != null) {
                        int size = downloadEntries.size();
                        // Selected entries (resumable) go to downloadService.cancel and are removed. i and size step
                        // back after each removal, so the entry that shifts into slot i is still
                        // checked. Example: [A*, B*, C] removes A, then B (now at 0), and keeps C.
                        for (int i = 0; i < size; i++) {
                            if (downloadEntries.get(i).resumable) {
                                downloadService.cancel(downloadEntries.get(i));
                                downloadEntries.remove(i);
                                size--;
                                i--;
                            }
                        }
                    }
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so removing boxes inside
                    // the loop does not throw ConcurrentModificationException.
                    for (CheckBox checkBox : listAdapter.checkedBoxes) {
                        if (checkBox.isSelected()) {
                            listAdapter.checkedBoxes.remove(checkBox);
                        }
                    }
                    listAdapter.selectedCount = 0;
                    selectedCountText.setText("(0)");
                    if (listAdapter.selectedCount == 0) {
                        selectedCountText.setTextColor(getResources().getColor(R.color.white04));
                        deleteText.setTextColor(getResources().getColor(R.color.white04));
                    } else {
                        selectedCountText.setTextColor(getResources().getColor(R.color.white));
                        deleteText.setTextColor(getResources().getColor(R.color.white));
                    }
                    listAdapter.setAllSelected(false);
                    listAdapter.getOuter().downloadEntries = downloadEntries;
                    // The rebind redraws the remaining rows from the shortened list, since
                    // getCount and getView read the field directly.
                    listAdapter.notifyDataSetChanged();
                    // With nothing left, edit mode ends and the empty state shows.
                    if (downloadEntries.size() == 0) {
                        listAdapter.editMode = 0;
                        bottomBar.setVisibility(View.INVISIBLE);
                        deleteImage.setSelected(false);
                        // msg.obj is null, so the handler keeps the now-empty field and takes its
                        // empty branch.
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addObserver in onResume, so the observer gets manager callbacks only while
        // the fragment is resumed.
        downloadManager.removeObserver(taskObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadManager.addObserver(taskObserver);

    }

    @Override
    public void lazyLoad() {
        // The second timestamp below is logged right after the thread starts, not after loading
        // finishes, so the two bracket only the thread launch.
        DebugLog.log(new StringBuilder("FragmentVideoDownloadingtime1===").append(System.currentTimeMillis()).toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built in a local list that shadows the field; the handler swaps it in on the UI
                // thread, so the adapter never reads a list this thread is still changing.
                final ArrayList<DownloadEntry> downloadEntries = DownloadManager.getInstance(context).getEntries();
                // Replacing at the same index keeps the order and the count. An entry the manager
                // does not know (getEntry returns null) keeps its stored copy. Example: [A, B]
                // where only B is live becomes [A, B'].
                for (int i = 0; i < downloadEntries.size(); i++) {
                    // 更新状态
                    DownloadEntry entry = downloadManager.getEntry(downloadEntries.get(i).downloadKey);
                    if (entry != null) {
                        downloadEntries.remove(i);
                        downloadEntries.add(i, entry);
                    }
                }
                // The what value 1 and the list as obj match what handleMessage expects. Posting
                // the message moves the result back to the handler's thread.
                handler.obtainMessage(1, downloadEntries).sendToTarget();
            }
        }).start();
        DebugLog.log("FragmentVideoDownloadingtime2===" + System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        activity.unregisterReceiver(downloadReceiver);
    }

    /**
     * TaskObserver，任务监听器
     */
    public DownloadObserver taskObserver = new VideoTabObserver();

    /**
     * Exposes the enclosing fragment as a field, so VideoTabClickListener can reach emptyLayout
     * and activity through the observer.
     */
    public class VideoTabObserver extends DownloadObserver {
        public final DownloadingFragment fragment = DownloadingFragment.this;
    }

    public class DownloadListAdapter extends BaseAdapter {
        /**
         * Holds the check box views bound while edit mode is on. Because rows are recycled, one
         * box can represent different entries over time, and the set ignores repeat adds.
         */
        public CopyOnWriteArraySet<CheckBox> checkedBoxes = new CopyOnWriteArraySet<>();//选中的checkbox集合
        /**
         * Changed by one on each check-box toggle, set in bulk by select-all, and reset to 0 by
         * the edit toggle and by delete.
         */
        public int selectedCount = 0;
        public boolean allSelected = false;
        /**
         * 0 means normal rows with control buttons. 1 means edit rows with check boxes.
         */
        public int editMode = 0;

        /**
         * Selection is stored as entry.resumable rather than in the adapter, and every entry is
         * passed to DownloadManager.updateDownload after the change. On an empty list both loops
         * do nothing.
         */
        public void setAllSelected(boolean allSelected) {
            this.allSelected = allSelected;
            if (allSelected) {
                for (DownloadEntry entry : downloadEntries) {
                    entry.resumable = true;
                    DownloadManager.getInstance(context).updateDownload(entry);
                }
            } else {
                for (DownloadEntry entry : downloadEntries) {
                    entry.resumable = false;
                    DownloadManager.getInstance(context).updateDownload(entry);
                }
            }
        }

        @Override
        public int getCount() {
            // Reads the fragment's field on each call, so a new list assigned there is seen by the
            // next layout without a new adapter.
            return downloadEntries.size();
        }

        @Override
        public Object getItem(int position) {
            return downloadEntries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids shift whenever earlier entries are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_download_manage_item, null);
            CheckBox checkBox = AppUtils.findView(convertView, R.id.checkBox1);
            TextView fileName = AppUtils.findView(convertView, R.id.text_name);
            ProgressBar progressBar = AppUtils.findView(convertView, R.id.progressBar);
            TextView progressText = AppUtils.findView(convertView, R.id.text_progress);
            final TextView speedTxt = AppUtils.findView(convertView, R.id.text_speed);
            final ImageView controlButton = AppUtils.findView(convertView, R.id.btn_download_control);
            final DownloadEntry entry = downloadEntries.get(position);
            // The box's selected state, not its checked state, shows the selection, and it is
            // restored from entry.resumable on every bind.
            if (entry.resumable) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
            if (editMode == 0) {
                controlButton.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                controlButton.setVisibility(View.GONE);
                // Boxes are registered only while in edit mode, so select-all reaches only rows
                // bound since edit mode began.
                if (!checkedBoxes.contains(checkBox)) {
                    checkedBoxes.add(checkBox);
                }
                checkBox.setVisibility(View.VISIBLE);
                // The listener flips entry.resumable regardless of isChecked, adjusting
                // selectedCount by one each time. Example: picking two rows and then unpicking one
                // leaves "(1)" in white.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (entry.resumable) {
                            checkBox.setSelected(false);
                            entry.resumable = false;
                            selectedCount--;
                        } else {
                            checkBox.setSelected(true);
                            entry.resumable = true;
                            selectedCount++;
                        }
                        selectedCountText.setText(new StringBuilder("(").append(selectedCount).append(")").toString());
                        if (selectedCount == 0) {
                            selectedCountText.setTextColor(getOuter().getResources().getColor(R.color.white04));
                            deleteText.setTextColor(getResources().getColor(R.color.white04));
                        } else {
                            selectedCountText.setTextColor(getOuter().getResources().getColor(R.color.white));
                            deleteText.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                });
            }
            DebugLog.log(new StringBuilder("entry.status===").append(entry.state).toString());
            // The control button is marked selected for paused or errored entries and cleared
            // otherwise. The click handlers below keep this mark in sync when they change state.
            if (entry.state == DownloadEntry.DownloadState.paused || entry.state == DownloadEntry.DownloadState.error) {
                controlButton.setSelected(true);
            } else {
                controlButton.setSelected(false);
            }
            // This must run before setProgress below. The bar still holds the bytes from the
            // previous bind, so the difference is the growth since the last redraw. Example:
            // 1,000,000 then 1,250,000 shows about 250 kB/s. A zero bar or a paused entry shows
            // 0KB/s.
            // A recycled bar last bound to another entry is zeroed first.
            if (convertView.getTag() != entry) progressBar.setProgress(0);
            if (progressBar.getProgress() == 0 || entry.state == DownloadEntry.DownloadState.paused) {
                speedTxt.setText("0KB/s");
            } else {
                speedTxt.setText(Formatter.formatShortFileSize(context, entry.downloadedBytes - progressBar.getProgress()) + "/s");
            }
            fileName.setText(entry.fileName);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With a previous max of 100, a progress of 5000 would otherwise be stored as 100.
            progressBar.setMax(entry.totalBytes);
            progressBar.setProgress(entry.downloadedBytes);
            // The tag lets the next bind of this view tell, by reference, whether it last showed
            // the same entry. A reload replaces entries with fresh objects from getEntry, so the
            // first bind after a reload resets the bar and shows 0KB/s.
            convertView.setTag(entry);
            final DownloadEntry finalInfo = entry;
            DebugLog.log("entry.currentLength===" + entry.downloadedBytes);
            if (entry.state == DownloadEntry.DownloadState.paused) {
                // The text is the status label, a space, the downloaded size, a slash and the
                // total size, each formatted by formatShortFileSize.
                progressText.setText(new StringBuilder(getResources().getString(R.string.status_paused)).append(" ").append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.downloadedBytes)).append("/")
                        .append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.totalBytes)).toString());
            } else if (entry.state == DownloadEntry.DownloadState.error) {
                // The error label is a fixed English string, unlike the other states, which use
                // string resources.
                progressText.setText(new StringBuilder("Network Error").append(" ").append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.downloadedBytes)).append("/")
                        .append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.totalBytes)).toString());
                // The error branch installs its own copy of the control listener and returns
                // early, skipping the shared listener at the end.
                controlButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalInfo.state == DownloadEntry.DownloadState.idle || finalInfo.state == DownloadEntry.DownloadState.cancelled) {
                            downloadManager.addDownload(finalInfo);
                            downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                        } else if (finalInfo.state == DownloadEntry.DownloadState.downloading || finalInfo.state == DownloadEntry.DownloadState.waiting) {
                            downloadEntries.get(position).state = DownloadEntry.DownloadState.paused;
                            downloadManager.pauseDownload(finalInfo);
                            controlButton.setSelected(true);
                            return;
                        } else if (finalInfo.state == DownloadEntry.DownloadState.paused) {
                            downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                            downloadManager.resumeDownload(finalInfo);
                        } else if (finalInfo.state == DownloadEntry.DownloadState.error) {
                            downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                            downloadManager.resumeDownload(finalInfo);
                        }
                        controlButton.setSelected(false);
                    }
                });
                // Returns before the shared listener below, so an errored row keeps the listener
                // set just above.
                return convertView;
            } else if (entry.state == DownloadEntry.DownloadState.waiting) {
                progressText.setText(new StringBuilder(getResources().getString(R.string.status_waiting)).append(" ").append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.downloadedBytes)).append("/")
                        .append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.totalBytes)).toString());
            } else {
                progressText.setText(new StringBuilder(getResources().getString(R.string.status_downloading)).append(" ").append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.downloadedBytes)).append("/")
                        .append(Formatter.formatShortFileSize(activity.getApplicationContext(), entry.totalBytes)).toString());
            }
            // idle or cancelled calls addDownload, downloading or waiting calls pauseDownload and
            // marks the button, and paused or error calls resumeDownload. The local state is set
            // at once so a rebind before the manager reports back shows the new state. The write
            // goes through position, which holds finalInfo while the list is unchanged.
            controlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalInfo.state == DownloadEntry.DownloadState.idle || finalInfo.state == DownloadEntry.DownloadState.cancelled) {
                        downloadManager.addDownload(finalInfo);
                        downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                    } else if (finalInfo.state == DownloadEntry.DownloadState.downloading || finalInfo.state == DownloadEntry.DownloadState.waiting) {
                        downloadEntries.get(position).state = DownloadEntry.DownloadState.paused;
                        downloadManager.pauseDownload(finalInfo);
                        controlButton.setSelected(true);
                        return;
                    } else if (finalInfo.state == DownloadEntry.DownloadState.paused) {
                        downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                        downloadManager.resumeDownload(finalInfo);
                    } else if (finalInfo.state == DownloadEntry.DownloadState.error) {
                        downloadEntries.get(position).state = DownloadEntry.DownloadState.downloading;
                        downloadManager.resumeDownload(finalInfo);
                    }
                    controlButton.setSelected(false);
                }
            });
            return convertView;
        }

        /**
         * Gives the adapter's listeners and the delete handler a way to reach the enclosing
         * fragment.
         */
        final DownloadingFragment getOuter() {
            return DownloadingFragment.this;
        }
    }
}

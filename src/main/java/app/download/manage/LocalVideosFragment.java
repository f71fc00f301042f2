/*
 * Lists completed downloads whose files still exist on disk and lets the user play, delete or open
 * more actions for each one. lazyLoad() gathers the entries on a background thread and then sends
 * message 1 to VideoFolderHandler, which creates or refreshes VideoAdapter on the handler's
 * thread. The loading flag blocks a second load until that message is handled. A download-complete
 * broadcast and a confirmed delete both call lazyLoad() again. Row taps write the chosen entry
 * into selectedEntry and selectedFile, which the interstitial listeners read when an ad closes.
 */
package app.download.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_DisclaimerActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.caldevia.indianpopbrowser.hottbottibrowser.view.EasyProgressView;

import app.download.DownloadFiles;
import app.download.DownloadManager;
import app.database.DatabaseManager;
import app.database.site.ContextHolder;
import app.download.model.DownloadEntry;
import app.ui.base.BaseFragment;
import app.ui.decor.DividerItemDecoration;
import app.util.AppUtils;
import app.util2.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地视频页面
 */

public class LocalVideosFragment extends BaseFragment implements View.OnClickListener {
    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;
    public EasyProgressView progressView;
    /**
     * Shared with VideoAdapter and VideoFolderHandler. lazyLoad() replaces the whole list instead
     * of editing it, so the handler must pass the new list to the adapter.
     */
    public List<DownloadEntry> videos = new ArrayList<>();
    /**
     * True from the start of lazyLoad() until VideoFolderHandler handles message 1; while it is
     * true, further lazyLoad() calls do nothing.
     */
    public boolean loading;
    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment, and the
     * background load posts its result through it.
     */
    public Handler handler = new VideoFolderHandler(this);
    /**
     * Null until the first non-empty load, when VideoFolderHandler creates it.
     */
    public VideoAdapter adapter;
    public DownloadManager downloadManager;
    /**
     * VideoFolderHandler dismisses this dialog on messages 9 and 3.
     */
    public MaterialDialog dialog;
    public ContextHolder folderHelper;
    /**
     * Created only when the first ad config has type "fb"; otherwise it stays null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created only when the first ad config has type "admob"; otherwise it stays null.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Written by PlayClickListener on every row tap and read by both ad listeners when an ad
     * closes.
     */
    public File selectedFile;
    public DownloadEntry selectedEntry;

    @Override
    public void initData() {
        layoutResId = R.layout.activity_video_folder;
        folderHelper = new ContextHolder(context);
        videos = new ArrayList<>();
        Window w = activity.getWindow();
        // Clears the translucent status bar and paints it with the drawer colour;
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.drawer_background));

        downloadManager = DownloadManager.getInstance(activity);
        IntentFilter filter = new IntentFilter("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        filter.addAction("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        // Registered on the activity here and unregistered in onDestroy(); the two calls must stay
        // paired, because unregistering a receiver that was never registered throws.
        activity.registerReceiver(downloadReceiver, filter);
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the list whenever a download finishes, so the new file appears without
            // leaving the page.
            if ("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                lazyLoad();
            }
        }
    };

    @SuppressLint("WrongConstant")
    @Override
    public void initViews() {
        ImageButton mBack = (ImageButton) findViewById(R.id.title_back);
        TextView mTitle = (TextView) findViewById(R.id.title_text);
        ImageView mAction = (ImageView) findViewById(R.id.title_action);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.shape_recycler_linear_devider)));
        progressView = (EasyProgressView) findViewById(R.id.progressView);
        findViewById(R.id.text_disclaimer_of_liability_rela).setOnClickListener(this);
        findViewById(R.id.add_video).setOnClickListener(this);

        // Ad setup reads only the first config: "fb" builds an Audience Network interstitial and
        // "admob" builds an AdMob one. Any other type, or no configs at all, creates neither ad,
        // and row taps then play directly.
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                interstitialAd = new InterstitialAd(getContext(), T2S_Splash.adConfigs.get(0).placementId);
                // The listener is attached through the load config, so dismissal callbacks reach
                // InterstitialListener.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialListener(this))
                        .build());
            } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
                // An exception while setting the unit id, setting the listener or loading is
                // swallowed, so the view still finishes setting up.
                try {
                    String adUnitId = T2S_Splash.adConfigs.get(0).adUnitId;
                    admobInterstitial.setAdUnitId(adUnitId);
                    admobInterstitial.setAdListener(new AdmobListener(this));
                    loadAdmobAd();
                } catch (Exception ignored) {

                }
            }
        }
    }


    /**
     * Builds a request and loads the AdMob interstitial; it is called once at setup and again by
     * AdmobListener after every close. It needs admobInterstitial to be non-null.
     */
    public final void loadAdmobAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        requestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = requestBuilder.build();
        admobInterstitial.loadAd(adRequest);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void lazyLoad() {
        // Prevents overlapping loads; only VideoFolderHandler's message 1 clears the flag.
        if (!loading) {
            loading = true;
            // Hides both the list and the empty layout while loading, so only the spinner shows.
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            EasyProgressView view = progressView;
            // Visibility was set just above, so this branch always runs and starts the loading
            // animation.
            if (view.getVisibility() == View.VISIBLE) {
                view.errorView.setVisibility(View.GONE);
                view.emptyView.setVisibility(View.GONE);
                view.loadingView.setVisibility(View.VISIBLE);
                view.loadingView.startAnimation(view.loadingAnimation);
            }
            final String rootPath = getString(R.string.default_folder);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on a new thread, keeping the database query and file-existence checks
                    // off the thread that started the load.
                    DatabaseManager databaseManager = DatabaseManager.getInstance(DownloadManager.getInstance(context).context);
                    ArrayList<DownloadEntry> list = new ArrayList<>();
                    ArrayList<DownloadEntry> allDownloads = databaseManager.getAllDownloads();
                    if (allDownloads != null && allDownloads.size() > 0) {
                        for (DownloadEntry entry : allDownloads) {
                            // Keeps only completed entries whose file still exists. For example,
                            // with 5 downloads of which 3 are completed and one completed file has
                            // been deleted from disk, 2 rows remain.
                            if (entry.state == DownloadEntry.DownloadState.completed) {
                                File tempFileDir = DownloadFiles.getInstance().getFile(entry.fileName);
                                if (tempFileDir.exists()) {
                                    list.add(entry);
                                } else {
                                    DebugLog.log("Not  exists");
                                    DebugLog.log("entry.name====" + entry.fileName);
                                }
                            }
                        }
                    }
                    videos = list;
                    // Reverses the order that getAllDownloads() returned, so its last entry
                    // becomes row 0.
                    Collections.reverse(videos);  //倒序排列
                    DebugLog.log("文件个数===" + videos.size());

                    // Replaces each row with DownloadManager's in-memory entry that has the same
                    // downloadKey, when one exists. Calling remove(i) and then add(i) keeps the
                    // list size and the row's position; rows with no match keep their database
                    // copy.
                    for (int i = 0; i < videos.size(); i++) {
                        DownloadEntry entry = downloadManager.getDownload(videos.get(i).downloadKey);
                        if (entry != null) {
                            videos.remove(i);
                            videos.add(i, entry);
                        }
                    }
                    try {
                        // Waits 500 ms after the scan, so the spinner stays visible for at least
                        // that long.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Message 1 hands the result to VideoFolderHandler, which updates the views
                    // and clears loading.
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

    /**
     * On confirm, deletes the entry through DownloadManager with true as the first argument and
     * then reloads the list.
     */
    public void showDeleteDialog(final DownloadEntry entry) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.prompt);
        builder.content(R.string.are_you_sure_you_want_to_delete_this_video);
        builder.positiveText(R.string.confirm);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                DownloadManager downloadManager = DownloadManager.getInstance(context);
                downloadManager.deleteDownload(true, entry);
                lazyLoad();
            }
        });
        // The cancel button has no callback, so cancelling deletes nothing.
        builder.negativeText(R.string.cancel).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        data.getStringExtra("FOLDER_NAME");
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_video:
                startActivity(new Intent(activity, Browser_SearchActivity.class));
                // Opening search also finishes the host activity, so pressing back will not return
                // to this page.
                activity.finish();
                break;
            case R.id.text_disclaimer_of_liability_rela:
                // The disclaimer opens on top and leaves this page in place.
                startActivity(new Intent(activity, Browser_DisclaimerActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressView.stop();
        // Matches the registerReceiver call in initData().
        activity.unregisterReceiver(downloadReceiver);
    }

    public File getVideoFile(DownloadEntry entry) {
        // Uses the same fileName-to-file lookup as lazyLoad() and convert().
        return DownloadFiles.getInstance().getFile(entry.fileName);
    }

    /**
     * Row action callback that takes the adapter position; ItemMenuListener implements it.
     */
    public interface VideoItemListener {
        void showDialog(int position);
    }


    /**
     * The base adapter is untyped, so convert() casts each item to DownloadEntry.
     */
    public class VideoAdapter extends BaseQuickAdapter {

        public VideoItemListener listener;
        /**
         * Lets listener classes outside this file reach the fragment through the adapter.
         */
        public final LocalVideosFragment fragment = LocalVideosFragment.this;

        public VideoAdapter(int itemLayout) {
            // Starts with the list as it is at construction; later loads go through setNewData
            // because lazyLoad() replaces the list.
            super(itemLayout, videos);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            final DownloadEntry entry = (DownloadEntry) item;
            RelativeLayout root = (RelativeLayout) AppUtils.findView(helper.convertView, R.id.root);
            ImageView imageView = (ImageView) AppUtils.findView(helper.convertView, R.id.img);
            ImageView moreView = (ImageView) AppUtils.findView(helper.convertView, R.id.img_video_more);
            TextView mName = (TextView) AppUtils.findView(helper.convertView, R.id.video_name);
            TextView mSize = (TextView) AppUtils.findView(helper.convertView, R.id.video_size);
            File file = DownloadFiles.getInstance().getFile(entry.fileName);
            // Each bind creates new listeners that hold this row's entry and file, so a recycled
            // view never keeps an earlier row's target.
            root.setOnClickListener(new PlayClickListener(this, entry, file));
            root.setOnLongClickListener(new DeleteLongClickListener(this, entry));

            // load the video thumbnail from the file path into the image view
            Glide.with(LocalVideosFragment.this.context).load(file.getPath()).into(imageView);

            // Shows totalBytes from the download record, formatted as a short human-readable size.
            mSize.setText(Formatter.formatShortFileSize(LocalVideosFragment.this.context, entry.totalBytes));
            mName.setText(entry.fileName);
            // This listener receives the view holder rather than the entry.
            moreView.setOnClickListener(new MoreOperationListener(this, helper));
        }

    }

}

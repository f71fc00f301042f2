package app.download.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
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

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzzc;
import com.google.android.gms.internal.ads.zzzf;
import com.loopj.android.http.AsyncHttpClient;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_DisclaimerActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;
import com.caldevia.indianpopbrowser.hottbottibrowser.view.EasyProgressView;

import app.download.DownloadFiles;
import app.download.DownloadManager;
import app.download.config.DownloadConfig;
import app.database.DatabaseManager;
import app.database.site.ContextHolder;
import app.download.model.DownloadEntry;
import app.ui.base.BaseFragment;
import app.ui.decor.DividerItemDecoration;
import app.util2.DebugLog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地视频页面
 */

public class LocalVideosFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These views are assigned in initViews; lazyLoad and the handler use them without null
     * checks, so a load must not start before initViews has run.
     */
    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;
    public EasyProgressView progressView;
    /**
     * Replaced as a whole by each load on the worker thread. The adapter gets the list as it is at
     * construction; the handler passes each later list to it.
     */
    public List<DownloadEntry> videos = new ArrayList<>();
    /**
     * Lets only one load run at a time. lazyLoad sets it on the UI thread, and the handler clears
     * it when message 1 arrives.
     */
    public boolean loading;
    /**
     * Background results reach the views through this handler; message 1 ends a load.
     */
    public Handler handler = new VideoFolderHandler(this);
    public VideoAdapter adapter;
    public DownloadManager downloadManager;
    public d.a.a.g_2 dialog;
    public ContextHolder folderHelper;
    public InterstitialAd interstitialAd;
    public d.f.b.b.a.m admobInterstitial;

    /**
     * Set by a row tap before an interstitial is shown, so the ad close callbacks know which file
     * to play.
     */
    public File selectedFile;
    public DownloadEntry selectedEntry;

    public LocalVideosFragment() {
        AsyncHttpClient client = new AsyncHttpClient();
    }

    @Override
    public void initData() {
        layoutResId = R.layout.activity_video_folder;
        folderHelper = new ContextHolder(context);
        videos = new ArrayList<>();
        // The status bar takes the drawer colour only after translucency is cleared and the system
        // bar background flag is set.
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.drawer_background));

        downloadManager = DownloadManager.getInstance(activity);
        // Registered here and released in onDestroy; every completed download reloads the list.
        IntentFilter filter = new IntentFilter("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        filter.addAction("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        activity.registerReceiver(downloadReceiver, filter);
    }

    /**
     * A completion that arrives during a load is dropped by the loading flag rather than queued.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

        // Only the first ad config decides which interstitial is built. Any other type leaves both
        // ad fields null.
        if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
            if (T2S_Splash.adConfigs.get(0).adType.equals("fb")) {
                interstitialAd = new InterstitialAd(getContext(), T2S_Splash.adConfigs.get(0).placementId);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialListener(this))
                        .build());
            } else if (T2S_Splash.adConfigs.get(0).adType.equals("admob")) {
                admobInterstitial = new d.f.b.b.a.m(getContext());
                // Any failure while setting up this interstitial is swallowed, so the screen still
                // opens.
                try {
                    String adUnitId = T2S_Splash.adConfigs.get(0).adUnitId;
                    admobInterstitial.a.setAdUnitId(adUnitId);
                    admobInterstitial.c(new AdmobListener(this));
                    loadAdmobAd();
                } catch (Exception ignored) {

                }
            }
        }
    }


    /**
     * Builds a fresh request on every call. It is called again after each close so that a later
     * tap can find an ad ready.
     */
    public final void loadAdmobAd() {
        zzzf requestBuilder = new zzzf();
        requestBuilder.zzcg("YOUR_TEST_DEVICE_ID");
        requestBuilder.zzcg("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        zzzc adRequest = new zzzc(requestBuilder);
        admobInterstitial.a.zza(adRequest);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void lazyLoad() {
        if (!loading) {
            loading = true;
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            EasyProgressView view = progressView;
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
                    // Runs off the UI thread, so only the list is built here; the handler updates
                    // the views.
                    DatabaseManager databaseManager = DatabaseManager.getInstance(DownloadConfig.getInstance(DownloadManager.getInstance(context).context).context);
                    ArrayList<DownloadEntry> list = new ArrayList<>();
                    ArrayList<DownloadEntry> allDownloads = databaseManager.getAllDownloads();
                    if (allDownloads != null && allDownloads.size() > 0) {
                        for (DownloadEntry entry : allDownloads) {
                            // Only completed entries whose file is still on disk are listed. Files
                            // removed outside the app drop out without notice.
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
                    Collections.reverse(videos);  //倒序排列
                    DebugLog.log("文件个数===" + videos.size());

                    // Each row is swapped for the manager's own entry with the same key, if there
                    // is one. Removing and then adding at i keeps both the order and the size.
                    for (int i = 0; i < videos.size(); i++) {
                        DownloadEntry entry = downloadManager.getDownload(videos.get(i).downloadKey);
                        if (entry != null) {
                            videos.remove(i);
                            videos.add(i, entry);
                        }
                    }
                    // Delays the result by 500 ms, so the loading animation shows for at least
                    // that long even on an instant load.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

    /**
     * Asks for confirmation first. On confirm it deletes through the manager and reloads the list.
     */
    public void showDeleteDialog(final DownloadEntry entry) {
        d.a.a.g_2.a_2 builder = new d.a.a.g_2.a_2(activity);
        builder.f(R.string.prompt);
        builder.a(R.string.are_you_sure_you_want_to_delete_this_video);
        builder.c(R.string.confirm);
        builder.t = new d.a.a.g_2.f_2() {
            @Override
            public void a(d.a.a.g_2 dialog, d.a.a.b_2 which) {
                DownloadManager downloadManager = DownloadManager.getInstance(context);
                downloadManager.deleteDownload(true, entry);
                lazyLoad();
            }
        };
        builder.b(R.string.cancel).e();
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
            // Finishes the host activity after opening search, so back does not return to this
            // list.
            case R.id.add_video:
                startActivity(new Intent(activity, Browser_SearchActivity.class));
                activity.finish();
                break;
            case R.id.text_disclaimer_of_liability_rela:
                startActivity(new Intent(activity, Browser_DisclaimerActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressView.stop();
        // Pairs with the registration in initData; unregistering a receiver that is not registered
        // throws.
        activity.unregisterReceiver(downloadReceiver);
    }

    public interface VideoItemListener {

    }


    /**
     * Binds DownloadEntry rows over the fragment's list.
     */
    public class VideoAdapter extends d.e.a.b.a.b_2 {

        public VideoItemListener listener;
        public final LocalVideosFragment fragment = LocalVideosFragment.this;

        public VideoAdapter(int itemLayout) {
            super(itemLayout, videos);
        }

        /**
         * Wires tap to play, long press to delete and the more button to its menu, then loads a
         * thumbnail from the file path.
         */
        @Override
        public void j(d.e.a.b.a.c_2 helper, Object item) {
            final DownloadEntry entry = (DownloadEntry) item;
            RelativeLayout root = (RelativeLayout) d.f.b.c.a_2.l(helper.z, R.id.root);
            ImageView imageView = (ImageView) d.f.b.c.a_2.l(helper.z, R.id.img);
            ImageView moreView = (ImageView) d.f.b.c.a_2.l(helper.z, R.id.img_video_more);
            TextView mName = (TextView) d.f.b.c.a_2.l(helper.z, R.id.video_name);
            TextView mSize = (TextView) d.f.b.c.a_2.l(helper.z, R.id.video_size);
            // The file is resolved from the entry name on every bind, so a rename shows after the
            // next reload.
            File file = DownloadFiles.getInstance().getFile(entry.fileName);
            root.setOnClickListener(new PlayClickListener(this, entry, file));
            root.setOnLongClickListener(new DeleteLongClickListener(this, entry));

            // load the video thumbnail from the file path into the image view
            Context context = LocalVideosFragment.this.context;
            d.d.a.k requestManager = d.d.a.p.j.g.a(context);
            String path = file.getPath();
            d.d.a.o.j.k streamLoader = d.d.a.g_2.b(String.class, InputStream.class, requestManager.a);
            d.d.a.o.j.k fileDescriptorLoader = d.d.a.g_2.b(String.class, ParcelFileDescriptor.class, requestManager.a);
            // A String path model needs a registered loader for either streams or file
            // descriptors; with neither, the bind fails.
            if (streamLoader == null && fileDescriptorLoader == null) {
                throw new IllegalArgumentException("Unknown type " + String.valueOf(String.class)
                        + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
            }
            Class modelClass = String.class;
            d.d.a.k.a_2 optionsApplier = requestManager.e;
            d.d.a.d_2 typeRequest;
            typeRequest = new d.d.a.d_2<>(modelClass, streamLoader, fileDescriptorLoader, requestManager.a, requestManager.d_4, requestManager.c, requestManager.b, optionsApplier);
            // The thumbnail request is keyed by the file's path.
            typeRequest.j = path;
            typeRequest.l = true;
            d.d.a.k.a_2 requestOptionsApplier = typeRequest.x;
            d.d.a.b_2 request = new d.d.a.b_2<>(typeRequest, typeRequest.v, typeRequest.w, requestOptionsApplier);
            d.d.a.u.h.a();
            if (imageView == null) {
                throw new IllegalArgumentException("You must pass in a non null View");
            }
            // Sizing follows the view's scale type: center crop takes one path, the three fit
            // types another, and the rest keep the defaults.
            if (!request.u && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        request.g();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        request.h();
                        break;
                    default:
                        break;
                }
            }
            Class transcodeClass = request.f;
            d.d.a.s.g.e_2 target;
            // The target depends on the request's output class. Any class that does not match the
            // first two checks and is not a Drawable is rejected.
            if (d.d.a.o.k.e.b_2.class.isAssignableFrom(transcodeClass)) {
                target = new d.d.a.s.g.d_2(imageView);
            } else if (Bitmap.class.equals(transcodeClass)) {
                target = new d.d.a.s.g.b_2(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new d.d.a.s.g.c_2(imageView);
            }
            request.b(target);

            // Shows the total byte count in short form, for example about 2 MB for 2000000 bytes.
            mSize.setText(Formatter.formatShortFileSize(LocalVideosFragment.this.context, entry.totalBytes));
            mName.setText(entry.fileName);
            moreView.setOnClickListener(new DownloadMenuClickListener(this, helper));
        }

    }

}

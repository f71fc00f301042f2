package com.caldevia.indianpopbrowser.hottbottibrowser;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;
import com.loopj.android.http.AsyncHttpClient;

import app.browser.module.core.util.LogUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Application subclass created once per process; onCreate publishes it through the static instance
 * field.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public String storageRoot;
    public String videoSaveDir;
    public String appDir;
    public String cameraDir;
    public String videoRootDir;
    public int screenWidth;
    public int screenHeight;
    public long maxMemory;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    public MyApplication() {
        new AsyncHttpClient();
    }

    /*初始化*/
    public void initDirectories() {
        // Without mounted external storage this method throws, so callers must expect an
        // UnsupportedOperationException.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            throw new UnsupportedOperationException("Method not decompiled: com.caldevia.indianpopbrowser.hottbottibrowser.utils.DirectoryUtils.readFile(java.lang.String):java.lang.String");
        }
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Layout: root/Video Downloader, with "Video Downloader" and "hottbottibrowser" nested
        // under it.
        videoRootDir = storageRoot + File.separator + "Video Downloader";
        LogUtils.log("应用存储根目录:" + videoRootDir);
        videoSaveDir = videoRootDir + File.separator + "Video Downloader";
        appDir = videoRootDir + File.separator + "hottbottibrowser";
        cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera";
        File videoRootFile = new File(videoRootDir);
        // mkdirs also creates missing parents; its boolean result is ignored, so a failed create
        // leaves the path unset on disk.
        if (!videoRootFile.exists()) {
            videoRootFile.mkdirs();
        }
        File videoSaveFile = new File(videoSaveDir);
        if (!videoSaveFile.exists()) {
            videoSaveFile.mkdirs();
        }
        File appDirFile = new File(appDir);
        if (!appDirFile.exists()) {
            appDirFile.mkdirs();
        }
        File cameraDirFile = new File(cameraDir);
        if (!cameraDirFile.exists()) {
            cameraDirFile.mkdirs();
        }
        d.h.a.a_2 downloadFiles = d.h.a.a_2.a();
        // Points the download holder at the save directory; it must run after the directory above
        // is created.
        downloadFiles.a = new File(videoSaveDir);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from the calls below can already use instance.
        instance = this;
        LogUtils.tag = "Video Downloader";
        LogUtils.enabled = false;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: a 268435456-byte heap limit logs as 256MB, since the division truncates.
        maxMemory = Runtime.getRuntime().maxMemory();
        LogUtils.log("最大申请内存:" + Long.toString(maxMemory / (1024 * 1024)) + "MB");
        AudienceNetworkAds.initialize(this);

        // The method is looked up by reflection and any failure is only printed, so startup goes
        // on.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so nothing set in onCreate is available here yet.
        b.p.a_2.e(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

/*
 * Holds process-wide state for the app. onCreate stores the one instance in a static field,
 * records the screen size and heap limit, and starts the Audience Network SDK. When the
 * write-storage permission is already held, it also builds the download folder tree and points the
 * DownloadFiles singleton at it. Static getAdServerUrl reads that instance, so it needs onCreate
 * to have run unless adServerUrl is set.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;

import app.download.DownloadFiles;
import app.util2.DebugLog;

import java.io.File;
import java.lang.reflect.Method;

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
    // Base URL of the app's ad server; null means R.string.ad_server_url. A run or test sets it to
    // point the app at the stand-in server on this machine.
    public static String adServerUrl;

    public static String getAdServerUrl() {
        // When adServerUrl is null the lookup goes through instance, so a call before onCreate has
        // set it throws a NullPointerException.
        return adServerUrl != null ? adServerUrl : instance.getString(R.string.ad_server_url);
    }

    /*初始化*/
    public void initDirectories() {
        // Without mounted external storage the app's own files dir is the root.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir can return null when that storage is unavailable, so the
            // internal files dir is the last fallback.
            File filesDir = getExternalFilesDir(null);
            storageRoot = (filesDir != null ? filesDir : getFilesDir()).getAbsolutePath();
        } else {
            storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // Every app folder sits under videoRootDir. With a root of /sdcard, this gives
        // /sdcard/Video Downloader, the save dir /sdcard/Video Downloader/Video Downloader and
        // appDir /sdcard/Video Downloader/hottbottibrowser.
        videoRootDir = storageRoot + File.separator + "Video Downloader";
        DebugLog.log("应用存储根目录:" + videoRootDir);
        videoSaveDir = videoRootDir + File.separator + "Video Downloader";
        appDir = videoRootDir + File.separator + "hottbottibrowser";
        // cameraDir always comes from the public DCIM folder, whichever storage root was chosen
        // above.
        cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera";
        // Each folder is created only if missing, and the result of mkdirs is not checked.
        File videoRootFile = new File(videoRootDir);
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
        // Files saved through DownloadFiles land in videoSaveDir from here on.
        DownloadFiles downloadFiles = DownloadFiles.getInstance();
        downloadFiles.dir = new File(videoSaveDir);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAdServerUrl and any other reader of instance works from this point.
        instance = this;
        DebugLog.tag = "Video Downloader";
        DebugLog.enabled = false;
        // Pixel sizes are read only here; onConfigurationChanged does not refresh them, so after a
        // rotation they keep the start-up values.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        maxMemory = Runtime.getRuntime().maxMemory();
        // maxMemory is in bytes; for example, 268435456 divided by 1024*1024 logs 256MB.
        DebugLog.log("最大申请内存:" + Long.toString(maxMemory / (1024 * 1024)) + "MB");
        AudienceNetworkAds.initialize(this);
        // The folders are set on every start once the storage permission is held, not only after
        // it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initDirectories();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The method is looked up and called by reflection, and any exception is only
                // printed, so start-up carries on if the call fails.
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
        // Installed in attachBaseContext right after super, so classes from secondary dex files
        // can load before onCreate runs.
        MultiDex.install(this);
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

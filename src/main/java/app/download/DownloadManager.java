package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.stay4it.downloader.core.DownloadService;

import app.database.DatabaseManager;
import app.download.model.DownloadEntry;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Observers receive the changed DownloadEntry as the update argument.
 */
public class DownloadManager extends Observable
{
    public static DownloadManager instance;
    public final Context context;
    
    public LinkedHashMap<String, DownloadEntry> downloads = new LinkedHashMap<String, DownloadEntry>();
    /** Runs the transfers; observers hear from the main thread only. */
    public final DownloadService service = new DownloadService(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    public DownloadManager (final Context context)
    {
        this.context = context;
    }
    
    /**
     * The class lock makes creation happen once; later calls ignore their context.
     */
    public static DownloadManager getInstance (final Context context)
    {
        synchronized (DownloadManager.class)
        {
            if (instance == null)
                instance = new DownloadManager(context);
            
            return instance;
        }
    }
    
    public void addDownload (DownloadEntry entry)
    {
        // A repeated key replaces the earlier entry but keeps its original position in iteration
        // order.
        downloads.put(entry.downloadKey, entry);
        DatabaseManager.getInstance(context).saveDownload(entry);
        service.start(entry, false);
        tick();
    }
    
    public void pauseDownload (DownloadEntry entry)
    {
        service.stop(entry);
        entry.state = DownloadEntry.DownloadState.paused;
        changed(entry);
    }
    
    /**
     * Continues from the bytes already in the file; an entry read from the database is adopted.
     */
    public void resumeDownload (DownloadEntry entry)
    {
        downloads.put(entry.downloadKey, entry);
        service.start(entry, true);
        tick();
    }
    
    /**
     * While transfers run, observers hear once a second, all rows redraw together, and a row's
     * growth since its last redraw is its speed per second.
     */
    public final Runnable ticker = new Runnable()
    {
        @Override
        public void run()
        {
            DownloadEntry entry = service.anyRunning();
            if (entry == null) return;
            setChanged();
            notifyObservers(entry);
            handler.postDelayed(this, 1000);
        }
    };
    
    public void tick ()
    {
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }
    
    /**
     * Saves the entry and makes it the instance the manager hands out for its key.
     */
    public void updateDownload (DownloadEntry entry)
    {
        downloads.put(entry.downloadKey, entry);
        changed(entry);
    }
    
    public void deleteDownload (boolean deleteFile, DownloadEntry entry)
    {
        service.stop(entry);
        entry.state = DownloadEntry.DownloadState.cancelled;
        downloads.remove(entry.downloadKey);
        DatabaseManager.getInstance(context).deleteDownload(entry);
        if (deleteFile) DownloadFiles.getInstance().getFile(entry.fileName).delete();
        notifyChanged(entry);
    }
    
    /** The live instance for the key, or null. */
    public DownloadEntry getEntry (String key)
    {
        return downloads.get(key);
    }
    
    public DownloadEntry getDownload (String key)
    {
        return getEntry(key);
    }
    
    /**
     * The downloads not completed yet, as live instances where the manager holds one; never null.
     */
    public ArrayList<DownloadEntry> getEntries ()
    {
        ArrayList<DownloadEntry> entries = new ArrayList<DownloadEntry>();
        ArrayList<DownloadEntry> saved = DatabaseManager.getInstance(context).getAllDownloads();
        if (saved == null) return entries;
        for (DownloadEntry entry : saved)
        {
            DownloadEntry live = downloads.get(entry.downloadKey);
            if (live != null) entry = live;
            if (entry.state != DownloadEntry.DownloadState.completed) entries.add(entry);
        }
        return entries;
    }
    
    /**
     * A name matches with or without its extension, so "clip" finds "clip.mp4"; an entry's key
     * matches too, as it stays after a rename.
     */
    public DownloadEntry findByName (String name)
    {
        ArrayList<DownloadEntry> saved = DatabaseManager.getInstance(context).getAllDownloads();
        if (saved == null) return null;
        for (DownloadEntry entry : saved)
        {
            String fileName = entry.fileName;
            if (fileName == null) continue;
            int dot = fileName.lastIndexOf('.');
            if (fileName.equals(name) || name.equals(entry.downloadKey) || (dot > 0 && fileName.substring(0, dot).equals(name))) return entry;
        }
        return null;
    }
    
    public void removeObserver (java.util.Observer observer)
    {
        deleteObserver(observer);
    }
    
    /** Saves the entry and tells the observers. */
    public void changed (DownloadEntry entry)
    {
        DatabaseManager.getInstance(context).saveDownload(entry);
        notifyChanged(entry);
    }
    
    /** Observers always run on the main thread, whichever thread changed the entry. */
    public void notifyChanged (final DownloadEntry entry)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Observable skips notifyObservers unless setChanged runs first.
                setChanged();
                notifyObservers(entry);
            }
        });
    }
    
    /**
     * Runs on the transfer's thread once the file is complete: tells the lists and, when the
     * "auto save to album" setting is on, copies the video to the camera folder as "save to album" does.
     */
    public void completed (DownloadEntry entry)
    {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("AUTOSAVEALUM", false))
        {
            String target = MyApplication.instance.cameraDir + File.separator + System.currentTimeMillis() + ".mp4";
            if (AppUtils.copyFile(DownloadFiles.getInstance().getFile(entry.fileName).getAbsolutePath(), target))
                AppUtils.scanMediaFile(context, target);
        }
        Intent intent = new Intent("com.caldevia.indianpopbrowser.hottbottibrowser.DOWNLOAD_COMPLETE");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
    
    /**
     * Returns null, not an empty list, when nothing matches. Downloading and completed entries are
     * excluded, and insertion order is kept.
     */
    public ArrayList<DownloadEntry> getActiveDownloads ()
    {
        ArrayList<DownloadEntry> active = null;
        
        for (Map.Entry<String, DownloadEntry> entry : downloads.entrySet())
        {
            if (entry.getValue().state == DownloadEntry.DownloadState.paused
                    || entry.getValue().state == DownloadEntry.DownloadState.error
                    || entry.getValue().state == DownloadEntry.DownloadState.waiting
                    || entry.getValue().state == DownloadEntry.DownloadState.connecting)
            {
                if (active == null) active = new ArrayList<DownloadEntry>();
                active.add(entry.getValue());
            }
        }
        
        return active;
    }
}

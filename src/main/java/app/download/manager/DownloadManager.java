package app.download.manager;

import android.content.Context;

import app.database.DatabaseManager;
import app.download.model.DownloadEntry;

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
        // Observable skips notifyObservers unless setChanged runs first.
        setChanged();
        notifyObservers(entry);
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

package app.download.model;

import d.g.a.d.d_2;
import d.g.a.d.e_2;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import app.download.DownloadFiles;

@d.g.a.i.a_2(tableName = "downloadentry")
public class DownloadEntry implements Serializable, Cloneable {
    @e_2
    public boolean resumable = false;
    @e_2
    public boolean notified = false;

    @e_2(id = true) public String downloadKey;
    @e_2 public String fileName;
    @e_2 public String url;
    @e_2 public String savePath;

    @e_2 public int downloadedBytes;
    @e_2 public int totalBytes;
    @e_2 public int segmentSize;

    @e_2 public int resumePoint;
    @e_2(dataType = d_2.SERIALIZABLE) public HashMap<Integer, Integer> segmentOffsets;

    @e_2 public String title;
    @e_2 public DownloadState state;

    public DownloadEntry () {
        state = DownloadState.idle;
        notified = false;
        resumable = false;
    }

    public DownloadEntry(String key, String url, String saveDir, 
        String fileName, boolean resumable, boolean notified, String title) {
        this.state = DownloadState.idle;
        this.url = url;
        this.title = title;
        this.downloadKey = fileName;
        this.fileName = fileName;
        this.savePath = saveDir;
    }

    public enum DownloadState {idle, waiting, connecting, downloading, paused, resumed, cancelled, completed, error, no_memory}

    /**
     * Progress fields are reset before the file check, so the entry restarts from zero even when
     * no file exists on disk.
     */
    public void deleteDownloadedFile() {
        downloadedBytes = 0;
        segmentOffsets = null;
        resumePoint = 0;
        File file = DownloadFiles.getInstance().getFile(fileName);
        if (file.exists()) file.delete();
    }

    @Override public Object clone() throws CloneNotSupportedException 
    {
        return super.clone();
    }

    /**
     * Compares by hashCode only; a null argument throws NullPointerException.
     */
    @Override public boolean equals(Object obj)
    {
        return obj.hashCode() == this.hashCode();
    }

    /**
     * Needs downloadKey set; an entry from the no-argument constructor throws here until it is
     * assigned.
     */
    @Override public int hashCode()
    {
        return this.downloadKey.hashCode();
    }

    @Override public String toString()
    {
        return this.fileName + " is " + this.state.name() 
            + " with " + this.downloadedBytes + "/" 
            + this.totalBytes;
    }
}

/*
 * Describes one download as a row of the downloadentry table: its key, source URL, save location,
 * byte progress, segment offsets, title and state. DownloadManager saves it through
 * DatabaseManager after each change, and equality and hashing both come from downloadKey, so two
 * instances with the same key count as the same download.
 */
package app.download.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import app.download.DownloadFiles;

@DatabaseTable(tableName = "downloadentry")
public class DownloadEntry implements Serializable, Cloneable {
    @DatabaseField
    public boolean resumable = false;
    @DatabaseField
    public boolean notified = false;

    /**
     * The primary key; createOrUpdate replaces the row with the same key, and hashCode throws if
     * it is null.
     */
    @DatabaseField(id = true) public String downloadKey;
    @DatabaseField public String fileName;
    @DatabaseField public String url;
    @DatabaseField public String savePath;

    @DatabaseField public int downloadedBytes;
    @DatabaseField public int totalBytes;
    @DatabaseField public int segmentSize;

    @DatabaseField public int resumePoint;
    /**
     * Stored as one serialized value in a single column rather than as separate columns.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE) public HashMap<Integer, Integer> segmentOffsets;

    @DatabaseField public String title;
    @DatabaseField public DownloadState state;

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
        this.downloadKey = key;
        this.fileName = fileName;
        this.savePath = saveDir;
        this.resumable = resumable;
        this.notified = notified;
    }

    public enum DownloadState {idle, waiting, connecting, downloading, paused, resumed, cancelled, completed, error, no_memory}

    /**
     * Progress is reset first so a restart begins at byte zero, then the file DownloadFiles
     * resolves for fileName is removed if it exists.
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

    @Override public boolean equals(Object obj)
    {
        return obj.hashCode() == this.hashCode();
    }

    @Override public int hashCode()
    {
        return this.downloadKey.hashCode();
    }

    /**
     * For clip.mp4 in state downloading with 500 of 1000 bytes this gives "clip.mp4 is downloading
     * with 500/1000".
     */
    @Override public String toString()
    {
        return this.fileName + " is " + this.state.name() 
            + " with " + this.downloadedBytes + "/" 
            + this.totalBytes;
    }
}

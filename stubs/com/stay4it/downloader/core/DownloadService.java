// Replacement for the downloader library's DownloadService (not served): a small working downloader.
// Each transfer runs on its own thread over HttpURLConnection into
// DownloadFiles.getInstance().getFile(entry.fileName), resumes with a Range header, and reports its
// states through the DownloadManager. cancel(entry) cancels a download and deletes its file and row.
package com.stay4it.downloader.core;

import app.download.DownloadFiles;
import app.download.DownloadManager;
import app.download.model.DownloadEntry;
import app.download.model.DownloadEntry.DownloadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class DownloadService {
    private final DownloadManager manager;
    private final HashMap<String, Transfer> transfers = new HashMap<>();

    public DownloadService(DownloadManager manager) {
        this.manager = manager;
    }

    /** Cancels the download and deletes its file and row. */
    public void cancel(DownloadEntry entry) {
        manager.deleteDownload(true, entry);
    }

    /** Starts a transfer unless one runs for the key; resume continues after the bytes in the file. */
    public synchronized void start(DownloadEntry entry, boolean resume) {
        if (transfers.containsKey(entry.downloadKey)) return;
        Transfer transfer = new Transfer(entry, resume);
        transfers.put(entry.downloadKey, transfer);
        entry.state = DownloadState.waiting;
        manager.changed(entry);
        transfer.start();
    }

    /** Once this returns, the stopped transfer saves and reports nothing more. */
    public synchronized void stop(DownloadEntry entry) {
        transfers.remove(entry.downloadKey);
    }

    public synchronized DownloadEntry anyRunning() {
        return transfers.isEmpty() ? null : transfers.values().iterator().next().entry;
    }

    private synchronized boolean isRunning(Transfer transfer) {
        return transfers.get(transfer.entry.downloadKey) == transfer;
    }

    /** Writes only while the transfer runs, so a stopped one adds no bytes after stop returns. */
    private synchronized boolean write(Transfer transfer, OutputStream out, byte[] buffer, int n) throws IOException {
        if (!isRunning(transfer)) return false;
        out.write(buffer, 0, n);
        transfer.entry.downloadedBytes += n;
        return true;
    }

    private synchronized boolean report(Transfer transfer, DownloadState state) {
        if (!isRunning(transfer)) return false;
        transfer.entry.state = state;
        if (state == DownloadState.completed || state == DownloadState.error) transfers.remove(transfer.entry.downloadKey);
        manager.changed(transfer.entry);
        return true;
    }

    private class Transfer extends Thread {
        final DownloadEntry entry;
        final boolean resume;

        Transfer(DownloadEntry entry, boolean resume) {
            this.entry = entry;
            this.resume = resume;
        }

        @Override
        public void run() {
            File file = DownloadFiles.getInstance().getFile(entry.fileName);
            try {
                if (!report(this, DownloadState.connecting)) return;
                long start = resume && file.exists() ? file.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(entry.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
                int code = connection.getResponseCode();
                if (code != 200 && code != 206) throw new IOException("HTTP " + code);
                // A server that ignores Range sends the whole file again.
                if (code == 200) start = 0;
                int length = connection.getContentLength();
                entry.downloadedBytes = (int) start;
                entry.totalBytes = length < 0 ? 0 : (int) start + length;
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                    report(this, DownloadState.downloading);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1 && write(this, out, buffer, n)) {
                    }
                }
                if (!isRunning(this)) {
                    // A download deleted meanwhile may have had its file made again above.
                    if (entry.state == DownloadState.cancelled) file.delete();
                    return;
                }
                // A server that closes before the length it gave leaves the download in error.
                if (length >= 0 && entry.downloadedBytes < start + length) throw new IOException("closed early");
                entry.totalBytes = entry.downloadedBytes;
                if (report(this, DownloadState.completed)) manager.completed(entry);
            } catch (IOException e) {
                report(this, DownloadState.error);
            }
        }
    }
}

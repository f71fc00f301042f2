package app.database;

import android.content.Context;

import d.g.a.b.g_2;
import d.g.a.b.h;
import app.download.model.DownloadEntry;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Every DAO here is built from the one helper created in the constructor.
 */
public class DatabaseManager {
    public static DatabaseManager instance;
    public AppDatabaseHelper helper;
    public g_2<VideoSiteEntry, Integer> videoSiteDao;

    /**
     * Only the first caller's context builds the helper; later contexts are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public DatabaseManager(Context context) {
        AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context);
        this.helper = databaseHelper;
        databaseHelper.getWritableDatabase();
    }

    /**
     * Failures are printed and swallowed, so callers cannot tell whether the save happened.
     */
    public synchronized void saveDownload(DownloadEntry entry) {
        try {
            g_2<DownloadEntry, Integer> downloadDao = h.a(this.helper.c(), DownloadEntry.class);
            downloadDao.Q(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the query throws.
     */
    public synchronized ArrayList<DownloadEntry> getAllDownloads() {
        ArrayList<DownloadEntry> downloads = null;
        try {
            g_2<DownloadEntry, Integer> downloadDao = h.a(this.helper.c(), DownloadEntry.class);
            downloads = (ArrayList) downloadDao.Y(downloadDao.f().k());
        } catch (SQLException ex) {
            ex.getMessage();
        }
        return downloads;
    }
    
    /**
     * With five or more rows, the last five come back reversed; seven rows give indices 6, 5, 4,
     * 3, 2. Fewer rows keep stored order. Returns null on failure.
     */
    public synchronized ArrayList<SearchHistoryEntry> getRecentSearches () {
        ArrayList<SearchHistoryEntry> searches = null;
        try {
            g_2<SearchHistoryEntry, Integer> searchDao = h.a(this.helper.c(), SearchHistoryEntry.class);
            searches = (ArrayList<SearchHistoryEntry>) searchDao.Y(searchDao.f().k());
            // Latest five entries, newest first
            if (searches.size() >= 5) {
                ArrayList<SearchHistoryEntry> topFive = new ArrayList<>();
                for (int i = searches.size() - 1; i >= searches.size() - 5; i--) {
                    topFive.add(searches.get(i));
                }
                return topFive;
            }
        } catch (SQLException ex) {
            ex.getMessage();
        }
        return searches;
    }
    
    /**
     * Runs without the instance lock the other methods here hold.
     */
    public void saveSearchHistory (SearchHistoryEntry entry) {
        try {
            g_2<SearchHistoryEntry, Integer> searchDao = h.a(this.helper.c(), SearchHistoryEntry.class);
            searchDao.P(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The DAO is created on first call and reused; a creation failure propagates to the caller.
     */
    public g_2<VideoSiteEntry, Integer> getVideoSiteDao () throws SQLException {
        if (this.videoSiteDao == null) {
            this.videoSiteDao = h.a(this.helper.c(), VideoSiteEntry.class);
        }
        return this.videoSiteDao;
    }
}

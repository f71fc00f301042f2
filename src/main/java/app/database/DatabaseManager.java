/*
 * Gives the app one shared access point to the ORMLite database for downloads, search history and
 * video sites. getInstance builds a single DatabaseManager around an AppDatabaseHelper, and the
 * constructor opens the writable database at once so the tables exist before any query. Each
 * download and search method builds a DAO from the helper's connection source, runs one operation
 * and turns a SQLException into a printed trace or a null result, while the video site DAO is
 * built once and kept in a field.
 */
package app.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import app.download.model.DownloadEntry;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;
import java.util.ArrayList;

public class DatabaseManager {
    public static DatabaseManager instance;
    public AppDatabaseHelper helper;
    public Dao<VideoSiteEntry, Integer> videoSiteDao;

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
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
        // Opening here runs AppDatabaseHelper.onCreate or onUpgrade right away rather than on the
        // first query.
        databaseHelper.getWritableDatabase();
    }

    public synchronized void saveDownload(DownloadEntry entry) {
        try {
            Dao<DownloadEntry, Integer> downloadDao = DaoManager.createDao(this.helper.getConnectionSource(), DownloadEntry.class);
            // createOrUpdate keys on downloadKey, so saving an entry whose key is already stored
            // replaces that row instead of adding one.
            downloadDao.createOrUpdate(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored download in the order the query yields them, or null if the query
     * throws.
     */
    public synchronized ArrayList<DownloadEntry> getAllDownloads() {
        ArrayList<DownloadEntry> downloads = null;
        try {
            Dao<DownloadEntry, Integer> downloadDao = DaoManager.createDao(this.helper.getConnectionSource(), DownloadEntry.class);
            downloads = (ArrayList) downloadDao.query(downloadDao.queryBuilder().prepare());
        } catch (SQLException ex) {
            ex.getMessage();
        }
        return downloads;
    }
    
    public synchronized ArrayList<SearchHistoryEntry> getRecentSearches () {
        ArrayList<SearchHistoryEntry> searches = null;
        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(this.helper.getConnectionSource(), SearchHistoryEntry.class);
            searches = (ArrayList<SearchHistoryEntry>) searchDao.query(searchDao.queryBuilder().prepare());
            // Latest five entries, newest first
            if (searches.size() >= 5) {
                ArrayList<SearchHistoryEntry> topFive = new ArrayList<>();
                // With seven rows, i runs 6, 5, 4, 3, 2, taking the last five rows the query
                // returned in reverse order; with four or fewer rows the whole list comes back in
                // query order.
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
     * All search history, newest first (the latest stored row first). Returns null on failure.
     */
    public synchronized ArrayList<SearchHistoryEntry> getReverseSearchHistory () {
        ArrayList<SearchHistoryEntry> searches = null;
        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(this.helper.getConnectionSource(), SearchHistoryEntry.class);
            searches = (ArrayList<SearchHistoryEntry>) searchDao.query(searchDao.queryBuilder().orderByRaw("rowid DESC").prepare());
        } catch (SQLException ex) {
            ex.getMessage();
        }
        return searches;
    }

    public synchronized void addSearchHistory (SearchHistoryEntry entry) {
        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(this.helper.getConnectionSource(), SearchHistoryEntry.class);
            // searchTerm is the id, so searching the same term again overwrites its row instead of
            // adding a duplicate.
            searchDao.createOrUpdate(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public synchronized void deleteDownload (DownloadEntry entry) {
        try {
            Dao<DownloadEntry, Integer> downloadDao = DaoManager.createDao(this.helper.getConnectionSource(), DownloadEntry.class);
            downloadDao.delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteSearchHistory (SearchHistoryEntry entry) {
        try {
            Dao<SearchHistoryEntry, Integer> searchDao = DaoManager.createDao(this.helper.getConnectionSource(), SearchHistoryEntry.class);
            searchDao.delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Built on first use and cached in videoSiteDao; a SQLException from creating it reaches the
     * caller.
     */
    public Dao<VideoSiteEntry, Integer> getVideoSiteDao () throws SQLException {
        if (this.videoSiteDao == null) {
            this.videoSiteDao = DaoManager.createDao(this.helper.getConnectionSource(), VideoSiteEntry.class);
        }
        return this.videoSiteDao;
    }
}

/*
 * Creates and upgrades the app's SQLite database through ORMLite, with one table each for
 * downloads, search history, video sites and browsing history. Construction only sets the database
 * name and version; the tables appear when the database is first opened, which DatabaseManager
 * does in its constructor.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import app.database.history.BrowsingHistoryEntry;
import app.download.model.DownloadEntry;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * The file name of the database; a different name opens a different, empty database.
     */
    private static final String DATABASE_NAME = "DB_NAME";
    /**
     * Raising this number makes the next open of an existing database call onUpgrade.
     */
    private static final int DATABASE_VERSION = 2;

    public AppDatabaseHelper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creates the tables
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists leaves existing tables and their rows as they are, so
            // rerunning from onUpgrade is harmless; a failure on one table skips the tables after
            // it and is only logged.
            TableUtils.createTableIfNotExists(connectionSource, DownloadEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistoryEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, VideoSiteEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, BrowsingHistoryEntry.class);
        } catch (SQLException exception) {
            app.util2.DebugLog.log("SQLException===" + exception.getMessage());
        }
    }

    // On upgrade the table creation runs again
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Both version numbers are ignored; any new table must be listed in onCreate to exist after an
        // upgrade.
        onCreate(database, connectionSource);
    }
}

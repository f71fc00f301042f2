package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import d.g.a.h.c_2;
import d.g.a.i.d_2;
import app.database.history.BrowsingHistoryEntry;
import app.download.model.DownloadEntry;
import app.download.model.SearchHistoryEntry;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;

public class AppDatabaseHelper extends d.g.a.a.e.b_2 {
    private static final String DATABASE_NAME = "DB_NAME";
    private static final int DATABASE_VERSION = 2;

    public AppDatabaseHelper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creates the tables
    @Override
    public void f(SQLiteDatabase database, c_2 connectionSource) {
        try {
            d_2.b(connectionSource, DownloadEntry.class);
            d_2.b(connectionSource, SearchHistoryEntry.class);
            d_2.b(connectionSource, VideoSiteEntry.class);
            d_2.b(connectionSource, BrowsingHistoryEntry.class);
        } catch (SQLException exception) {
            app.util2.DebugLog.log("SQLException===" + exception.getMessage());
        }
    }

    // On upgrade the table creation runs again
    @Override
    public void j(SQLiteDatabase database, c_2 connectionSource, int oldVersion, int newVersion) {
        // Both version numbers are ignored; any new table must be listed in f to exist after an
        // upgrade.
        f(database, connectionSource);
    }
}

package app.database.history;

import com.j256.ormlite.table.DatabaseTable;

import app.download.model.SearchHistoryEntry;

/**
 * Table created by AppDatabaseHelper; it holds the same columns as SearchHistoryEntry.
 */
@DatabaseTable(tableName = "browsinghistoryentry")
public class BrowsingHistoryEntry extends SearchHistoryEntry {
}

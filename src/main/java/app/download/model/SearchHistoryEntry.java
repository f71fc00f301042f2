/*
 * Represents one stored search, keyed by its term in the searchhistoryentry table, with a display
 * text that the one-argument constructor copies from the term. Equality and hashing follow
 * searchTerm.
 */
package app.download.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "searchhistoryentry")
public class SearchHistoryEntry implements Cloneable, Serializable {
    @DatabaseField(id = true) public String searchTerm;
    @DatabaseField public String displayText;
    
    public SearchHistoryEntry () {}
    
    public SearchHistoryEntry (String searchTerm) {
        this.searchTerm = searchTerm;
        this.displayText = searchTerm;
    }

    @Override public Object clone () throws CloneNotSupportedException {
        return super.clone();
    }

    @Override public boolean equals (Object obj) {
        return obj.hashCode() == this.hashCode();
    }

    @Override public int hashCode () {
        return this.searchTerm.hashCode();
    }

    /**
     * For the term "cats" this gives "cats is cats".
     */
    @Override public String toString () {
        return this.displayText + " is " + this.displayText;
    }
}

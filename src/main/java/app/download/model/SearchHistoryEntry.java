package app.download.model;

import d.g.a.d.e_2;

import java.io.Serializable;

@d.g.a.i.a_2(tableName = "searchhistoryentry")
public class SearchHistoryEntry implements Cloneable, Serializable {
    @e_2(id = true) public String searchTerm;
    @e_2 public String displayText;
    
    public SearchHistoryEntry () {}
    
    /**
     * displayText starts equal to searchTerm, which is also the key used for equality and hashing.
     */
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

    /**
     * Throws NullPointerException while searchTerm is null, as it is after the no-argument
     * constructor.
     */
    @Override public int hashCode () {
        return this.searchTerm.hashCode();
    }

    @Override public String toString () {
        return this.displayText + " is " + this.displayText;
    }
}

/*
 * Represents a saved video site in the videositeentry table. The two-argument constructor uses the
 * URL as the id, so one URL maps to one row, while siteName must also be unique across rows;
 * equality and hashing follow siteId.
 */
package app.download.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "videositeentry")
public class VideoSiteEntry implements Cloneable, Serializable {
    @DatabaseField(id = true) public String siteId;
    @DatabaseField(unique = true) public String siteName;
    @DatabaseField public String siteUrl;
    
    public VideoSiteEntry () {}
    
    public VideoSiteEntry (String siteName, String siteUrl) {
        this.siteId = siteUrl;
        this.siteName = siteName;
        this.siteUrl = siteUrl;
    }

    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override public boolean equals (Object obj) {
        return obj.hashCode() == this.hashCode();
    }

    @Override public int hashCode () {
        return this.siteId.hashCode();
    }
}

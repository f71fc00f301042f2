package app.download.model;

import d.g.a.d.e_2;

import java.io.Serializable;

@d.g.a.i.a_2(tableName = "videositeentry")
public class VideoSiteEntry implements Cloneable, Serializable {
    @e_2(id = true) public String siteId;
    @e_2(unique = true) public String siteName;
    @e_2 public String siteUrl;
    
    public VideoSiteEntry () {}
    
    /**
     * siteId is the URL, so equality and hashing follow siteUrl, not siteName.
     */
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

    /**
     * Needs siteId set; a null siteId throws here.
     */
    @Override public int hashCode () {
        return this.siteId.hashCode();
    }
}

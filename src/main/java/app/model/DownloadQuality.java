/*
 * Plain data holder for one download option: a quality label and its URL.
 */
package app.model;

public class DownloadQuality {
    public String quality;
    public String url;
}

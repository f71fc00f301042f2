/*
 * Plain data holder for a download: its name, source site and quality options.
 */
package app.model;

import java.util.List;

public class DownloadInfo {
    public String name;
    public String website;
    public List<DownloadQuality> qualities;
}

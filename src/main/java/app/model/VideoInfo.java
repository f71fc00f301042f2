package app.model;

/**
 * A parsed video address: the same data as DownloadInfo, so it can be shown by DownloadDialog.
 */
public class VideoInfo extends DownloadInfo {
}

package app.download;

import java.io.File;

/**
 * Holds the folder that downloaded videos are saved in.
 */
public class DownloadFiles {
    private static final DownloadFiles instance = new DownloadFiles();
    /**
     * While dir is null, getFile gives a path relative to the process's working directory.
     */
    public File dir;

    public static DownloadFiles getInstance() {
        return instance;
    }

    public File getFile(String fileName) {
        return new File(dir, fileName);
    }
}

package download.task;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the Content-Length of url with one request (headers only) and reports it to callback.
 */
public class SizeFetcher implements Runnable {

    public interface SizeCallback {
        /**
         * success is false only when size is -1; a size of 0 counts as success.
         */
        void onResult(boolean success, int size);

        void onError(String msg);
    }

    public final String url;
    public final SizeCallback callback;

    public SizeFetcher(String url, SizeCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Throws when the server can't be reached; the length is -1 when the server gives none
            // or answers with anything but success.
            connection.connect();
            // Any 2xx counts, so 206 as well as 200. getContentLength also gives -1 when the
            // length exceeds Integer.MAX_VALUE.
            int size = connection.getResponseCode() / 100 == 2 ? connection.getContentLength() : -1;
            connection.disconnect();
            callback.onResult(size >= 0, size);
        } catch (Exception e) {
            // msg may be null, since getMessage can return null.
            callback.onError(e.getMessage());
        }
    }
}

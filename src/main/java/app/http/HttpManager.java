/*
 * Holds a shared OkHttpClient that keeps cookies in memory, plus a Handler on the main thread.
 * ResponseCallback and SuccessRunnable post through that Handler, so error and success callbacks
 * run on the UI thread. getInstance lazily builds a single shared instance.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import app.http.callback.HttpCallback;
import app.http.support.MemoryCookieJar;
import app.http.support.store.CookieStore;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpManager {
    public OkHttpClient client;
    public Handler handler;
    public static volatile HttpManager instance;

    /**
     * Builds the client with a MemoryCookieJar over a new CookieStore. The handler
     * uses the main looper, so callbacks run on the UI thread.
     */
    public HttpManager(OkHttpClient _client) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new MemoryCookieJar(new CookieStore()));
        client = builder.build();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * This uses double-checked locking. The volatile field means a thread that sees a non-null
     * instance also sees it fully built.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(null);
                }
            }
        }
        return instance;
    }

    public void sendFailure(final Call request, final Exception e, final HttpCallback callback) {
        // With a null callback nothing is posted and the error goes unreported.
        if (callback == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}

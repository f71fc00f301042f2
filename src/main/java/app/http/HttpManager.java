package app.http;

import android.os.Handler;
import android.os.Looper;

import app.http.callback.HttpCallback;
import app.http.support.ClientAddon;
import app.http.support.store.AddonStore;
import e.d_2;
import e.s;

public class HttpManager {
    public s client;
    public Handler handler;
    public static HttpManager instance;

    /**
     * Builds the client from s.b_2 with a ClientAddon over a new AddonStore. The handler uses the
     * main looper, so callbacks run on the UI thread.
     */
    public HttpManager(s _client) {
        s.b_2 _begin = new s.b_2();
        _begin.h = new ClientAddon(new AddonStore());
        client = new s(_begin);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created once; the lock is taken only while instance is still null.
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

    public void sendFailure(final d_2 request, final Exception e, final HttpCallback callback) {
        // With no callback the failure is dropped. Otherwise onError runs later on the main
        // thread.
        if (callback == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}

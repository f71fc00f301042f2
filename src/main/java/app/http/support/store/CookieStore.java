package app.http.support.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * In-memory cookie store, by host. It is lost when the process ends.
 */
public class CookieStore {
    /**
     * ConcurrentHashMap, because OkHttp can call the jar from several calls' threads at once.
     */
    public final Map<String, List<Cookie>> cookies = new ConcurrentHashMap<>();

    public void add(HttpUrl url, List<Cookie> list) {
        // Keyed by exact host, so a subdomain gets none of its parent's cookies.
        cookies.put(url.host(), list);
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        return list != null ? list : new ArrayList<Cookie>();
    }
}

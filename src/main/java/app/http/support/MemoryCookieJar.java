package app.http.support;

import java.util.List;

import app.http.support.store.CookieStore;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The client's cookie jar: keeps the cookies of each response in store and sends them back.
 */
public class MemoryCookieJar implements CookieJar {
    public final CookieStore store;

    public MemoryCookieJar(CookieStore store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each response's list replaces the host's earlier cookies rather than merging with them.
        store.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Never null: a host with nothing stored gets a fresh empty list.
        return store.get(url);
    }
}

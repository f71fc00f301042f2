package app.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles one HTTP call: parseResponse runs on the calling thread, onSuccess and onError on the
 * main thread.
 */
public abstract class HttpCallback {

    /**
     * The return type is Object, so onSuccess has to cast its argument back to whatever this
     * returns.
     */
    public abstract Object parseResponse(Response response) throws Exception;

    public abstract void onSuccess(Object result);

    public abstract void onError(Call call, Exception e);
}

/*
 * Adapts OkHttp's Callback to HttpCallback. Transport failures and 4xx/5xx statuses go to onError
 * through the manager's main-thread post. Other responses are parsed on OkHttp's calling thread by
 * parseResponse, and the result is posted as a SuccessRunnable.
 */
package app.http;

import app.http.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class ResponseCallback implements Callback {
    public final HttpCallback callback;
    public final HttpManager manager;
    public ResponseCallback(HttpManager _manager,HttpCallback _callback){
        manager = _manager;
        callback = _callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        manager.sendFailure(call, e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        // For example, a 404 turns its body text into a RuntimeException message; if reading the
        // body fails, that IOException is reported instead.
        if(code >= 400 && code <= 599) {
            try {
                manager.sendFailure(call, new RuntimeException(response.body().string()), callback);
            } catch (IOException e) {
                e.printStackTrace();
                manager.sendFailure(call, e, callback);
            }
            // Returning here keeps an error status from reaching parseResponse.
            return;
        }

        try {
            final Object result;
            result = callback.parseResponse(response);
            if (callback != null) {
                manager.handler.post(new SuccessRunnable(manager, callback, result));
            }
        } catch (Exception e) {
            manager.sendFailure(call,e,callback);
        }
    }
}

package app.http;

import app.http.callback.HttpCallback;
import e.d_2;
import e.e_2;
import e.x;

import java.io.IOException;

public class ResponseCallback implements e_2 {
    public final HttpCallback callback;
    public final HttpManager manager;
    public ResponseCallback(HttpManager _manager,HttpCallback _callback){
        manager = _manager;
        callback = _callback;
    }

    public void a(d_2 call, x response) {
        int code = response.c;
        // Codes 400 through 599 are failures, reported with the body text as the message.
        if(code >= 400 && code <= 599) {
            try {
                manager.sendFailure(call, new RuntimeException(response.g.p()), callback);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        // Parsing runs on the calling thread. The result is delivered on the main thread, and a
        // parse exception goes to onError instead.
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

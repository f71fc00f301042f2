package app.http;

import app.http.callback.HttpCallback;

/**
 * Posted to the main-thread Handler by ResponseCallback, it delivers an already parsed result to
 * onSuccess; the manager argument is not kept.
 */
public class SuccessRunnable implements Runnable {
    final public HttpCallback callback;
    final public Object result;
    public SuccessRunnable(HttpManager manager, HttpCallback _callback,Object _result){
        callback = _callback;
        result = _result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}

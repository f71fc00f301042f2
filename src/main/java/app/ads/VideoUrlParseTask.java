package app.ads;

import com.google.gson.Gson;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.model.VideoInfo;

/**
 * Shows a progress dialog while a video address is fetched and turns the response into a
 * VideoInfo.
 */
public class VideoUrlParseTask extends d.k.a.a.d.a_2 {

    public final Browser_SearchActivity activity;
    public final d.a.a.g_2 progressDialog;

    public VideoUrlParseTask(Browser_SearchActivity activity) {

        this.activity = activity;
        d.a.a.g_2.a_2 dialogb = new d.a.a.g_2.a_2(activity);
        dialogb.f(R.string.loading);
        dialogb.a(R.string.parsing_url);
        dialogb.d(true, 0);
        dialogb.S = false;
        // The dialog is built once per task, and both the failure path and the result path dismiss
        // it.
        progressDialog = dialogb.e();
    }

    @Override
    public void a(e.d_2 call, Exception e) {

        e.getMessage();
        // On failure the user only sees this message; no retry follows.
        d.f.b.c.a_2.J(activity.context, "The video address not found. It will be fixed later");
        progressDialog.dismiss();
    }

    @Override
    public Object c(e.x response) throws Exception {

        Gson gson = new Gson();

        // Gson maps the response content onto VideoInfo fields. Content that does not parse
        // throws, and this method's throws clause passes that on to its caller.
        Object videoItem = gson.fromJson(response.g.p(), VideoInfo.class);

        return videoItem;
    }

    @Override
    public void b(Object request) {

        VideoInfo videoItem = (VideoInfo) request;
        progressDialog.dismiss();

        // the parsed item is not handled any further; this always throws a NullPointerException
        throw null;

    }

}

/*
 * Resolves a video address for the search screen as an HTTP callback. Constructing the task shows
 * an indeterminate progress dialog at once. parseResponse turns the response body into a VideoInfo
 * with Gson. onSuccess then dismisses the dialog and opens the activity's download dialog, while
 * onError dismisses it and shows a toast.
 */
package app.ads;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.Browser_SearchActivity;

import app.http.callback.HttpCallback;
import app.model.VideoInfo;
import app.util.AppUtils;
import okhttp3.Call;
import okhttp3.Response;

public class VideoUrlParseTask extends HttpCallback {

    public final Browser_SearchActivity activity;
    /**
     * Shown from the constructor and dismissed in onError and in onSuccess, so the dialog appears
     * as soon as a task is created.
     */
    public final MaterialDialog progressDialog;

    public VideoUrlParseTask(Browser_SearchActivity activity) {

        this.activity = activity;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.loading);
        builder.content(R.string.parsing_url);
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(false);
        progressDialog = builder.show();
    }

    @Override
    public void onError(Call call, Exception e) {

        AppUtils.showToast(activity.context, "The video address not found. It will be fixed later");
        progressDialog.dismiss();
    }

    @Override
    public Object parseResponse(Response response) throws Exception {

        Gson gson = new Gson();

        // The body is read once as a string. Text that Gson cannot map to VideoInfo throws here
        // instead of returning a result.
        return gson.fromJson(response.body().string(), VideoInfo.class);
    }

    @Override
    public void onSuccess(Object result) {

        VideoInfo videoItem = (VideoInfo) result;
        // The cast assumes parseResponse's result. The progress dialog is dismissed before
        // showDownloadDialog runs.
        progressDialog.dismiss();

        activity.showDownloadDialog(videoItem);

    }

}

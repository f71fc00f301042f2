/*
 * Handles the JSON reply to an HTTP request made for the first screen. On success it parses the
 * response again and reads its integer success field; a failure is ignored.
 */
package app.ads;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.caldevia.indianpopbrowser.hottbottibrowser.activity.MainActivity_first;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivityJsonHandler extends JsonHttpResponseHandler {
    public final MainActivity_first activity;

    public FirstActivityJsonHandler(MainActivity_first activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // Going through String.valueOf builds a separate JSONObject from the text. If success
            // is missing or not an integer, getInt throws JSONException, which is printed and not
            // rethrown.
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            jsonObject.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}

/*
 * Plays one video with the JZVideoPlayer library. setupLayout takes the URL from the "URL" intent
 * extra, and setupViews hands it to the standard player and starts playback. onPause releases
 * every player. Back presses go to the player first, so it can consume them before the activity
 * closes.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseAppCompatActivity;

import java.util.LinkedHashMap;

public class Browser_VideoLocalPlayActivity extends DefaultBaseAppCompatActivity {
    public String videoUrl;

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_video_local_play);
        // Without a "URL" extra this is null, and the null goes into the player's URL map.
        videoUrl = getIntent().getStringExtra("URL");
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when JZVideoPlayer.backPress() returns false; otherwise the player
        // keeps the back press.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void setupViews() {
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        Object[] extras = {""};
        LinkedHashMap<String, Object> urlMap = new LinkedHashMap<>();
        urlMap.put("URL_KEY_DEFAULT", videoUrl);
        // The URL map is keyed "URL_KEY_DEFAULT", and its entry 0 plays in the normal window.
        player.setUp(new Object[]{urlMap}, 0, JZVideoPlayer.SCREEN_WINDOW_NORMAL, extras);
        player.startVideo();

        player.backButton.setVisibility(View.VISIBLE);
        player.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These orientations are static fields of JZVideoPlayer, so they apply to every player in
        // the process: landscape in fullscreen, portrait otherwise.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused, since all players are released here.
        JZVideoPlayer.releaseAllVideos();
    }

}

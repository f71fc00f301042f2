package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.view.View;

import c.a.f_2;

import cn.jzvd.JZVideoPlayerStandard;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseAppCompatActivity;

import java.util.LinkedHashMap;

public class Browser_VideoLocalPlayActivity extends DefaultBaseAppCompatActivity {
    public String videoUrl;

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_video_local_play);
        // Reads the "URL" extra; if it is absent, videoUrl is null and is passed on as given.
        videoUrl = getIntent().getStringExtra("URL");
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when f_2.b() returns false; otherwise the player keeps the back
        // press.
        if (!f_2.b()) {
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void setupViews() {
        JZVideoPlayerStandard jz = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        Object[] extras = {""};
        LinkedHashMap<String, Object> urlMap = new LinkedHashMap<>();
        urlMap.put("URL_KEY_DEFAULT", videoUrl);
        // The URL map is keyed "URL_KEY_DEFAULT", with 0 and 0 as the remaining arguments.
        jz.A(new Object[]{urlMap}, 0, 0, extras);
        jz.H();

        jz.O.setVisibility(View.VISIBLE);
        jz.O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        f_2.G = 0;
        f_2.H = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super.onPause on every pause, not only on finish.
        f_2.x();
    }

}

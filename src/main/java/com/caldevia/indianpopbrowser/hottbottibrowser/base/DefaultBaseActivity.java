package com.caldevia.indianpopbrowser.hottbottibrowser.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.util2.ActivityStack;

/**
 * Base of the app's screens: onCreate runs preCreate, initLayout, initData and postCreate, and the
 * screen stays in ActivityStack while it is alive.
 */
public abstract class DefaultBaseActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;
    public int screenHeight;
    public View backButton;
    public TextView titleText;
    public View actionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Added before preCreate, so a screen that finishes in preCreate stays listed until
        // onDestroy removes it.
        ActivityStack.instance.activities.add(this);
        preCreate();
        // preCreate may finish the screen; then the layout and data steps are skipped.
        if (isFinishing()) {
            return;
        }
        initLayout();
        initData();
        postCreate();
    }

    public void preCreate() {
    }

    public abstract void initLayout();

    public abstract void initData();

    public void postCreate() {
    }

    /** Binds the shared title bar; back closes the screen until a subclass sets its own listener. */
    public void bindTitleViews() {
        backButton = findViewById(R.id.title_back);
        titleText = findViewById(R.id.title_text);
        actionText = findViewById(R.id.title_action);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActivityStack.instance.activities.remove(this);
        super.onDestroy();
    }
}

package com.caldevia.indianpopbrowser.hottbottibrowser.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the player screen: onCreate runs setupLayout, then setupViews.
 */
public abstract class DefaultBaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, so setupViews can find the views.
        setupLayout();
        setupViews();
    }

    public abstract void setupLayout();

    public abstract void setupViews();
}

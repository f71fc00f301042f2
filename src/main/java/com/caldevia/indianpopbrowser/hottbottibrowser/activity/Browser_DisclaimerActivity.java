/*
 * Shows a static disclaimer page whose text lives in the layout. The shared title bar gets the
 * disclaimer title, its action text is hidden and its back button finishes the activity.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;

//免责声明
@SuppressLint("WrongConstant")
public class Browser_DisclaimerActivity extends DefaultBaseActivity{

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_disclaimer);
    }

    @Override
    public void initData() {
        // The title views are used right after this call, so it must run first.
        bindTitleViews();
        titleText.setText(getString(R.string.disclaimer_of_liability));
        actionText.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

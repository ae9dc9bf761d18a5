/*
 * Subclasses supply a layout id. onCreate sets it as the content and then binds the views, and
 * setupToolbar installs a toolbar as the support action bar.
 */
package com.am.fate.castercamera.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows the subclass layout and binds its views with ButterKnife.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before binding because binding looks the views up in that content.
        setContentView(getLayoutId());
        // Finds the generated $$ViewBinder of the subclass; a class without one binds nothing.
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    /**
     * Makes the toolbar the action bar and returns it.
     */
    protected ActionBar setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Read after setSupportActionBar, so the action bar returned is the one backed by the
        // given toolbar.
        return getSupportActionBar();
    }
}

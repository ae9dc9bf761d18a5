package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.am.fate.castercamera.R;

/**
 * Binds the toolbar field and routes the four share-screen buttons to ShareActivity.onClick
 * through debouncing listeners.
 */
public class ShareActivity$$ViewBinder<T extends ShareActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // castView checks that the view is a Toolbar, so a missing or mismatched view fails here
        // instead of at first use.
        t.toolbar = finder.castView(finder.findRequiredView(obj, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        ((View)finder.findRequiredView(obj, R.id.iv_share_facebook, "method 'onClick'")).setOnClickListener(new ShareFacebookClickListener(this, t));
        ((View)finder.findRequiredView(obj, R.id.iv_share_instagram, "method 'onClick'")).setOnClickListener(new ShareInstagramClickListener(this, t));
        ((View)finder.findRequiredView(obj, R.id.iv_share_other, "method 'onClick'")).setOnClickListener(new ShareOtherClickListener(this, t));
        ((View)finder.findRequiredView(obj, R.id.tv_return_home, "method 'onClick'")).setOnClickListener(new ShareReturnHomeClickListener(this, t));
    }

    @Override
    public void unbind(T t)
    {
        // Only the toolbar field is cleared. The click listeners stay attached to their views.
        t.toolbar = null;
    }
}

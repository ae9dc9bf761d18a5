/*
 * Binds ShareActivity's toolbar field and gives the Facebook, Instagram, other-share and
 * return-home views one debouncing listener each, all leading to ShareActivity.onClick. bind has
 * to run before the activity reads toolbar. unbind sets that field back to null.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.am.fate.castercamera.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // castView checks that the found view fits the Toolbar field and reports the given
        // description if it does not.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        ((View)finder.findRequiredView(source, R.id.iv_share_facebook, "method 'onClick'")).setOnClickListener(new ShareFacebookClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.iv_share_instagram, "method 'onClick'")).setOnClickListener(new ShareInstagramClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.iv_share_other, "method 'onClick'")).setOnClickListener(new ShareOtherClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.tv_return_home, "method 'onClick'")).setOnClickListener(new ShareReturnHomeClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        // This is the only field bound. The click listeners stay attached to their views.
        target.toolbar = null;
    }
}

/*
 * Connects MainActivity's five home buttons to its onClick, looking each view up by id and giving
 * it its own debouncing listener. Every listener gets this binder and the target activity. unbind
 * has nothing to clear because no view fields are bound.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.am.fate.castercamera.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        ((View)finder.findRequiredView(source, R.id.ll_filter, "method 'onClick'")).setOnClickListener(new MainFilterClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.ll_beauty_camera, "method 'onClick'")).setOnClickListener(new MainBeautyCameraClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.ll_puzzle, "method 'onClick'")).setOnClickListener(new MainPuzzleClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.iv_album, "method 'onClick'")).setOnClickListener(new MainAlbumClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.ll_cymera, "method 'onClick'")).setOnClickListener(new MainCymeraClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
    }
}

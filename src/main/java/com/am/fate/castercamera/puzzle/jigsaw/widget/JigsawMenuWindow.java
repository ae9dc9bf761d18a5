/*
 * Shows a popup of three icons (exchange, rotate, overturn) and reports which one was tapped to
 * one EditOperationListener. The constructor inflates the layout, sizes the window to wrap it and
 * makes the window itself the click handler for the icons. A listener set later through
 * setListener gets the matching Operation on each tap.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.puzzle.jigsaw.listener.EditOperationListener;

public class JigsawMenuWindow extends PopupWindow implements
        View.OnClickListener {
    /**
     * Null until setListener is called, and taps made while it is null are dropped.
     */
    private EditOperationListener listener;

    public JigsawMenuWindow(Context context) {
        super(context);

        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the root's layout_ attributes in the XML are not applied, so the
        // window's width and height are set explicitly below.
        View menuView = inflater.inflate(
                R.layout.jiagsaw_popup_window_layout, null);

        setContentView(menuView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // 不获取焦点
        setFocusable(false);

        // This must run after inflation, because the icons are looked up inside menuView.
        initViews(menuView);
    }

    private void initViews(View view) {
        ImageView exchangeIcon = view.findViewById(R.id.pic_exchange);
        ImageView rotateIcon = view.findViewById(R.id.pic_rotate);
        ImageView overturnIcon = view.findViewById(R.id.pic_overturn);

        exchangeIcon.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        overturnIcon.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setListener(EditOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // If the id matches none of the three icons, this stays null and the listener receives
        // null.
        EditOperationListener.Operation operation = null;
        switch (v.getId()) {
            case R.id.pic_exchange:
                operation = EditOperationListener.Operation.exchange;
                break;
            case R.id.pic_rotate:
                operation = EditOperationListener.Operation.rotate;
                break;
            case R.id.pic_overturn:
                operation = EditOperationListener.Operation.overturn;
                break;
        }
        // For example, tapping pic_rotate sets Operation.rotate, which is passed to onOperation.
        if (listener != null) listener.onOperation(operation);
    }
}

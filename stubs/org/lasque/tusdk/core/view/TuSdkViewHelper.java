// Stand-in for the TuSdk image SDK (served by no registry here): view helpers: a click listener that ignores repeated taps, and a two-button alert.
package org.lasque.tusdk.core.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;

public class TuSdkViewHelper {

    /** Passes on a click, but none within half a second of the last. */
    public abstract static class OnSafeClickListener implements View.OnClickListener {
        private static final long INTERVAL = 500;
        private long lastClickTime = -INTERVAL;

        @Override
        public final void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (now - lastClickTime < INTERVAL) return;
            lastClickTime = now;
            onSafeClick(v);
        }

        public abstract void onSafeClick(View v);
    }

    /** What the alert's confirm button does. */
    public interface AlertDelegate {
        void onAlertConfirm(AlertDialog dialog);
    }

    /** Shows an alert whose cancel button closes it and whose confirm button calls the delegate. */
    public static AlertDialog alert(final AlertDelegate delegate, Context context, String title, String message,
            String cancelText, String confirmText) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (delegate != null) delegate.onAlertConfirm(dialog);
            }
        });
        dialog.show();
        return dialog;
    }
}

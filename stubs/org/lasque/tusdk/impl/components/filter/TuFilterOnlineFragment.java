// Stand-in for the TuSdk image SDK (served by no registry here): its online filter store, a server that cannot be had here; the screen says so.
package org.lasque.tusdk.impl.components.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.impl.activity.TuFragment;

public class TuFilterOnlineFragment extends TuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(getContext());
        message.setText(TuSdkContext.getString("lsq_filter_online_unavailable"));
        return message;
    }
}

// Stand-in for the TuSdk image SDK (served by no registry here): the base of the SDK's screens, a support Fragment.
package org.lasque.tusdk.impl.activity;

import android.support.v4.app.Fragment;

public class TuFragment extends Fragment {
}

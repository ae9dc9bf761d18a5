// Stand-in for the TuSdk image SDK (served by no registry here): the activity that shows one presented TuFragment.
package org.lasque.tusdk.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

public class TuFragmentActivity extends AppCompatActivity {

    private static final String EXTRA_FRAGMENT_KEY = "tusdk_fragment_key";
    /** Fragments handed to activities not yet created, by the key their intent carries. */
    private static final SparseArray<TuFragment> pendingFragments = new SparseArray<>();
    private static int lastKey;

    public static Intent intentFor(Context context, TuFragment fragment) {
        int key = ++lastKey;
        pendingFragments.put(key, fragment);
        return new Intent(context, TuFragmentActivity.class).putExtra(EXTRA_FRAGMENT_KEY, key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int key = getIntent().getIntExtra(EXTRA_FRAGMENT_KEY, 0);
        TuFragment fragment = pendingFragments.get(key);
        pendingFragments.remove(key);
        if (fragment == null) {
            // Recreated after the process lost the fragment: nothing to show.
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}

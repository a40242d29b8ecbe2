/*
 * Plain Activity whose getSupportFragmentManager passes the framework manager from
 * getFragmentManager into a new FragmentManager.
 */
package support.fragment.core;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/** Activity that hosts fragments; its fragment manager hands on to the framework's own. */
public class HostActivity extends Activity {

    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        // Each call builds a new wrapper, so two calls never return the same object.
        return new FragmentManager(getFragmentManager());
    }
}

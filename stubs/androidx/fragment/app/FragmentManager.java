package androidx.fragment.app;

/** Stand-in for the library's FragmentManager over the activity's framework android.app.FragmentManager. */
@SuppressWarnings("deprecation")
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Returns the framework fragment here, where androidx returns its own Fragment type.
     */
    public android.app.Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public android.app.FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }
}

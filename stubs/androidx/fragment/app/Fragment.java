package androidx.fragment.app;

/**
 * Stand-in for the library's Fragment: the framework's own android.app.Fragment does the work, so
 * lifecycle calls, getActivity() and isRemoving() come from it.
 */
@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
}

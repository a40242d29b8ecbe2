package androidx.fragment.app;

/** Stand-in for the library's DialogFragment, handing on to the framework's android.app.DialogFragment. */
@SuppressWarnings("deprecation")
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(manager.manager, tag);
    }
}

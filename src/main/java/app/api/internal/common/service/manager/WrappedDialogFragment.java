/*
 * Lets an already-built Dialog be shown through the fragment manager. create checks the dialog,
 * strips its cancel and dismiss listeners, and stores it with an optional cancel listener.
 * onCreateDialog hands the stored dialog to the framework, and onCancel forwards cancellation to
 * the stored listener. Instances must come from create; without a stored dialog the fragment shows
 * no dialog at all.
 */
package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.internal.Preconditions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Wraps an existing Dialog in a DialogFragment. The dialog and listener live only in fields and
 * are never saved to a Bundle.
 */
public class WrappedDialogFragment
        extends androidx.fragment.app.DialogFragment {
    /**
     * Set only by create; it is null on an instance the framework rebuilt through the no-argument
     * constructor.
     */
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener onCancelListener = null;

    public static WrappedDialogFragment create(Dialog dialog) {
        return create(dialog, null);
    }

    public static WrappedDialogFragment create(Dialog dialog,
                                          DialogInterface.OnCancelListener onCancelListener) {
        WrappedDialogFragment fragment = new WrappedDialogFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are cleared. Cancel is reported through onCancel and the
        // listener kept here.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        // A null listener leaves the field null, so onCancel then does nothing.
        if (onCancelListener != null) {
            fragment.onCancelListener = onCancelListener;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // After the framework recreates this fragment, dialog is null. Turning off showsDialog
        // lets it run as a plain fragment instead.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface di) {
        // Reads the field once, so the null check and the call use the same listener.
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(di);
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}

/*
 * Checks that WrappedDialogFragment.create wraps an existing Dialog with a cancel listener.
 * Showing the fragment from an activity displays that same dialog, and cancelling it reports the
 * dialog to the listener.
 */
package app.api.internal.common.service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.fragment.core.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class WrappedDialogFragmentTest {

    @Test
    public void showsTheDialogAndReportsCancel() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        List<DialogInterface> canceled = new ArrayList<>();
        WrappedDialogFragment.create(dialog, canceled::add).show(activity.getSupportFragmentManager(), "error");
        // Fragment transactions and the dialog's showing run on the main looper, so it must be
        // idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog, ((WrappedDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error")).getDialog());
        dialog.cancel();
        // The cancel callback is also delivered through the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(dialog), canceled);
    }
}

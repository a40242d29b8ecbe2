/*
 * Checks AvailabilityCallbackFragment on a HostActivity. Its task fails with a StatusException
 * while the companion package MessengerConnection.PACKAGE is not installed. Once the package is
 * installed, a task from getOrCreate stays pending until the activity pauses and resumes, and then
 * it succeeds.
 */
package app.platform.services.sdk.common.api.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ipc.messenger.MessengerConnection;
import app.platform.mobile.services.api.internal.StatusException;
import app.tasks.continuation.Task;
import support.fragment.core.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityCallbackFragmentTest {

    @Test
    public void taskFailsWhileCompanionMissingAndSucceedsOnceInstalled() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        Task<Void> missing = AvailabilityCallbackFragment.getOrCreate(controller.get()).getTask();
        // The failure is posted, so the main looper must run before the task holds its exception.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.getException() instanceof StatusException);

        PackageInfo companion = new PackageInfo();
        companion.packageName = MessengerConnection.PACKAGE;
        shadowOf(controller.get().getPackageManager()).installPackage(companion);
        // getOrCreate is called again after installing because the first task has already failed.
        Task<Void> available = AvailabilityCallbackFragment.getOrCreate(controller.get()).getTask();
        assertFalse(available.isComplete());
        // The availability check runs again on resume, and that completes the pending task.
        controller.pause().resume();
        assertTrue(available.isSuccessful());
    }
}

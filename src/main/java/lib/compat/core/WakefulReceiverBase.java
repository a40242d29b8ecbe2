/*
 * Pairs a started service with a partial wake lock. startWakefulService tags the intent with a
 * fresh id and stores a lock under it. checkWakefulIntent, called later with that same intent,
 * releases and forgets the lock. The shared SparseArray and the id counter are guarded by
 * synchronizing on activeLocks.
 */
package lib.compat.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Base of wakeful receivers: a service started with startWakefulService runs under a wake lock
 * until its intent is completed with checkWakefulIntent.
 */
public abstract class WakefulReceiverBase {
    private static final String EXTRA_ID = "lib.compat.core.wakelockid";
    private static final SparseArray<PowerManager.WakeLock> activeLocks = new SparseArray<>();
    private static int nextId = 1;

    /**
     * Starts the service of the intent and holds a partial wake lock (at most a minute) for it.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (activeLocks) {
            // Ids stay positive and wrap back to 1 after overflow, so 0 keeps meaning no lock to
            // checkWakefulIntent.
            int id = nextId++;
            if (nextId <= 0) {
                nextId = 1;
            }
            intent.putExtra(EXTRA_ID, id);
            ComponentName component = context.startService(intent);
            // When no service matched the intent, no lock is taken and null is returned.
            if (component == null) {
                return null;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + component.flattenToShortString());
            // Without reference counting, a single release frees the lock.
            lock.setReferenceCounted(false);
            // The 60000 ms timeout frees the lock even if checkWakefulIntent is never called.
            lock.acquire(60 * 1000);
            activeLocks.put(id, lock);
            return component;
        }
    }

    /**
     * Releases the wake lock that startWakefulService took for the intent; false when the intent
     * carries none.
     */
    public static boolean checkWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (activeLocks) {
            // The lock may already be gone, for example after a second check with the same intent.
            PowerManager.WakeLock lock = activeLocks.get(id);
            if (lock != null) {
                lock.release();
                activeLocks.remove(id);
            }
            // Any tagged intent returns true, whether or not a lock was still held.
            return true;
        }
    }
}

package app.core.util.wakeful.receiver;

/**
 * A {@link Runnable} that passes the given {@link ReferenceCountedWakeLock} to
 * {@link ReferenceCountedWakeLock#releaseAfterTimeout} with 0.
 */
public final class WakefulServiceRunnable implements Runnable {
	public final ReferenceCountedWakeLock lock;

	public WakefulServiceRunnable(ReferenceCountedWakeLock lock) {
		this.lock = lock;
	}

	public static void releaseAfterTimeout(ReferenceCountedWakeLock lock, int flags) {
		ReferenceCountedWakeLock.releaseAfterTimeout(lock, flags);
	}

	@Override
	public final void run() {
		// Always passes 0 as the flags.
		releaseAfterTimeout(lock, 0);
	}
}

package app.core.util.wakeful.receiver;

/**
 * A {@link Runnable} that passes the given {@link ReferenceCountedWakeLock} to
 * {@link ReferenceCountedWakeLock#releaseAfterTimeout} with 0.
 */
public final class WakefulServiceRunnable implements Runnable {
	public final ReferenceCountedWakeLock service;

	public WakefulServiceRunnable(ReferenceCountedWakeLock service) {
		this.service = service;
	}

	public static void dispatchService(ReferenceCountedWakeLock service, int intentHashCode) {
		ReferenceCountedWakeLock.releaseAfterTimeout(service, intentHashCode);
	}

	@Override
	public final void run() {
		// Always passes 0 as the intent hash code, whatever intent is involved.
		dispatchService(service, 0);
	}
}

package app.core.util.wakeful.receiver;

/**
 * A {@link Runnable} that passes the given {@link EntityBase} to
 * {@link EntityBase#releaseSafely} with 0.
 */
public final class WakefulServiceRunnable implements Runnable {
	public final EntityBase service;

	public WakefulServiceRunnable(EntityBase service) {
		this.service = service;
	}

	public static void dispatchService(EntityBase service, int intentHashCode) {
		EntityBase.releaseSafely(service, intentHashCode);
	}

	@Override
	public final void run() {
		// Always passes 0 as the intent hash code, whatever intent is involved.
		dispatchService(service, 0);
	}
}

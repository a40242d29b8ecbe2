package app.location.request;

import android.content.Context;
import android.os.Build;

/**
 * Factory for the implementations of this package.
 */
public class CompatFactory {
	/** API level constants */
	public static final int API_LEVEL_17 = 17, API_LEVEL_18 = 18, API_LEVEL_21 = 21;

	/**
	 * Creates the primary implementation.
	 * 
	 * @param context  The application context
	 * @param listener The callback passed to the implementation
	 * @return The primary implementation
	 */
	static public PrimaryBackend createPrimary(Context context, BackendListener listener) {
		// A new instance per call; no version check here.
		return new PrimaryBackendImpl(context, listener);
	}

	/**
	 * Creates the secondary implementation.
	 * 
	 * @param context  The application context
	 * @param listener The callback passed to the implementation
	 * @return The secondary implementation
	 */
	static public SecondaryBackend createSecondary(Context context, BackendListener listener) {
		return new SecondaryBackendImpl(context, listener);
	}

	/**
	 * Creates the compat implementation; below API 21 an implementation that
	 * reports the feature as not supported is returned.
	 */
	static public CompatBackend createCompat(Context context, BackendListener listener) {
		// Below API 21 a stub is returned instead of null; its start, stop and release throw
		// BackendException with NOT_SUPPORTED, so callers handle that exception rather than checking
		// the version.
		if (Build.VERSION.SDK_INT < API_LEVEL_21) {
			return new LegacyFallback();

		} else {
			return new CompatBackendImpl(context, listener);
		}
	}
}

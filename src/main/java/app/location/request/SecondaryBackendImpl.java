/*
 * Keeps the context and listener passed to its constructor; it defines no methods beyond that.
 */
package app.location.request;

import android.content.Context;

/**
 * The secondary implementation.
 */
public class SecondaryBackendImpl implements SecondaryBackend {
	public final Context context;
	public final BackendListener listener;

	public SecondaryBackendImpl(Context context, BackendListener listener) {
		this.context = context;
		this.listener = listener;
	}
}

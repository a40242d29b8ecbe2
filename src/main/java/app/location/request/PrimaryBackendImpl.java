/*
 * Stores the context and listener given at construction and adds no behavior of its own.
 */
package app.location.request;

import android.content.Context;

/**
 * The primary implementation.
 */
public class PrimaryBackendImpl implements PrimaryBackend {
	public final Context context;
	public final BackendListener listener;

	public PrimaryBackendImpl(Context context, BackendListener listener) {
		this.context = context;
		this.listener = listener;
	}
}

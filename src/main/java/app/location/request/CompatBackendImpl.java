/*
 * Keeps a status and an item list under the object's monitor: start sets 1, stop sets 0, and
 * release sets 0 and empties the list.
 */
package app.location.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The compat implementation from API 21: status 0 stopped, 1 started.
 */
public class CompatBackendImpl implements CompatBackend {
	public final Context context;
	public final BackendListener listener;
	/**
	 * Never handed out directly; every read goes through the copy that getItems makes.
	 */
	private final List<BackendItem> items = new ArrayList<>();
	private int status;

	public CompatBackendImpl(Context context, BackendListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public synchronized void start() throws BackendException {
		status = 1;
	}

	@Override
	public synchronized int getStatus() {
		return status;
	}

	@Override
	public synchronized void stop() throws BackendException {
		status = 0;
	}

	@Override
	public synchronized void release() throws BackendException {
		// Nothing marks the object as released, so a later start sets status 1 again.
		status = 0;
		items.clear();
	}

	@Override
	public synchronized List<BackendItem> getItems() {
		// A new list on each call, so callers may change or iterate it while this object changes.
		return new ArrayList<>(items);
	}

}

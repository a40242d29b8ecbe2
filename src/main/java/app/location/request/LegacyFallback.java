package app.location.request;

import java.util.List;

/**
 * Implementation whose operations fail as not supported.
 */
public class LegacyFallback implements CompatBackend {

	@Override
	public void start() throws BackendException {
		throw new BackendException(BackendException.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public int getStatus() {
		// Fixed -1, as nothing here ever starts.
		return -1;
	}

	@Override
	public void stop() throws BackendException {
		throw new BackendException(BackendException.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public void release() throws BackendException {
		throw new BackendException(BackendException.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public List<BackendItem> getItems() {
		// Null, not an empty list; callers must check before iterating.
		return null;
	}
}

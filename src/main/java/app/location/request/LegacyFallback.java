package app.location.request;

import java.util.List;

/**
 * Implementation whose operations fail as not supported.
 */
public class LegacyFallback implements AbstractDataBuffer {

	@Override
	public void start() throws CacheLoader {
		throw new CacheLoader(CacheLoader.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public int getStatus() {
		// Fixed -1, as nothing here ever starts.
		return -1;
	}

	@Override
	public void stop() throws CacheLoader {
		throw new CacheLoader(CacheLoader.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public void release() throws CacheLoader {
		throw new CacheLoader(CacheLoader.ErrorKind.NOT_SUPPORTED);
	}

	@Override
	public List<EntityBase> getItems() {
		// Null, not an empty list; callers must check before iterating.
		return null;
	}
}

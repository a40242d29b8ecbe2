package app.location.request;

import java.util.List;

/**
 * Compat implementation: started, stopped and released by its owner; getStatus and getItems
 * report its state and results.
 */
public interface AbstractDataBuffer {
	void start() throws CacheLoader;

	int getStatus();

	void stop() throws CacheLoader;

	void release() throws CacheLoader;

	List<EntityBase> getItems();
}

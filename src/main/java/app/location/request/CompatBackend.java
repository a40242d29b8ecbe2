/*
 * Start, stop and release may throw BackendException; getStatus and getItems declare no exception.
 */
package app.location.request;

import java.util.List;

/**
 * Compat implementation: started, stopped and released by its owner; getStatus and getItems
 * report its state and results.
 */
public interface CompatBackend {
	void start() throws BackendException;

	int getStatus();

	void stop() throws BackendException;

	void release() throws BackendException;

	List<BackendItem> getItems();
}

package app.location.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The compat implementation from API 21: status 0 stopped, 1 started.
 */
public class BooleanTokenBuffer implements AbstractDataBuffer {
	public final Context context;
	public final ContainerSource listener;
	private final List<EntityBase> items = new ArrayList<>();
	private int status;

	public BooleanTokenBuffer(Context context, ContainerSource listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public synchronized void start() throws CacheLoader {
		status = 1;
	}

	@Override
	public synchronized int getStatus() {
		return status;
	}

	@Override
	public synchronized void stop() throws CacheLoader {
		status = 0;
	}

	@Override
	public synchronized void release() throws CacheLoader {
		status = 0;
		items.clear();
	}

	@Override
	public synchronized List<EntityBase> getItems() {
		return new ArrayList<>(items);
	}

}

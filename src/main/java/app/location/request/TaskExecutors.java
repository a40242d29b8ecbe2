package app.location.request;

import android.content.Context;

/**
 * The primary implementation.
 */
public class TaskExecutors implements ExecutorBackend {
	public final Context context;
	public final ContainerSource listener;

	public TaskExecutors(Context context, ContainerSource listener) {
		this.context = context;
		this.listener = listener;
	}
}

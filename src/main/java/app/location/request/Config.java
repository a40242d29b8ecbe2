package app.location.request;

import android.content.Context;

/**
 * The secondary implementation.
 */
public class Config implements PageTokens {
	public final Context context;
	public final ContainerSource listener;

	public Config(Context context, ContainerSource listener) {
		this.context = context;
		this.listener = listener;
	}
}

package app.core.common.lib.data.common.common.core;

import app.core.common.lib.shared.annotation.PublicApi;
import app.core.common.lib.shared.util.VisibleForTesting;

public class BooleanTokenBuffer {

	@VisibleForTesting
	public static int hashMultiplier = 31;
	public int hash = 1;

	public static int hashCodeOf(final Object o) {
		// Throws NullPointerException on null, so addObject checks for null before calling this.
		return o.hashCode();
	}

	// Folds a boolean into the running hash.
	public final BooleanTokenBuffer addBoolean(final boolean b) {
		// Order of calls matters and int overflow wraps silently; from the start value 1,
		// addBoolean(true) gives 31*1+1 = 32.
		hash = hashMultiplier * hash + (b ? 1 : 0);
		return this;
	}

	@PublicApi
	public int getExecutor() {
		return hash;
	}

	// Folds an object's hash code into the running hash; null counts as 0.
	@PublicApi
	public BooleanTokenBuffer addObject(final Object o) {
		hash = hashMultiplier * hash
				+ (o != null ? hashCodeOf(o) : 0);
		return this;
	}
}

/*
 * Builds a hash code from a sequence of values with the multiply-by-31 scheme. addBoolean and
 * addObject each multiply the running hash by hashMultiplier, add the value's share and return
 * this for chaining. getHash reads the current total at any point.
 */
package app.core.common.lib.data.common.common.core;

import app.core.common.lib.shared.annotation.PublicApi;
import app.core.common.lib.shared.util.VisibleForTesting;

public class HashAccumulator {

	/**
	 * Static, so every accumulator shares it, and changing it affects all of them at once.
	 */
	@VisibleForTesting
	public static int hashMultiplier = 31;
	public int hash = 1;

	public static int hashCodeOf(final Object o) {
		// Throws NullPointerException on null, so addObject checks for null before calling this.
		return o.hashCode();
	}

	// Folds a boolean into the running hash.
	public final HashAccumulator addBoolean(final boolean b) {
		// Order of calls matters and int overflow wraps silently; from the start value 1,
		// addBoolean(true) gives 31*1+1 = 32.
		hash = hashMultiplier * hash + (b ? 1 : 0);
		return this;
	}

	@PublicApi
	public int getHash() {
		return hash;
	}

	// Folds an object's hash code into the running hash; null counts as 0.
	@PublicApi
	public HashAccumulator addObject(final Object o) {
		hash = hashMultiplier * hash
				+ (o != null ? hashCodeOf(o) : 0);
		return this;
	}
}

/*
 * AutoValue value that holds a Context, two Source clocks and a backend name. Instances come from
 * create or createWithDefaultName, and both return a CreationContextValue.
 */
package app.core.transport.core.cache.backend;

import android.content.Context;

import com.google.auto.value.AutoValue;

import annotation.core.KeepAnnotation;
import app.cache.platform.cache.runtime.context.CreationContextValue;
import app.core.transport.core.cache.provider.Source;

/**
 * Each factory method here that returns a CreationContext builds a CreationContextValue, so callers get
 * values only through these methods.
 */
@AutoValue
public abstract class CreationContext {

    public abstract Context getContext();

    /**
     * First of the two Source clocks; both factories store the clocks in the order given.
     */
    public abstract Source getLeft();

    public abstract Source getRight();

    /**
     * Returns the backend name, e.g. "cct" for a value built by createWithDefaultName.
     */
    @KeepAnnotation
    public abstract String getName();

    public static CreationContext create(Context context,
        Source left,
        Source right,
        String name) {
        // The name is passed through as given; this method does not check it for null or empty.
        return new CreationContextValue(context, left, right, name);
    }

    public static CreationContext createWithDefaultName(Context context,
        Source left,
        Source right) {
        // The name is the literal "cct", the same value as the DEFAULT_BACKEND_NAME constant below; change
        // both together so configs built here keep matching it.
        return new CreationContextValue(context, left, right, "cct");
    }

    /**
     * Equals the name that the three-argument createWithDefaultName factory assigns.
     */
    public static final String DEFAULT_BACKEND_NAME = "cct";
}

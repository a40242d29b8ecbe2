package app.core.transport.core.cache.backend;

import android.content.Context;

import com.google.auto.value.AutoValue;

import annotation.core.KeepAnnotation;
import app.cache.platform.cache.runtime.context.CallableContinuation;
import app.core.transport.core.cache.provider.Source;

/**
 * Each factory method here that returns a Config builds a CallableContinuation, so callers get
 * values only through these methods.
 */
@AutoValue
public abstract class Config {

    public abstract Context getContext();

    public abstract Source getLeft();

    public abstract Source getRight();

    @KeepAnnotation
    public abstract String getName();

    public static Config create(Context context,
        Source left,
        Source right,
        String name) {
        // The name is passed through as given; this method does not check it for null or empty.
        return new CallableContinuation(context, left, right, name);
    }

    public static Config executor(Context context,
        Source left,
        Source right) {
        // The name is the literal "cct", the same value as the executor constant below; change
        // both together so configs built here keep matching it.
        return new CallableContinuation(context, left, right, "cct");
    }

    /**
     * Equals the name that the three-argument executor factory assigns.
     */
    public static final String executor = "cct";
}

/*
 * Chainable result: then attaches a ResultTransform and yields a new TransformedResult, and
 * setCallback receives the final result.
 */
package app.api.internal;

import support.annotation.KeepAnnotation;

public abstract class TransformedResult<R extends Result> {
    @KeepAnnotation
    public abstract <S extends Result> TransformedResult<S> then(@KeepAnnotation ResultTransform<? super R, ? extends S> transformer);

    public abstract void setCallback(@KeepAnnotation ResultCallback<? super R> callback);
}

package app.auth.account.api.model.response;

import app.auth.account.api.model.Results;

/** Puts the result into the given value and gives that value. */
public final class ConstantResultHandler<R extends Results.Result, T extends Results.ResultValue<R>>
        implements PendingResultUtil.ResultHandler<R, T> {
    public final T value;

    public ConstantResultHandler(T value) {
        this.value = value;
    }

    /**
     * Sets the result on the one stored value on each call, so a second convert overwrites the
     * first result and returns the same instance.
     */
    @Override
    public T convert(R result) {
        value.setResult(result);
        return value;
    }
}

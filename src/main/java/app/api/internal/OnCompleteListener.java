package app.api.internal;

/** Token for one task of a batch: the index at which the task was added. */
public final class OnCompleteListener<R extends Result> {
    public final int index;

    public OnCompleteListener(int index) {
        this.index = index;
    }
}

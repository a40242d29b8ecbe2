/*
 * Records a task's position in a Batch, assigned by Builder.addTask before the task is appended.
 */
package app.api.internal;

/** Token for one task of a batch: the index at which the task was added. */
public final class BatchResultToken<R extends Result> {
    public final int index;

    public BatchResultToken(int index) {
        this.index = index;
    }
}

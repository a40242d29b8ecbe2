/*
 * Continuation that ignores the task passed to apply and reads its stored collection instead. For
 * tasks a, which succeeded with 5, and b, which failed, it returns [5, null].
 */
package app.tasks.continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collects the result of each task in order, with null for a task that did not succeed.
 */
public final class CollectionTransform implements Continuation {
    public final Collection<? extends Task<?>> tasks;

    public CollectionTransform(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public final Object apply(Task task) {
        List<Object> results = new ArrayList<>();
        for (Task<?> each : this.tasks) {
            results.add(each.isSuccessful() ? each.getResult() : null);
        }
        return results;
    }
}

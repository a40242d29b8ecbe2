/*
 * Adapts the callback-based PendingResult to the Task model. Each toTask call creates a TaskOwner,
 * registers a TaskResultCallback that holds the pending result, the owner, the handler and the
 * shared status converter, and returns the owner's task at once. toVoidTask and toValueTask follow
 * the same path with EmptyResultHandler or ConstantResultHandler plugged in, so their task yields
 * null or the caller's own object.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.annotation.KeepApi;
import app.auth.account.api.model.Results.PendingResult;
import app.auth.account.api.model.Results.Result;
import app.auth.account.api.model.Results.ResultValue;
import app.auth.account.api.model.Results.StatusWrapper;
import app.tasks.continuation.Task;
import app.tasks.continuation.TaskOwner;
import com.google.android.gms.common.api.Status;

/**
 * Turns {@link PendingResult}s into {@link Task}s.
 */
@KeepApi
public class PendingResultUtil {

    /**
     * Default converter from a failed {@link Status} to a {@link StatusWrapper}.
     */
    public static final StatusConverter statusConverter = new StatusExceptionConverter();

    /**
     * PendingResult is converted to a task that does not return a value.
     *
     * @param result PendingResult to convert
     * @param <R>    type of the result
     * @return A Task which completes when the result arrives.
     */
    @KeepApi
    public static <R extends Result> Task<Void> toVoidTask(PendingResult<R> result) {
        // The raw EmptyResultHandler makes the task resolve with null whatever the result holds.
        return toTask(result, new EmptyResultHandler());
    }

    /**
     * PendingResult is converted to a {@link Task} whose value is produced by the given handler.
     *
     * @param result  PendingResult to convert
     * @param handler turns the result into the task's value
     * @param <R>     type of the result
     * @param <T>     type of the resulting Task
     * @return A Task which completes when the result arrives.
     */
    @KeepApi
    public static <R extends Result, T> Task<T> toTask(PendingResult<R> result, ResultHandler<R, T> handler) {
        // Every task built here gets the one shared default converter for failed statuses; callers
        // cannot pass their own.
        StatusConverter converter = PendingResultUtil.statusConverter;
        // A new owner on each call, so every returned task is a distinct object.
        TaskOwner<T> owner = new TaskOwner<>();

        // The owner goes only to the callback and is not completed here, so the returned task
        // stays pending until this callback runs with the result.
        result.setResultCallback(new TaskResultCallback(result, owner, handler, converter));

        // Returns at once, before the result arrives; the caller gets the task while the callback
        // is still pending.
        return owner.getTask();
    }

    /**
     * PendingResult is converted to a {@link Task} that yields the given value.
     *
     * @param result PendingResult to convert
     * @param value  value that receives the result and is returned by the task
     * @param <R>    type of the result
     * @param <T>    type of the resulting Task
     * @return A Task which completes when the result arrives.
     */
    @KeepApi
    public static <R extends Result, T extends ResultValue<R>> Task<T> toValueTask(PendingResult<R> result, T value) {
        // The same value instance given by the caller is the one the task yields.
        return toTask(result, new ConstantResultHandler(value));
    }

    /**
     * Converts a {@link Status} into a {@link StatusWrapper}.
     */
    public interface StatusConverter {

        /**
         * Called with a failed status, to build what the task fails with.
         */
        StatusWrapper fromStatus(Status s);
    }

    /**
     * Turns the result of a {@link PendingResult} into a value.
     *
     * @param <R> Result type of PendingResult
     * @param <T> type of the produced value
     */
    @KeepApi
    public interface ResultHandler<R extends Result, T> {

        /**
         * The handlers shown here either return null or fill and return a fixed value; any other
         * conversion can be supplied through toTask.
         */
        @KeepApi
        T convert(R res);
    }
}

/*
 * Callback that receives the exception of a failed task; ContinueWithTaskListener and
 * OnSuccessTaskListener implement it.
 */
package app.tasks.continuation;

import lib.annotation.KeepAnnotation;

public interface FailureListener {
    /**
     * Only failures arrive here; no success callback is declared.
     */
    void onFailure(@KeepAnnotation Exception e);
}

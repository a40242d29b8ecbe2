/*
 * Shared executors; the main-thread one posts each command to a Handler bound to the main looper,
 * so commands run later on the main thread, in the order posted.
 */
package app.tasks.continuation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import lib.annotation.KeepAnnotation;

public final class TaskExecutors {
    public static final Executor mainThread = new MainThreadExecutor();
    public static final Executor direct = new DirectExecutor();

    public static final class MainThreadExecutor implements Executor {
        public static boolean postTo(Handler handler, Runnable runnable) {
            return handler.post(runnable);
        }

        public static Looper mainLooper() {
            return Looper.getMainLooper();
        }

        public final Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(mainLooper());
        }

        @Override
        public final void execute(@KeepAnnotation Runnable command) {
            // Handler.post returns false when the command cannot be queued, typically because the
            // looper is exiting; that result is ignored here.
            postTo(this.handler, command);
        }
    }
}

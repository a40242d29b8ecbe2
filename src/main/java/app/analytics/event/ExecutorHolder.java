/*
 * Holds thread-count constants for executors; the class has no state or behaviour.
 */
package app.analytics.event;

public final class ExecutorHolder {
    public static final int MAX_THREADS = 2;
    public static final int MIN_THREADS = 1;

    /** Threads of a DefaultNetworkLoader's executor. */
    public static final int NETWORK_LOADER_THREADS = MIN_THREADS;
    /**
     * Lists the minimum count first, then the maximum.
     */
    public static final int[] THREAD_STEPS = new int[]{MIN_THREADS, MAX_THREADS};

    public ExecutorHolder() {
    }
}

/*
 * Collects QueuedListeners under one lock and starts them against a task when drain runs.
 * addListener creates the deque lazily on first use. Each listener is removed before it is
 * started, so one enqueue leads to at most one start, and start itself runs outside the lock.
 */
package app.tasks.continuation;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

import lib.core.KeepAnnotation;

public final class ListenerQueue<TResult> {

    public final Object lock;
    @GuardedBy("mLock")
    public Queue<QueuedListener<TResult>> listeners;
    @GuardedBy("mLock")
    public boolean draining = false;

    public ListenerQueue() {
        this.lock = new Object();
    }

    public final void addListener(@KeepAnnotation QueuedListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            // ArrayDeque rejects null, so adding a null listener throws NullPointerException.
            enqueue(listeners, listener);
        }
    }

    public final void drain(@KeepAnnotation Task<TResult> task) {
        // Only one caller drains the queue at a time; others return at once.
        synchronized (lock) {
            if (listeners == null || draining) {
                return;
            }
            draining = true;
        }
        QueuedListener<TResult> listener;
        // Listeners added while this loop runs are also polled and started. For example, with A
        // queued and B added during A's start, the loop starts A, then B, then finds the queue
        // empty and clears draining.
        while (true) {
            synchronized (lock) {
                listener = (QueuedListener<TResult>) dequeue(listeners);
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            startTask(listener, task);
        }
    }

    public static boolean enqueue(Queue q, Object o) {
        return q.add(o);
    }

    public static Object dequeue(Queue q) {
        return q.poll();
    }

    public static void startTask(QueuedListener t, Task task) {
        t.start(task);
    }
}

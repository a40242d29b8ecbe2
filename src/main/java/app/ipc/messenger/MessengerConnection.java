/*
 * State moves only forward, NEW to BINDING to BOUND to CLOSED, and every field that changes is
 * guarded by this object's monitor. enqueue is the entry point: it registers the request, arms its
 * timeout and starts the bind, while onServiceConnected drains the queue. Replies come back on the
 * main looper through the replies Messenger and complete requests by id. Each request's task
 * completion, whether by reply, timeout or close, runs back into onRequestComplete, which cancels
 * the timeout, forgets the request and unbinds once nothing is left.
 */
package app.ipc.messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import app.tasks.continuation.Task;

/**
 * One connection of MessengerIpcClient to the companion app's Messenger service. It binds on the
 * first request, sends each request as a Message (what, arg1 = id, data, replyTo), completes the
 * request whose id a reply carries, fails requests that get no reply in time, and unbinds once no
 * request is left. A connection that has unbound or failed accepts no more requests.
 */
public final class MessengerConnection implements ServiceConnection, RequestCompleteListener {
    /**
     * Bind intent action; together with PACKAGE it makes the bind intent explicit to one app.
     */
    public static final String ACTION = "app.companion.messenger.BIND";
    public static final String PACKAGE = "app.companion";
    /**
     * Each request's own deadline, counted from enqueue and not from sending, so time spent
     * binding counts against it.
     */
    public static final long TIMEOUT_SECONDS = 30;

    static final int NEW = 0;
    static final int BINDING = 1;
    static final int BOUND = 2;
    /**
     * Terminal: once CLOSED, enqueue refuses requests and close does nothing.
     */
    static final int CLOSED = 3;

    public final MessengerIpcClient client;
    /**
     * The handler callback is onReply, which always returns true, so every reply message is
     * consumed on the main thread.
     */
    public final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    @GuardedBy("this")
    public int state = NEW;
    @GuardedBy("this")
    public Messenger service;
    @GuardedBy("this")
    public final Queue<Request<?>> queued = new ArrayDeque<>();
    @GuardedBy("this")
    public final SparseArray<Request<?>> pending = new SparseArray<>();

    /** The second argument carries nothing. */
    public MessengerConnection(MessengerIpcClient client, Void unused) {
        this.client = client;
    }

    /** Queues the request; false when this connection no longer takes requests. */
    public synchronized boolean enqueue(Request<?> request) {
        if (state == CLOSED) {
            return false;
        }
        queued.add(request);
        // Registered as pending before the bind is tried, so a failed bind in close fails this
        // request too.
        pending.put(request.id, request);
        // The timeout only fails the task; cleanup happens when that completion reaches
        // onRequestComplete.
        ScheduledFuture<?> timeout = MessengerIpcClient.schedulerOf(client).schedule(
                () -> request.fail(new TimeoutException("Timed out waiting for response")),
                TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The id travels as a decimal string and is parsed back in onRequestComplete.
        request.taskOwner.getTask().addCompletionListener(
                new TimeoutCallback(this, String.valueOf(request.id), timeout));
        // Only the first request binds; requests made while BINDING wait in the queue until
        // onServiceConnected sends them.
        if (state == NEW) {
            state = BINDING;
            Intent intent = new Intent(ACTION).setPackage(PACKAGE);
            boolean bound;
            try {
                // A SecurityException from bindService counts as a failed bind instead of escaping
                // to the caller.
                bound = MessengerIpcClient.contextOf(client).bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                bound = false;
            }
            if (!bound) {
                // Fails every pending request, this one included, and enqueue still returns true
                // because the request was taken and its task carries the failure.
                close(new IllegalStateException("Unable to bind to service"));
            }
        } else if (state == BOUND) {
            sendQueued();
        }
        return true;
    }

    @GuardedBy("this")
    private void sendQueued() {
        // Sends in queue order; arg1 carries the id that the reply must echo for onReply to match
        // it, and replyTo routes the answer to the main-thread handler.
        Request<?> request;
        while ((request = queued.poll()) != null) {
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = replies;
            message.setData(request.data);
            try {
                service.send(message);
            } catch (RemoteException e) {
                // close clears the queue and fails all pending requests, sent ones included, so
                // the loop must stop here.
                close(e);
                return;
            }
        }
    }

    @GuardedBy("this")
    private void close(Exception reason) {
        if (state == CLOSED) {
            return;
        }
        if (state != NEW) {
            // Unbinds whenever a bind was tried, which covers BINDING as well as BOUND.
            MessengerIpcClient.contextOf(client).unbindService(this);
        }
        state = CLOSED;
        queued.clear();
        for (int i = 0; i < pending.size(); i++) {
            pending.valueAt(i).fail(reason);
        }
        pending.clear();
    }

    private boolean onReply(Message message) {
        Request<?> request;
        synchronized (this) {
            // Lookup and removal happen under the lock, while completing the request happens
            // outside it.
            request = pending.get(message.arg1);
            pending.remove(message.arg1);
        }
        if (request == null) {
            Log.w("MessengerIpcClient", "Received response for unknown request: " + message.arg1);
            // A reply that arrives after its request timed out finds no entry, because
            // onRequestComplete already removed it, and is only logged.
            return true;
        }
        request.onReply(message.getData());
        return true;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        // Ignores connections that arrive after close or without a bind in flight.
        if (state != BINDING) {
            return;
        }
        service = new Messenger(binder);
        state = BOUND;
        sendQueued();
        // Requests can all complete, for example by timeout, while binding, and onRequestComplete
        // does not unbind then; this catches that case.
        if (pending.size() == 0) {
            close(null);
        }
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        // Every pending request fails with this exception and the connection does not rebind.
        close(new RemoteException("Service disconnected"));
    }

    /** Called once the task of a request completes: ends its timeout and unbinds when idle. */
    @Override
    public synchronized void onRequestComplete(String id, ScheduledFuture timeout, Task task) {
        // cancel(false) does not interrupt a timeout that is already running; a task completed by
        // its timeout is simply cancelled after the fact.
        timeout.cancel(false);
        int requestId = Integer.parseInt(id);
        pending.remove(requestId);
        queued.removeIf(request -> request.id == requestId);
        // Only a BOUND connection is closed here, so a bind still in progress is not undone;
        // onServiceConnected closes it if it turns out idle.
        if (pending.size() == 0 && queued.isEmpty() && state == BOUND) {
            close(null);
        }
    }
}

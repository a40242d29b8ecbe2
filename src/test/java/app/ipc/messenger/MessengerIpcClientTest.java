/*
 * Tests MessengerIpcClient against messenger services bound through Robolectric. Replies complete
 * requests, and a connection left idle is unbound and replaced on the next send. A service that
 * cannot be bound fails the pending request and gets a new connection. A request that gets no
 * reply fails with TimeoutException and unbinds its connection.
 */
package app.ipc.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import app.companion.MessengerService;
import app.tasks.continuation.Task;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bind requests for this component name are routed to the fake services set up in each test.
     */
    private final ComponentName name = new ComponentName(MessengerConnection.PACKAGE, "Service");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void repliesCompleteRequestsAndIdleConnectionIsReplaced() {
        // Binding to the name returns the binder of a real MessengerService.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                Robolectric.setupService(MessengerService.class).onBind(null));
        // Clears the shared instance so getInstance builds a new client for this test's app
        // instead of reusing an earlier one.
        MessengerIpcClient.instance = null;
        MessengerIpcClient client = MessengerIpcClient.getInstance(app);
        Bundle data = new Bundle();
        data.putString("k", "v");
        Task<Bundle> reply = client.sendMessage(0, data);
        Task<Void> ack = client.sendForAck(0, new Bundle());
        // Saved so the test can show later that a new connection replaced it.
        MessengerConnection first = client.connection;
        idle();
        assertEquals("v", reply.getResult().getString("k"));
        // The reply carries the request data plus a "what" entry equal to 1.
        assertEquals(1, reply.getResult().getInt("what"));
        assertTrue(ack.isSuccessful());
        // Once both requests have finished, the connection is unbound.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // The next send cannot reuse the unbound connection, so a new one is made, and it still
        // gets a reply.
        Task<Bundle> again = client.sendMessage(0, data);
        idle();
        assertNotSame(first, client.connection);
        assertEquals("v", again.getResult().getString("k"));
    }

    @Test
    public void unbindableServiceFailsRequestAndConnectionIsReplaced() {
        // Every bind for the connection's action fails.
        shadowOf(app).declareActionUnbindable(MessengerConnection.ACTION);
        MessengerIpcClient client = new MessengerIpcClient(app, new ScheduledThreadPoolExecutor(1));
        Task<Void> ack = client.sendForAck(0, new Bundle());
        MessengerConnection failed = client.connection;
        // A send made after the failure goes to a new connection rather than the failed one.
        client.sendForAck(0, new Bundle());
        assertTrue(ack.getException() instanceof IllegalStateException);
        assertNotSame(failed, client.connection);
    }

    @Test
    public void unansweredRequestFailsAfterTimeout() throws Exception {
        // The handler swallows every message, so no reply ever arrives.
        Messenger silent = new Messenger(new Handler(Looper.getMainLooper(), message -> true));
        shadowOf(app).setComponentNameAndServiceForBindService(name, silent.getBinder());
        // Every timeout is cut to 50 ms, whatever delay the client asks for.
        ScheduledThreadPoolExecutor timeouts = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
                return super.schedule(command, 50, TimeUnit.MILLISECONDS);
            }
        };
        Task<Bundle> reply = new MessengerIpcClient(app, timeouts).sendMessage(0, new Bundle());
        idle();
        // Polls for up to 2 s until the timeout fails the task from the executor thread.
        for (int i = 0; i < 100 && !reply.isComplete(); i++) {
            Thread.sleep(20);
        }
        assertTrue(reply.getException() instanceof TimeoutException);
        idle();
        // After the timeout the connection is unbound.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        timeouts.shutdown();
    }
}

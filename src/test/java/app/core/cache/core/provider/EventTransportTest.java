/*
 * Checks that EventTransport turns each value into a SendRequest carrying its transport context,
 * event name and metadata, with the payload produced by the given transformer, and passes the
 * request and a callback to the TaskCallback runtime. handle uses the callback the caller gives
 * it. complete uses a reporting callback that logs any failure under the tag
 * "TransportRuntime.ContinuationTask".
 */
package app.core.cache.core.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.cache.ExceptionHandler;
import app.cache.Metadata;
import app.cache.Priority;
import app.cache.Slot;
import app.cache.provider.SendRequest;
import app.cache.provider.TransportContext;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTransportTest {
    @Test
    public void encodesEventIntoSendRequestAndHandsItOn() {
        List<SendRequest> requests = new ArrayList<>();
        List<ExceptionHandler> callbacks = new ArrayList<>();
        // The runtime does not send anything; it records each request and its callback so the test
        // can inspect them and fire the callback itself.
        TaskCallback runtime = (request, callback) -> {
            requests.add(request);
            callbacks.add(callback);
        };
        TransportContext ctx = new TransportContext("cct", null, Priority.HIGHEST);
        Metadata json = new Metadata("json");
        // The transformer upper-cases the string and encodes it as UTF-8, so "hi" becomes the
        // bytes of "HI".
        EventTransport<String> transport = new EventTransport<>(ctx, "log", json,
                s -> s.toUpperCase().getBytes(StandardCharsets.UTF_8), runtime);

        // handle passes this no-op lambda as the failure callback, while complete passes none and
        // gets the reporting one.
        transport.handle(new Slot<>("hi"), e -> { });
        transport.complete(new Slot<>("yo"));

        assertEquals(2, requests.size());
        SendRequest first = requests.get(0);
        // serviceClient returns the TransportContext given to the transport, as the same instance.
        assertSame(ctx, first.serviceClient());
        assertEquals("log", first.name());
        assertSame(json, first.metadata());
        assertArrayEquals("HI".getBytes(StandardCharsets.UTF_8), first.getBytes());
        assertArrayEquals("YO".getBytes(StandardCharsets.UTF_8), requests.get(1).getBytes());
        // complete() sends with the reporting callback, which logs what fails
        RuntimeException boom = new RuntimeException("boom");
        // Firing the second request's callback with an exception makes it log that exception, and
        // the log entry keeps the same throwable object.
        callbacks.get(1).accept(boom);
        assertSame(boom, ShadowLog.getLogsForTag("TransportRuntime.ContinuationTask").get(0).throwable);
    }
}

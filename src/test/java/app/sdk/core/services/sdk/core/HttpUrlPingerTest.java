/*
 * Checks that HttpUrlPinger sends one GET to an https URL built from its parameter map, and logs a
 * warning only when the status is not a success. A JVM-wide URL stream handler replaces real
 * networking. Every https connection records its method and URL in the shared requests list and
 * answers with the status read from the query's code parameter, so each test picks the response
 * through the map it passes.
 */
package app.sdk.core.services.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpUrlPingerTest {
    /**
     * Static and shared by every connection the handler creates, and never cleared, so the counts
     * asserted below assume no other https request was recorded in this JVM.
     */
    static final List<String> requests = new ArrayList<>();

    /** Answers every https request on this machine with the status code named by its "code" parameter. */
    @BeforeClass
    public static void interceptHttps() {
        try {
            // setURLStreamHandlerFactory can be set only once per JVM and throws an Error on a
            // second call, hence the catch; returning null for any protocol other than https
            // leaves that protocol's default handler in place.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) {
                    return new HttpURLConnection(u) {
                        @Override
                        public int getResponseCode() {
                            requests.add(getRequestMethod() + " " + url);
                            String q = url.getQuery();
                            // Takes the three characters right after "code=", so a query ending
                            // "&code=204&b=x%20y" yields 204; the code must therefore be exactly
                            // three digits.
                            return Integer.parseInt(q.substring(q.indexOf("code=") + 5, q.indexOf("code=") + 8));
                        }

                        @Override
                        public void connect() {}

                        @Override
                        public void disconnect() {}

                        @Override
                        public boolean usingProxy() {
                            return false;
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // another test class of this JVM installed it
        }
    }

    @Test
    public void pingsOnceWithMapAsQueryAndLogsFailures() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("code", "204");
        params.put("b", "x y");
        // LinkedHashMap keeps insertion order, which the endsWith check on the query depends on.
        HttpUrlPinger ping = new HttpUrlPinger(null, params);
        ping.start();
        // join waits for the pinger's thread, so requests and the log are read only after it has
        // finished.
        ping.join();
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("GET https://"));
        // The map is appended to the query after an '&', in insertion order, with the space
        // encoded as %20.
        assertTrue(requests.get(0), requests.get(0).endsWith("&code=204&b=x%20y"));
        assertTrue(ShadowLog.getLogsForTag("HttpUrlPinger").isEmpty());

        params.put("code", "503");
        // run executes on this thread, so the request and any warning exist when it returns; 503
        // is not treated as success, so a warning is logged.
        new HttpUrlPinger(null, params).run();
        assertEquals(2, requests.size());
        String warning = ShadowLog.getLogsForTag("HttpUrlPinger").get(0).msg;
        assertTrue(warning, warning.startsWith("Received non-success response code 503 from pinging URL: https://"));
    }
}

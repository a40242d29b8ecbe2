/*
 * Thread that pings a fixed base URL once, with every entry of a String-to-String map added as a
 * query parameter. run() builds the URL with Uri.Builder and opens an HttpURLConnection. Reading
 * the response code sends the request; a code outside 2xx is logged as a warning, and the
 * connection is disconnected on both the success and the failure path. An
 * IndexOutOfBoundsException is logged as a URL parse error, separately from IOException and
 * RuntimeException. The static one-line helpers are what run() calls for each step.
 */
package app.sdk.core.services.sdk.core;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Runs one ping per thread start: run() builds the URL from the map and logs IO and runtime
 * failures instead of throwing them.
 */
public final class HttpUrlPinger extends Thread {
    /**
     * Each key and value is cast to String before the try block, so a non-String entry ends run()
     * with a ClassCastException.
     */
    public final Map params;

    /**
     * Only the map is kept; the first argument is not stored.
     */
    public HttpUrlPinger(AbstractDataBuffer abstractDataBuffer, Map map) {
        // The map is stored by reference, so entries changed before run() reads it show up in the
        // URL.
        this.params = map;
    }

    /**
     * These static helpers each forward to a single platform or library call and return its result
     * unchanged.
     */
    public static String objectText(Object obj) {
        return String.valueOf(obj);
    }

    public static Uri buildUri(Uri.Builder builder) {
        return builder.build();
    }

    public static Object nextElement(Iterator it) {
        return it.next();
    }

    public static boolean hasNextElement(Iterator it) {
        return it.hasNext();
    }

    /**
     * Passing the throwable attaches its stack trace to the log entry.
     */
    public static int logWarningWithThrowable(String str, String str2, Throwable th) {
        return Log.w(str, str2, th);
    }

    public static String uriToString(Uri uri) {
        return uri.toString();
    }

    public static String indexMessage(IndexOutOfBoundsException indexOutOfBoundsException) {
        return indexOutOfBoundsException.getMessage();
    }

    /**
     * String.valueOf turns a null message into "null", so the lengths computed for the capacity
     * match what append writes.
     */
    public static String urlText(Object obj) {
        return String.valueOf(obj);
    }

    public static String errorText(Object obj) {
        return String.valueOf(obj);
    }

    public static StringBuilder appendCode(StringBuilder sb, int i) {
        return sb.append(i);
    }

    /**
     * The length helpers are used only to size StringBuilder capacities, which grow anyway if the
     * estimate is short.
     */
    public static int firstUrlLength(String str) {
        return str.length();
    }

    public static StringBuilder appendDetail(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    public static String builderToString(StringBuilder sb) {
        return sb.toString();
    }

    public static int failedUrlLength(String str) {
        return str.length();
    }

    public static StringBuilder appendUrlLabel(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static StringBuilder appendFailedUrl(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static Iterator setIterator(Set set) {
        return set.iterator();
    }

    public static String exceptionText(Object obj) {
        return String.valueOf(obj);
    }

    public static StringBuilder appendSeparator(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static StringBuilder appendPrefix(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static String builderToText(StringBuilder sb) {
        return sb.toString();
    }

    /**
     * Same call as disconnectAfterFailure; one name is used on the normal path and the other on
     * the failure path.
     */
    public static void disconnect(HttpURLConnection httpURLConnection) {
        httpURLConnection.disconnect();
    }

    public static String exceptionMessage(Exception exception) {
        return exception.getMessage();
    }

    public static Uri parseUri(String str) {
        return Uri.parse(str);
    }

    public static Object mapGet(Map map, Object obj) {
        return map.get(obj);
    }

    public static Uri.Builder addQueryParameter(Uri.Builder builder, String str, String str2) {
        return builder.appendQueryParameter(str, str2);
    }

    public static int fetchResponseCode(HttpURLConnection httpURLConnection) throws IOException {
        return httpURLConnection.getResponseCode();
    }

    public static String stringOfUrl(Object obj) {
        return String.valueOf(obj);
    }

    public static Uri.Builder toBuilder(Uri uri) {
        return uri.buildUpon();
    }

    public static StringBuilder appendErrorPrefix(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static Set keySetOf(Map map) {
        return map.keySet();
    }

    public static void disconnectAfterFailure(HttpURLConnection httpURLConnection) {
        httpURLConnection.disconnect();
    }

    public static int exceptionTextLength(String str) {
        return str.length();
    }

    public static int errorTextLength(String str) {
        return str.length();
    }

    public static StringBuilder appendUrl(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static int logWarning(String str, String str2) {
        return Log.w(str, str2);
    }

    public static int secondUrlLength(String str) {
        return str.length();
    }

    // Adds every map entry as a query parameter and pings the resulting URL once.
    @Override
    public final void run() {
        new EntityBase();
        Map map = this.params;
        // The base address already carries one id parameter, and the map entries are appended
        // after it.
        Uri.Builder builderAppendQueryParameter = toBuilder(parseUri("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps"));
        Iterator it = setIterator(keySetOf(map));
        while (hasNextElement(it)) {
            String str = (String) nextElement(it);
            // Parameters follow the key set's iteration order. Map keys are unique, so no name is
            // appended twice from the map.
            builderAppendQueryParameter = addQueryParameter(builderAppendQueryParameter, str, (String) mapGet(map, str));
        }
        // Uri.Builder percent-encodes names and values, so a map entry "a b" to "x&y" yields
        // ...gen_204?id=gmob-apps&a%20b=x%26y.
        String strUriToString = uriToString(buildUri(builderAppendQueryParameter));
        try {
            // new URL can throw MalformedURLException, an IOException caught below. For an https
            // URL, openConnection returns an HttpsURLConnection, which the cast to
            // HttpURLConnection accepts.
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection(new URL(strUriToString));
            try {
                // getResponseCode sends the request if it has not been sent and blocks until the
                // status line arrives; the body is never read.
                int responseCode = fetchResponseCode(httpURLConnection);
                // Only 2xx counts as success. Other codes, including -1 when no valid status line
                // is read, are logged rather than thrown.
                if (responseCode < 200 || responseCode >= 300) {
                    // 65 covers the fixed text plus the longest int. That is 35 for the prefix, 19
                    // for the label and 11 for "-2147483648".
                    StringBuilder sb = new StringBuilder(firstUrlLength(stringOfUrl(strUriToString)) + 65);
                    appendPrefix(sb, "Received non-success response code ");
                    appendCode(sb, responseCode);
                    appendUrlLabel(sb, " from pinging URL: ");
                    appendUrl(sb, strUriToString);
                    logWarning("HttpUrlPinger", builderToText(sb));
                }
            } catch (Throwable th) {
                // Releases the connection before rethrowing. The outer catches then log
                // IOException and RuntimeException, while Errors propagate.
                disconnectAfterFailure(httpURLConnection);
                throw th;
            }
            // Reached only when nothing was thrown, so each path disconnects exactly once.
            disconnect(httpURLConnection);
        } catch (IndexOutOfBoundsException e) {
            // This catch must come before the multi-catch: IndexOutOfBoundsException is a
            // RuntimeException, and catching it after RuntimeException would not compile.
            String strIndexMessage = indexMessage(e);
            // 32 is "Error while parsing ping URL: " (30) plus ". " (2). A null message counts as
            // "null", 4 chars.
            StringBuilder sb2 = new StringBuilder(secondUrlLength(urlText(strUriToString)) + 32 + errorTextLength(errorText(strIndexMessage)));
            appendErrorPrefix(sb2, "Error while parsing ping URL: ");
            appendFailedUrl(sb2, strUriToString);
            appendSeparator(sb2, ". ");
            appendDetail(sb2, strIndexMessage);
            logWarningWithThrowable("HttpUrlPinger", builderToString(sb2), e);
        } catch (IOException | RuntimeException e2) {
            // getMessage may be null; it is then appended as "null".
            String strExceptionMessage = exceptionMessage(e2);
            // 27 is "Error while pinging URL: " (25) plus ". " (2).
            StringBuilder sb3 = new StringBuilder(failedUrlLength(objectText(strUriToString)) + 27 + exceptionTextLength(exceptionText(strExceptionMessage)));
            appendErrorPrefix(sb3, "Error while pinging URL: ");
            appendFailedUrl(sb3, strUriToString);
            appendSeparator(sb3, ". ");
            appendDetail(sb3, strExceptionMessage);
            logWarningWithThrowable("HttpUrlPinger", builderToString(sb3), e2);
        }
    }
}

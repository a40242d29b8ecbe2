/*
 * Opens an HTTP connection for a URL, possibly throwing IOException.
 */
package app.ads.identifier;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface ConnectionOpener {
    HttpURLConnection open(URL url) throws IOException;
}

package containers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the container server: an HTTP server on this machine's loopback address, on a port
 * of its own, serving the containers it holds. GET {address}?id=...[&version=...] answers the named
 * version of the container, or its published one: 200 with the bytes and the version as ETag, 304
 * when If-None-Match already names that version, 404 for a container or version it does not hold.
 */
public final class ContainerServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Map<String, byte[]>> versions = new ConcurrentHashMap<>();
    private final Map<String, String> published = new ConcurrentHashMap<>();

    public ContainerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/containers", this::handle);
        server.start();
    }

    /** The address that the container loaders are pointed at. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/containers";
    }

    /** Holds the version of the container; a request that names no version gets it from now on. */
    public void publish(String id, String version, byte[] content) {
        hold(id, version, content);
        published.put(id, version);
    }

    /** Holds the version of the container for requests that name it. */
    public void hold(String id, String version, byte[] content) {
        versions.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(version, content);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String id = query.get("id");
        String version = query.containsKey("version") ? query.get("version") : id == null ? null : published.get(id);
        byte[] content = id == null || version == null || !versions.containsKey(id) ? null : versions.get(id).get(version);
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
        } else if (version.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.getResponseHeaders().set("ETag", version);
            exchange.sendResponseHeaders(304, -1);
        } else {
            exchange.getResponseHeaders().set("ETag", version);
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

// Stand-in for the ad-services endpoint that answers deferred deep links: a local HTTP server on
// 127.0.0.1 that answers a package's request with the deep link published for it, or 204 when none is.
package app.background;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class DeepLinkEndpoint {
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public DeepLinkEndpoint() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    // What the host sets into Flags.deepLinkUrl: filled with the client version and the package name.
    public String urlPattern() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/deeplink?version=%d&package=%s";
    }

    // The answer's fields are the ones the client reads.
    public void publish(String packageName, String deepLink, String gclid, String gbraid, String gadSource,
            double timestamp) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("deeplink", deepLink);
        fields.put("gclid", gclid);
        fields.put("gbraid", gbraid);
        fields.put("gad_source", gadSource);
        fields.put("timestamp", timestamp);
        fields.values().removeIf(Objects::isNull);
        answers.put(packageName, new JSONObject(fields).toString());
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String packageName = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package=")) {
                packageName = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        String body = packageName == null ? null : answers.get(packageName);
        if (body == null) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}

package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's content servers (wallpaper, theme, icon-pack, effect and widget lists
 * and files): a plain HTTP server on this machine that serves the files under
 * files/&lt;host&gt;/&lt;path&gt; of its root for GET /&lt;host&gt;/&lt;path&gt;, and 404 for
 * anything missing. A query q searches a JSON file of lists (a city search): the answer holds
 * each list's entries whose name holds q, ignoring case. The tests and the start runner route the
 * code's own URLs here.
 */
public final class ContentServer {
    private ContentServer() {
    }

    /** Starts serving root (stubs/server/files) on port (0: a free one) of the loopback address. */
    public static HttpServer start(final File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(root, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!inside || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            type = file.getName().endsWith(".json") ? "application/json" : "application/octet-stream";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] body = Files.readAllBytes(file.toPath());
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith("q=")) {
            body = search(new String(body, StandardCharsets.UTF_8), query.substring(2)).getBytes(StandardCharsets.UTF_8);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String search(String json, String q) {
        JsonObject lists = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            JsonArray found = new JsonArray();
            for (JsonElement entry : list.getValue().getAsJsonArray()) {
                String name = entry.getAsJsonObject().get("name").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                    found.add(entry);
                }
            }
            list.setValue(found);
        }
        return lists.toString();
    }
}

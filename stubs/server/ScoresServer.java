// Stand-in for the app's server, used in the tests and by the README's run command. The app's URLs
// stay as written (http://<host>.example/...): the JVM's http.proxyHost/http.proxyPort point them
// here, so each request arrives with its absolute URI and Host header. This file holds the HTTP
// side (start, routing of images and favourites, errors); Data computes every JSON answer from the
// raw facts in data.json and the request's parameters.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONObject;

public final class ScoresServer {
    private static final String KEY = "server.ScoresServer.";
    /**
     * Device tokens following each match (add_favorites / remove_favorites). Robolectric may load
     * this class once per sandbox, so the map and the "started" marks live in the JVM-wide system
     * properties, where every copy of the class sees the same ones.
     */
    @SuppressWarnings("unchecked")
    private static final Map<String, Set<String>> TOKENS = (Map<String, Set<String>>)
            System.getProperties().computeIfAbsent(KEY + "tokens", k -> new ConcurrentHashMap<String, Set<String>>());
    private static final byte[] PNG = png();
    private static Data data;

    private ScoresServer() {
    }

    /** Starts the server on 127.0.0.1:port unless it already runs there; its threads are daemons. */
    public static synchronized void start(int port) {
        if (System.getProperties().putIfAbsent(KEY + port, "started") != null) return;
        try (InputStream in = ScoresServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IOException("/server/data.json is not on the classpath");
            data = new Data(in);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            s.createContext("/", ScoresServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(s::start); // the dispatcher thread inherits its daemon flag
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            System.getProperties().remove(KEY + port);
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    /** The device tokens that follow a match (for tests); empty when none. */
    public static Set<String> tokens(String matchId) {
        Set<String> s = TOKENS.get(matchId);
        return s == null ? Collections.emptySet() : Set.copyOf(s);
    }

    /** Starts on port a[0] (default 8080) and blocks. */
    public static void main(String[] a) throws InterruptedException {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8080;
        start(port);
        System.out.println("Stand-in server on 127.0.0.1:" + port + "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            ex.getRequestBody().readAllBytes(); // POSTs (endpoints 5, 10, 11) carry their parameters in the URL
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            if (path.matches(".*\\.(png|jpe?g|gif)")) {
                type = "image/png";
                body = PNG;
            } else {
                Object answer = path.endsWith("_favorites.php") ? favorites(path, q) : data.answer(path, q);
                if (answer == null) {
                    code = 404;
                    answer = "{\"error\":\"not found\"}";
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            code = 500;
            body = ("{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    /** add_favorites.php / remove_favorites.php?id=&deviceToken=: answers a JSON object (Volley JsonObjectRequest). */
    private static Object favorites(String path, Map<String, String> q) throws Exception {
        String id = q.get("id"), token = q.get("deviceToken");
        boolean known = id != null && token != null && data.matches.containsKey(Data.num(id));
        if (known && path.equals("/app/add_favorites.php")) {
            TOKENS.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(token);
        } else if (known && path.equals("/app/remove_favorites.php")) {
            Set<String> s = TOKENS.get(id);
            if (s != null) s.remove(token);
        } else if (!path.equals("/app/add_favorites.php") && !path.equals("/app/remove_favorites.php")) {
            return null;
        }
        return new JSONObject().put("success", known ? 1 : 0);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The one placeholder image: an 8x8 solid grey PNG. */
    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put(new byte[4]).array()); // 8-bit greyscale
            byte[] rows = new byte[8 * 9]; // each row: filter byte 0, then 8 pixels
            for (int i = 0; i < rows.length; i++) rows[i] = (byte) (i % 9 == 0 ? 0 : 0xB0);
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(rows);
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

// Stand-in for the SDK's own servers (apkadmin.qwpo2018.com ad config, appstatscenter.zxmn2018.com login and report,
// useradtrack.zxmn2018.com alarm and rewarded show callback) and for the update download host: a small HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver), its data in stubs/server/data/. It keeps what each path receives.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LocalServer {
    static final File DATA = new File("stubs/server/data");
    static final Map<String, List<String>> RECEIVED = new ConcurrentHashMap<>();
    static String base;

    /** Starts the server once on 127.0.0.1 with a free port, sets zs.server and returns the base URL. */
    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    try {
                        route(exchange);
                    } finally {
                        exchange.close();
                    }
                }
            });
            // started from a daemon thread, so the server's threads are daemons and never keep a run alive
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("zs.server", base);
        return base;
    }

    /** What was received on the path (the body, or the query string when there is no body), one entry per request. */
    public static List<String> received(String path) {
        List<String> list = RECEIVED.get(path);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        RECEIVED.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<String>()))
                .add(body.isEmpty() ? (query == null ? "" : query) : body);
        Map<String, String> params = parse(query);
        params.putAll(parse(body));

        if (path.equals("/api/ad_config/index")) {
            // the config of a known app_id, an error code for any other
            String appId = params.get("app_id");
            File file = new File(DATA, "ad_config/" + appId + ".json");
            if (appId != null && appId.matches("\\w+") && file.isFile()) {
                sendJson(exchange, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, "{\"code\":404,\"msg\":\"unknown app_id\"}");
            }
        } else if (path.equals("/rl")) {
            // a known game uuid comes back as it is; else each device gets the uuid named after its first id
            String uuid = params.get("gameUuid");
            if (uuid == null) {
                for (String key : new String[]{"android_id", "oaid", "imei", "mac", "clientUuid"}) {
                    if (params.get(key) != null) {
                        uuid = UUID.nameUUIDFromBytes((key + "=" + params.get(key)).getBytes(StandardCharsets.UTF_8)).toString();
                        break;
                    }
                }
            }
            if (uuid == null) {
                sendJson(exchange, "{\"code\":400,\"msg\":\"no device id\"}");
            } else {
                sendJson(exchange, "{\"code\":200,\"data\":{\"gameUuid\":\"" + uuid + "\",\"attribute\":0}}");
            }
        } else if (path.equals("/report") || path.equals("/") || path.equals("/ad_show_callback")) {
            // event report, alarm (/?s=Eventalarm.report) and rewarded show callback: kept above
            sendJson(exchange, "{\"code\":200,\"msg\":\"ok\"}");
        } else if (path.startsWith("/files/") && !path.contains("..")) {
            File file = new File(DATA, path.substring(1));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else if (path.startsWith("/redirect/")) {
            // /redirect/NAME answers 302 to /files/NAME
            exchange.getResponseHeaders().set("Location", base + "/files/" + path.substring("/redirect/".length()));
            exchange.sendResponseHeaders(302, -1);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && eq < pair.length() - 1) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}

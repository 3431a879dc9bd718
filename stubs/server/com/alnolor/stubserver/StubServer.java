package com.alnolor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which is not available: a small working replacement written
 * from the app's own callers. It answers the app's HTTP requests on loopback with the envelope
 * that BaseRequest.parseResponse reads, {"retcode":1,"retmean":"CMI_AJAX_RET_CODE_SUCC","data":...}
 * (retcode first), keeps its records in memory (what one request stores, later ones read), and
 * runs the push socket (PushServer) on the next port.
 *
 * The app finds it through the system property alnolor.server (host:port, read by
 * com.alnolor.j_libs.AppConfig). Tests: {@code StubServer server = StubServer.start(0);
 * System.setProperty("alnolor.server", server.address());}. Standalone:
 * {@code java com.alnolor.stubserver.StubServer [port]} (default 8080).
 */
public class StubServer {
    public static final String SUCCESS = "CMI_AJAX_RET_CODE_SUCC";

    /** An endpoint: returns the reply's data, or throws ApiError for a refused request. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom random = new SecureRandom();

    private final Records records = new Records();
    private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
    private final PushServer push = new PushServer(this);
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        AccountEndpoints.register(this);
        ChatEndpoints.register(this);
        BrokeEndpoints.register(this);
        StartEndpoints.register(this);
        AccountExtraEndpoints.register(this);
        NearbyEndpoints.register(this);
        NewsEndpoints.register(this);
        FindEndpoints.register(this);
        GroupEndpoints.register(this);
        MessageEndpoints.register(this);
        CenterEndpoints.register(this);
        SettingEndpoints.register(this);
        GuessEndpoints.register(this);
        ProfileExtraEndpoints.register(this);
        AlbumEndpoints.register(this);
        FileEndpoints.register(this);
    }

    /** Starts on the port (0: a free one) for HTTP and the next port for the push socket. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        for (int attempt = 0; ; attempt++) {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            try {
                server.push.bind(server.http.getAddress().getPort() + 1);
                break;
            } catch (IOException e) {
                server.http.stop(0);
                if (port != 0 || attempt > 20) {
                    throw e;
                }
            }
        }
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        push.stop();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.port();
    }

    /** host:port, the value of the app's alnolor.server setting */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public Records records() {
        return records;
    }

    /** A path ending in "/" routes the links of the files in that folder; their endpoint answers the bytes. */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Sends a frame to the user's push connection; false when the user is not connected. */
    public boolean push(long uid, Map<String, Object> frame) {
        return push.push(uid, gson.toJson(frame));
    }

    // ---------------- sessions ----------------

    /** Opens a session for the user: the reply data of login, register and user load. */
    public Map<String, Object> login(Map<String, Object> user) {
        String commonHash = randomHex();
        String hash = randomHex();
        records.insert("sessions", Records.row("common_hash", commonHash, "hash", hash, "uid", user.get("uid")));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("uid", user.get("uid"));
        data.put("common_hash", commonHash);
        data.put("hash", hash);
        Map<String, Object> me = publicUser(user);
        me.put("friendCount", records.findAll("friends", "uid", user.get("uid")).size());
        data.put("user", me);
        return data;
    }

    /** The user of a session; the raw hash must match when given. */
    public Map<String, Object> userOfSession(String commonHash, String hash) {
        if (commonHash == null) {
            return null;
        }
        Map<String, Object> session = records.find("sessions", "common_hash", commonHash);
        if (session == null || (hash != null && !hash.equals(session.get("hash")))) {
            return null;
        }
        return records.find("users", "uid", session.get("uid"));
    }

    /** The user as the app sees it: without password, with his avatar and the count of his album. */
    public Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(user);
        copy.remove("password");
        copy.remove("id");
        copy.put("avatarUrl", avatar(user));
        copy.put("photoCount", AlbumEndpoints.album(records, user.get("uid")).size());
        return copy;
    }

    /** The user's avatar link; the default avatar's for a user who has none. */
    public String avatar(Map<String, Object> user) {
        String url = Records.text(user.get("avatarUrl"));
        return url.length() > 0 ? url : "http://" + address() + FileEndpoints.DEFAULT_AVATAR;
    }

    private static String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // a stored file's link is routed by its folder: the file's bytes, or 404
            boolean file = !routes.containsKey(path);
            Endpoint endpoint = routes.get(file ? path.substring(0, path.lastIndexOf('/') + 1) : path);
            if (endpoint == null) {
                respond(ex, 404, "not found");
                return;
            }
            Call call = Call.read(this, ex);
            String body;
            try {
                Object data = endpoint.handle(call);
                if (file) {
                    respond(ex, 200, "application/octet-stream", (byte[]) data);
                    return;
                }
                body = envelope(1, SUCCESS, data);
            } catch (ApiError e) {
                if (file) {
                    respond(ex, 404, e.getMessage());
                    return;
                }
                body = envelope(e.code, e.getMessage(), e.data);
            }
            respond(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(ex, 500, "server error");
        } finally {
            ex.close();
        }
    }

    /** retcode first, no space after the brace: BaseRequest.parseResponse looks for {"retcode" */
    static String envelope(int code, String mean, Object data) {
        return "{\"retcode\":" + code + ",\"retmean\":" + gson.toJson(mean)
                + ",\"data\":" + (data == null ? "{}" : gson.toJson(data)) + "}";
    }

    private static void respond(HttpExchange ex, int status, String body) throws IOException {
        respond(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("stub server: http://" + server.address() + " push port " + server.pushPort()
                + " (run the app with -Dalnolor.server=" + server.address() + ")");
    }
}

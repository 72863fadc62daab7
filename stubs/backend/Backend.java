// Stand-in for the app's backend server, written for runs and tests on this machine.
// It is not the product's server: an HTTP server on 127.0.0.1 with an in-memory store that
// serves the endpoints of app/api/*.kt, plus a socket.io server for project_updates and
// punch_updates.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start with {@code java stubs.backend.Backend [port] [socketPort]} (defaults 8089 and port+1,
 * or the system properties backend.port and backend.socketPort), or in-process with
 * {@link #start(int)} and {@link #stop()}.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String COOKIE = "_solrolio_token";

    private static volatile boolean paid;

    /** Billing state for every company; the stand-in itself never sets it. For test code only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    static boolean isPaid() {
        return paid;
    }

    private static volatile String lapsed;

    /**
     * For test code only: every company's subscription has lapsed with this Stripe status
     * ("canceled", "unpaid"), or none when null. Nothing is paid by it.
     */
    public static void setLapsed(String status) {
        lapsed = status;
    }

    static String lapsedStatus() {
        return lapsed;
    }

    /** A failed request: the status and the message sent back in {"success":false,"message":...}, with any extra fields. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonObject extra;

        Fail(int status, String message) {
            this(status, message, null);
        }

        Fail(int status, String message, JsonObject extra) {
            super(message);
            this.status = status;
            this.extra = extra;
        }
    }

    /** One parsed request. */
    static final class Req {
        String method;
        String path;
        String param; // the rest of the path for routes registered with a trailing "/"
        final Map<String, List<String>> query = new LinkedHashMap<>();
        byte[] body = new byte[0];
        String token;
        JsonObject user; // set for authenticated routes
        private JsonObject json;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        String need(String name) {
            String value = q(name);
            if (value == null || value.isEmpty()) throw new Fail(400, "Missing query parameter " + name);
            return value;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "Body is not JSON");
                }
            }
            return json;
        }
    }

    /** A response: status, body and the cookie to set, if any. */
    static final class Res {
        final int status;
        final byte[] body;
        final String type;
        String setCookie;

        Res(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Res json(Object value) {
            JsonElement tree = value instanceof JsonElement e ? e : GSON.toJsonTree(value);
            return new Res(200, GSON.toJson(tree).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        static Res empty() {
            return new Res(200, new byte[0], "application/json");
        }
    }

    interface Handler {
        Res handle(Req req);
    }

    final Model model;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> publicRoutes = new ArrayList<>();
    private final HttpServer http;
    private final SocketEvents socket;
    public final int port;
    public final int socketPort;

    private Backend(int port, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.port = port == 0 ? freePort() : port;
        this.socketPort = socketPort == 0 ? freePort() : socketPort;
        this.model = new Model("http://127.0.0.1:" + this.port);
        new Api(model).register(routes, publicRoutes);
        socket = new SocketEvents(this.socketPort, this::companyOfToken);
        model.events = socket;
        http = HttpServer.create(new InetSocketAddress(loopback, this.port), 50);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[backend stand-in] HTTP on " + baseUrl() + ", socket.io on " + socketUrl());
        System.out.println("[backend stand-in] RSA public key for phone numbers: " + rsaPublicKey());
    }

    /** Starts the stand-in on 127.0.0.1:port, socket.io on port+1 (both free ports when port is 0). */
    public static Backend start(int port) throws IOException {
        return new Backend(port, port == 0 ? 0 : port + 1);
    }

    public static Backend start(int port, int socketPort) throws IOException {
        return new Backend(port, socketPort);
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    /** The base URL for Retrofit, ending in "/". */
    /** For test code and runs: an employee of the QuickBooks account of the company of the user with this phone. */
    public void addQuickBooksEmployee(String phone, String fullName) {
        synchronized (model) {
            String company = Model.s(model.userByPhone(phone), "company");
            model.quickBooksEmployees.computeIfAbsent(company, k -> new ArrayList<>()).add(Model.o("id", model.id(), "fullName", fullName));
        }
    }

    /** For test code and runs: a project of the CompanyCam account of the company of the user with this phone; its id. */
    public String addCompanyCamProject(String phone, String name) {
        return addCompanyCamProject(phone, name, null, null);
    }

    /** The same, at [address] in [state]. */
    public String addCompanyCamProject(String phone, String name, String address, String state) {
        synchronized (model) {
            String company = Model.s(model.userByPhone(phone), "company");
            String id = model.id();
            model.companyCamProjects.computeIfAbsent(company, k -> new ArrayList<>()).add(Model.o("id", id, "name", name,
                    "address", address, "state", state, "createdAt", java.time.Instant.now().getEpochSecond()));
            return id;
        }
    }

    /** For test code and runs: a photo that [creator] took in the CompanyCam project [projectId]; its id. */
    public String addCompanyCamPhoto(String projectId, String creator) {
        synchronized (model) {
            String id = model.id();
            model.companyCamPhotos.put(id, Model.o("id", id, "projectId", projectId, "status", "active", "creator", creator,
                    "createdAt", java.time.Instant.now().getEpochSecond(), "description", null));
            return id;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    /**
     * The X.509 RSA public key (Base64) whose OAEP ciphertexts this stand-in decrypts, for the
     * phone numbers the app encrypts with CryptoUtils.encryptRsa.
     */
    public String rsaPublicKey() {
        return model.publicKey();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        String socketDefault = String.valueOf(port + 1);
        int socketPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("backend.socketPort", socketDefault));
        Backend backend = start(port, socketPort);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private String companyOfToken(String token) {
        synchronized (model) {
            JsonObject user = model.userOfToken(token);
            return user == null ? null : Model.s(user, "company");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            synchronized (model) {
                res = dispatch(req);
            }
        } catch (Fail f) {
            res = error(f.status, f.getMessage(), f.extra);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = error(500, "Server error: " + e);
        }
        if (res.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", res.setCookie);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    static Res error(int status, String message) {
        return error(status, message, null);
    }

    static Res error(int status, String message, JsonObject extra) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("message", message);
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) body.add(e.getKey(), e.getValue());
        return new Res(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        req.path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                req.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        // The client adds one "Cookie: _solrolio_token=..." header per request (AuthTokenInterceptor).
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            String found = cookieValue(header);
            if (found != null) req.token = found;
        }
        return req;
    }

    static String cookieValue(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private Res dispatch(Req req) {
        String key = req.method + " " + req.path;
        Handler handler = routes.get(key);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String route = e.getKey();
                if (route.endsWith("/") && key.startsWith(route) && key.length() > route.length()) {
                    key = route;
                    handler = e.getValue();
                    req.param = decode(req.path.substring(route.length() - req.method.length() - 1));
                    break;
                }
            }
        }
        if (handler == null) throw new Fail(404, "No such endpoint: " + req.method + " " + req.path);
        if (!publicRoutes.contains(key)) {
            req.user = model.userOfToken(req.token);
            if (req.user == null) throw new Fail(401, "Not logged in");
        }
        return handler.handle(req);
    }
}

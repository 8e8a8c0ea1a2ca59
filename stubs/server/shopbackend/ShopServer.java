// Stands in for the shop's backend (www.server.example, www.shop.example, www.shop-api.example and the
// other example hosts). A small HTTP server, started in-process, that the app reaches unchanged through
// the JVM properties http.proxyHost / http.proxyPort: requests arrive as proxy requests and are routed
// by path only. Data is kept in memory, seeded from seed.json beside this file; every answer is the
// envelope {"result":{"code":..,"message":..},"data":..} that NewCommAsyncTask and the presenters read.
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ShopServer {

    /** One endpoint: the answer (an envelope from ok/fail/paged) to a request. */
    public interface Endpoint {
        JsonObject answer(Req r) throws Exception;
    }

    /** A request as the endpoints see it. */
    public static final class Req {
        public final String path;
        public final Map<String, String> headers;
        public final byte[] raw;
        /** The JSON body (the app sends it with single quotes too); empty when there is none. */
        public final JsonObject body;
        /** User code of the session, null when not logged in. */
        public final String user;

        Req(String path, Map<String, String> headers, byte[] raw, String user) {
            this.path = path;
            this.headers = headers;
            this.raw = raw;
            this.user = user;
            JsonObject b = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) b = e.getAsJsonObject();
            } catch (Exception ignored) {
                // multipart or empty body
            }
            body = b;
        }

        /** body.data as an object (empty when missing or not an object). */
        public JsonObject data() {
            JsonElement d = body.get("data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }

        /** A string of body.data ("" when missing). */
        public String str(String key) {
            return ShopServer.str(data(), key);
        }
    }

    private final ServerSocket socket;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    /** Session id -> user code ("" while nobody is logged in on it). */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Phone -> last verification code sent to it. */
    private final Map<String, String> vcodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final java.util.Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private int seq = 1000;
    /** The store: named tables (JSON arrays of rows), seeded from seed.json. */
    public final JsonObject db;

    private ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Areas: one line each.
        new CommonApi(this);
        new MicroApi(this);
        new SupplierApi(this);
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "shop-server");
        t.setDaemon(true);
        t.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ShopServer start() {
        try {
            return new ShopServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ShopServer proxy;

    /**
     * Starts a server with fresh data and makes it the HTTP proxy of this JVM, so the app's URLs
     * reach it; the previous one stops, so no pooled connection reaches old data.
     */
    public static synchronized ShopServer startAsProxy() {
        if (proxy != null) proxy.stop();
        ShopServer s = proxy = start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Stops listening and drops the open connections, so that no pooled client connection outlives the server. */
    public void stop() {
        try {
            socket.close();
            for (Socket c : connections) c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ---- routing -------------------------------------------------------------------------------

    /** An endpoint that needs a logged-in session (else code "-100"). */
    public void on(String path, Endpoint e) {
        routes.put(path, e);
    }

    /** An endpoint that answers without a session too. */
    public void open(String path, Endpoint e) {
        routes.put(path, e);
        open.put(path, true);
    }

    // ---- envelope ------------------------------------------------------------------------------

    public static JsonObject ok(JsonElement data) {
        JsonObject o = envelope("1", "");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = envelope("0", message);
        o.add("data", new JsonObject());
        return o;
    }

    private static JsonObject envelope(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** One page of rows as {"data":{key:[...]},"page":{...}}, by body.page (pageNo from 1). */
    public static JsonObject paged(Req r, List<JsonObject> rows, String key) {
        JsonObject page = r.body.has("page") && r.body.get("page").isJsonObject()
                ? r.body.getAsJsonObject("page") : new JsonObject();
        int no = Math.max(1, num(str(page, "pageNo"), 1));
        int size = Math.max(1, num(str(page, "pageSize"), 10));
        JsonArray slice = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) slice.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add(key, slice);
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", String.valueOf(no));
        p.addProperty("pageSize", String.valueOf(size));
        p.addProperty("totalRecord", String.valueOf(rows.size()));
        p.addProperty("totalPage", String.valueOf((rows.size() + size - 1) / size));
        JsonObject o = ok(data);
        o.add("page", p);
        return o;
    }

    // ---- store ---------------------------------------------------------------------------------

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** Rows of a table whose key equals value (all rows when key is null). */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) l.add(e.getAsJsonObject());
        }
        return l;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose key equals value; whether there were any. */
    public boolean remove(String table, String key, String value) {
        JsonArray t = table(table);
        boolean any = false;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (str(t.get(i).getAsJsonObject(), key).equals(value)) {
                t.remove(i);
                any = true;
            }
        }
        return any;
    }

    /** Copies the non-null values of from into into. */
    public static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** A copy of row with only the given keys. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k)) o.add(k, row.get(k).deepCopy());
        return o;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** A price or amount in yuan, as the app sends and shows it (0 when empty or not a number). */
    public static BigDecimal money(String yuan) {
        try {
            return new BigDecimal(yuan.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** A price or amount as the app shows it: yuan with two decimals. */
    public static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** Makes and keeps a 6-digit code for the phone (the SMS itself is not sent). */
    public String sendVcode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        vcodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone ("" when none). */
    public String vcode(String phone) {
        String c = vcodes.get(phone);
        return c == null ? "" : c;
    }

    /** Binds the user to the session of the request. */
    public void login(Req r, String userCode) {
        sessions.put(sessionOf(r), userCode);
    }

    public void logout(Req r) {
        sessions.remove(sessionOf(r));
    }

    /** Keeps an uploaded file; answers the URL under which it is served. */
    public String saveFile(String name, byte[] bytes) {
        String path = "/files/" + nextId("F") + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return "http://www.shop.example" + path;
    }

    /** Stores the file part of a multipart request (OKHttpUtil.uploadImg); its URL, or null. */
    public String saveUpload(Req r) {
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
            String content = part.substring(head + 4, part.length() - 2);
            return saveFile(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private static String sessionOf(Req r) {
        String c = r.headers.getOrDefault("cookie", "");
        int i = c.indexOf("JSESSIONID=");
        if (i < 0) return "";
        String v = c.substring(i + "JSESSIONID=".length());
        int end = v.indexOf(';');
        return (end < 0 ? v : v.substring(0, end)).trim();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                connections.add(s);
                Thread t = new Thread(() -> serve(s), "shop-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] parts = line.split(" ");
                Map<String, String> headers = new TreeMap<>();
                for (String h; !(h = readLine(in)).isEmpty(); ) {
                    int i = h.indexOf(':');
                    if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
                }
                byte[] raw = in.readNBytes(num(headers.getOrDefault("content-length", "0"), 0));
                respond(parts[0], URI.create(parts[1]).getPath(), headers, raw, out);
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (Exception ignored) {
            // connection dropped
        }
    }

    private void respond(String method, String path, Map<String, String> headers, byte[] raw, OutputStream out)
            throws IOException {
        if ("GET".equals(method) && files.containsKey(path)) {
            write(out, 200, "application/octet-stream", null, files.get(path));
            return;
        }
        Req probe = new Req(path, headers, new byte[0], null);
        String sid = sessionOf(probe);
        String newSid = null;
        if (!sessions.containsKey(sid)) {
            // Like a servlet container: a request without a known session gets a new one.
            sid = UUID.randomUUID().toString().replace("-", "");
            newSid = sid;
            sessions.put(sid, "");
            headers.put("cookie", "JSESSIONID=" + sid);
        }
        String user = sessions.get(sid);
        Req r = new Req(path, headers, raw, user.isEmpty() ? null : user);
        Endpoint e = routes.get(path);
        JsonObject answer;
        if (e == null) {
            write(out, 404, "text/plain", newSid, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (r.user == null && !open.containsKey(path)) {
            answer = envelope("-100", "登录已失效,请重新登录");
            answer.add("data", JsonNull.INSTANCE);
        } else {
            try {
                synchronized (this) {
                    answer = e.answer(r);
                }
            } catch (Exception ex) {
                answer = fail("服务器异常:" + ex);
            }
        }
        write(out, 200, "application/json;charset=UTF-8", newSid, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The session goes out in the Set-Cookie header, which OKHttpUtil saves at login. */
    private static void write(OutputStream out, int code, String type, String sid, byte[] body) throws IOException {
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : " Not Found").append("\r\n");
        h.append("Content-Type: ").append(type).append("\r\n");
        if (sid != null) h.append("Set-Cookie: JSESSIONID=").append(sid).append("\r\n");
        // no keep-alive: OkHttp's shared pool would hand a later test's request to a server that it no longer proxies to
        h.append("Connection: close\r\n");
        h.append("Content-Length: ").append(body.length).append("\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }
}

/*
 * Stand-in for the merchant server behind http/Url.java. The real one is a server that commands other
 * machines (the campus laundry devices); this is a plain stand-in that lets the app run, not a rebuild.
 * It keeps its state in memory, seeded from seed.json at start, answers {"code","message","data"} in the
 * shapes the app's beans read, and commands no device. Tests and the start point the app at it with the
 * system property Url.IP = "http://127.0.0.1:<port>", and set RSA.publicKey to publicKey(). Run alone:
 * java backend.Backend [port] (default 9083).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Backend {

    /** One endpoint: returns the "data" of a success answer, or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with a non-zero code and a message. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is not the JSON envelope: the upload's URL as text, the update's file. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    public static final int RELOGIN = 100002;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static volatile Backend current;

    final State state;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private Backend(int port) throws IOException {
        state = new State();
        AccountApi.register(this);
        HomeApi.register(this);
        DeviceApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a fresh stand-in on 127.0.0.1 (port 0 = a free port), seeded anew. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        current = b;
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the Url.IP property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for the RSA.publicKey property: the public half of this process's key pair. */
    public static String publicKey() {
        return AccountApi.publicKey();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code generated for a phone by the last started stand-in (it sends no SMS). */
    public static String lastCode(String phone) {
        Backend b = current;
        return b == null ? null : b.state.codes.get(phone);
    }

    /** A signed-in session of a seeded user, for tests that begin behind the login. */
    public String session(int userId) {
        String token = state.token();
        state.tokens.put(token, userId);
        return token;
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 9083);
        System.out.println("backend stand-in on " + b.url() + ", RSA.publicKey " + publicKey());
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** A path that needs no token (the token, if any, is in the body). */
    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Req r = new Req(ex);
            // A path is served by its own handler, else by "/a/{id}/b" (the number kept as pathId),
            // else by "/a/*".
            String key = r.path;
            if (!routes.containsKey(key)) {
                key = r.path.replaceAll("/\\d+(?=/|$)", "/{id}");
                r.pathId = r.path.replaceAll("\\D*(\\d+)?.*", "$1");
            }
            if (!routes.containsKey(key)) {
                key = r.path.replaceAll("/[^/]*$", "/*");
            }
            Handler h = routes.get(key);
            synchronized (state) {
                if (h == null) {
                    throw new Fail(404, "接口不存在");
                }
                if (!open.contains(key)) {
                    r.token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                    Integer user = state.tokens.get(r.token);
                    if (user == null) {
                        throw new Fail(RELOGIN, "登录已失效，请重新登录");
                    }
                    r.user = user;
                }
                Object data = h.handle(r);
                answer = data instanceof Raw ? data : reply(0, "success", data);
            }
        } catch (Fail f) {
            answer = reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            answer = reply(500, "服务器错误：" + e, null);
        }
        boolean raw = answer instanceof Raw;
        byte[] out = raw ? ((Raw) answer).bytes : answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? ((Raw) answer).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    // ---- helpers shared by the handler classes ----

    static Fail fail(String message) {
        return new Fail(1, message);
    }

    /** {total, pageNum, pageSize, items} of one page; the page is "pageNum" or "page", 1-based. */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 20));
        int num = Math.max(1, r.num("pageNum", r.num("page", 1)));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.add("items", array(all.stream().skip((long) (num - 1) * size).limit(size).collect(Collectors.toList())));
        return o;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** Reads "yyyy-MM-dd[ HH:mm[:ss]]" with any whitespace between; null if it isn't a date. */
    static LocalDateTime time(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim().replaceAll("\\s+", " ");
        try {
            if (t.length() == 10) {
                return LocalDate.parse(t, DATE).atStartOfDay();
            }
            return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t.substring(0, Math.min(19, t.length())), DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether a record's time lies within the request's startTime..endTime (each optional). */
    static boolean within(String value, Req r) {
        LocalDateTime t = time(value);
        LocalDateTime from = time(r.str("startTime"));
        LocalDateTime to = time(r.str("endTime"));
        if (to != null && r.str("endTime").trim().length() == 10) {
            to = to.plusDays(1).minusSeconds(1);
        }
        return t != null && (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    /** One request: the JSON body's fields and the query's parameters, read alike. */
    public static final class Req {
        final String path;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        /** The content of a multipart request's first part (the upload's file). */
        final byte[] file;
        String pathId;
        String token;
        int user;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject b = new JsonObject();
            byte[] part = null;
            if (type == null || !type.startsWith("multipart")) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        b = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON (or "null"): no body fields
                }
            } else {
                byte[] all = ex.getRequestBody().readAllBytes();
                String text = new String(all, StandardCharsets.ISO_8859_1);
                String boundary = "\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                int from = text.indexOf("\r\n\r\n") + 4, to = text.indexOf(boundary, from);
                part = from < 4 || to < 0 ? null : Arrays.copyOfRange(all, from, to);
            }
            body = b;
            file = part;
        }

        /** Values are sent without URL-encoding: decode %XX where present, keep '+' as it is. */
        private static String decode(String s) {
            try {
                return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                return s;
            }
        }

        /** This stand-in's own address, as the app reached it. */
        String host() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host");
        }

        JsonElement get(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e;
            }
            String q = query.get(key);
            return q == null ? null : new JsonPrimitive(q);
        }

        /** A text value; absent, empty and "null" all read as null. */
        String str(String key) {
            JsonElement e = get(key);
            String s = e == null ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            return s == null || s.isEmpty() || s.equals("null") ? null : s;
        }

        String str(String key, String def) {
            String s = str(key);
            return s == null ? def : s;
        }

        String need(String key, String message) {
            String s = str(key);
            if (s == null) {
                throw fail(message);
            }
            return s;
        }

        Integer num(String key) {
            String s = str(key);
            try {
                return s == null ? null : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int num(String key, int def) {
            Integer n = num(key);
            return n == null ? def : n;
        }

        /** The first of the keys that is present, as a number. */
        Integer num(String... keys) {
            for (String k : keys) {
                if (num(k) != null) {
                    return num(k);
                }
            }
            return null;
        }

        /** A list of ids: a JSON array of numbers or texts, or a comma-separated text. */
        List<Integer> ids(String key) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = get(key);
            if (e == null || e.isJsonNull()) {
                return out;
            }
            List<String> parts = new ArrayList<>();
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : ""));
            } else {
                parts.addAll(List.of(e.getAsString().split(",")));
            }
            for (String p : parts) {
                try {
                    out.add((int) Double.parseDouble(p.trim()));
                } catch (NumberFormatException ignored) {
                    // skip what is not a number
                }
            }
            return out;
        }
    }
}

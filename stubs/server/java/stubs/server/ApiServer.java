/*
 * GET media/<name> gets a generated one-colour PNG or a one-second tone WAV; any other request has
 * its JSON body parsed and goes, under a lock on this ApiServer, to route, which picks the handler
 * by method plus path and the user by the token header. Replies carry code and msg plus a result
 * value or a list array; an unknown route gets 404 and any RuntimeException 400. Items go out as
 * deep copies with the caller's star, their counters adding live views and stars to the
 * catalogue's. Paged lists read top-level pageNum and pageSize, defaulting to 1 and 10.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's remote REST backend (the server behind service/ApiService). It serves
 * the same paths on 127.0.0.1 only, keeps users, tokens, stars, history, feedback, shares and
 * orders in memory and reads its catalogue from stubs/server/catalogue.json on the classpath.
 * It is also the billing stand-in: orders stay unpaid unless a test calls markOrderPaid.
 */
public class ApiServer {

    private static final String OK = "0", FAIL = "1", NO_LOGIN = "401";

    private final HttpServer server;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> courses = new HashMap<>();
    private final Map<String, JsonObject> tags = new HashMap<>();
    private final Map<String, JsonObject> levels = new LinkedHashMap<>();
    private final JsonArray mottos;
    private final JsonObject app;
    /** Users by login key: "0:" + account, or login type + ":" + union id / device uuid. */
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private int seq;

    private static class User {
        String id, password, level = "0";
        long due;
        /** resId to star state (1 starred, 2 unstarred), in order of the last change. */
        final Map<String, Integer> stars = new LinkedHashMap<>();
        /** resId to learning seconds, in order of the last visit. */
        final Map<String, Integer> history = new LinkedHashMap<>();
    }

    private static class Order {
        String id, levelId, payType, state = "0";
        User user;
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + port() + "/";
        InputStream in = ApiServer.class.getResourceAsStream("/stubs/server/catalogue.json");
        if (in == null) {
            throw new IOException("stubs/server/catalogue.json is not on the classpath");
        }
        JsonObject data = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)
                .replace("{base}", base)).getAsJsonObject();
        index(data, "items", items);
        index(data, "courses", courses);
        index(data, "tags", tags);
        index(data, "memberLevels", levels);
        mottos = data.getAsJsonArray("mottos");
        app = data.getAsJsonObject("app");
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    /** Test hook: the payment of an order, which no HTTP route can make. */
    public synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if ("1".equals(o.state)) {
            return;
        }
        o.state = "1";
        JsonObject level = levels.get(o.levelId);
        User u = o.user;
        if (Integer.parseInt(level.get("level").getAsString()) > Integer.parseInt(u.level)) {
            u.level = level.get("level").getAsString();
        }
        u.due = Math.max(u.due, System.currentTimeMillis()) + level.get("days").getAsLong() * 86400000L;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (p.length == 2 && "media".equals(p[0]) && "GET".equals(ex.getRequestMethod())) {
                media(ex, p[1]);
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            JsonObject out;
            synchronized (this) {
                out = route(ex.getRequestMethod(), p, body, ex.getRequestHeaders().getFirst("token"));
            }
            if (out == null) {
                sendJson(ex, 404, fail("404", "no such path: " + ex.getRequestURI().getPath()));
            } else {
                sendJson(ex, 200, out);
            }
        } catch (RuntimeException e) {
            sendJson(ex, 400, fail("400", "bad request: " + e));
        }
    }

    private JsonObject route(String method, String[] p, JsonObject body, String token) {
        JsonObject param = body.has("param") && body.get("param").isJsonObject()
                ? body.getAsJsonObject("param") : new JsonObject();
        User u = token == null ? null : tokens.get(token);
        switch (method + " " + String.join("/", p)) {
            case "POST user/register":
                return register(param);
            case "POST user/login":
                return login(param);
            case "GET user/me":
                return u == null ? noLogin() : me(u);
            case "GET user/logout":
                if (u == null) {
                    return noLogin();
                }
                tokens.remove(token);
                return ok();
            case "POST res-ext/list":
                return page(body, ofType(str(param, "type")), u);
            case "POST res-ext/top-list":
                return topList(body, param, u);
            case "POST res-ext/star-list":
                return u == null ? noLogin() : page(body, starred(u, str(param, "resType")), u);
            case "POST res-ext/history-list":
                return u == null ? noLogin() : historyList(body, u);
            case "POST course/list":
                return nodes(param, u);
            case "POST tag-res/list":
                return tagRes(body, param, u);
            case "GET motto/daily":
                return result(ok(), mottos.get(LocalDate.now().getDayOfYear() % mottos.size()).getAsString());
            case "POST star":
                return u == null ? noLogin() : star(u, str(param, "courseId"), str(param, "starType"));
            case "POST history":
                return u == null ? noLogin() : learn(u, str(param, "courseId"), param);
            case "POST app-v/check":
                return versionCheck(str(param, "versionName"));
            case "POST feedback":
                return feedback(param, u);
            case "POST share":
                return share(param, u);
            case "GET member-level/list":
                return list(ok(), levels.values());
            case "POST order":
                return u == null ? noLogin() : addOrder(param, u);
            default:
                break;
        }
        if (p.length == 2 && "GET".equals(method) && "res-ext".equals(p[0])) {
            return resource(p[1], u);
        }
        if (p.length == 2 && "GET".equals(method) && "course-ext".equals(p[0])) {
            JsonObject c = courses.get(p[1]);
            return c == null ? fail(FAIL, "no such course") : result(ok(), c);
        }
        if (p.length == 2 && "GET".equals(method) && "order".equals(p[0])) {
            return u == null ? noLogin() : queryOrder(p[1], u);
        }
        if (p.length == 3 && "POST".equals(method) && "res".equals(p[0])) {
            return u == null ? noLogin() : star(u, p[1], p[2]);
        }
        return null;
    }

    // ---- users

    private JsonObject register(JsonObject param) {
        String account = str(param, "account"), password = str(param, "password");
        if (account.trim().isEmpty() || password.isEmpty()) {
            return fail(FAIL, "account and password are required");
        }
        if (users.containsKey("0:" + account)) {
            return fail(FAIL, "account already exists");
        }
        User u = newUser("0:" + account);
        u.password = password;
        return result(ok(), newToken(u));
    }

    private JsonObject login(JsonObject param) {
        int type = param.has("type") ? param.get("type").getAsInt() : -1;
        if (type == 0) {
            User u = users.get("0:" + str(param, "account"));
            if (u == null || !u.password.equals(str(param, "password"))) {
                return fail(FAIL, "wrong account or password");
            }
            return result(ok(), newToken(u));
        }
        if (type != 2 && type != 3 && type != 4) {
            return fail(FAIL, "unknown login type " + type);
        }
        String union = str(param, "unionInfo");
        if (union.isEmpty()) {
            return fail(FAIL, "unionInfo is required");
        }
        User u = users.get(type + ":" + union);
        return result(ok(), newToken(u != null ? u : newUser(type + ":" + union)));
    }

    private User newUser(String key) {
        User u = new User();
        u.id = String.valueOf(1001 + users.size());
        users.put(key, u);
        return u;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private JsonObject me(User u) {
        JsonObject r = new JsonObject();
        r.addProperty("id", u.id);
        r.addProperty("level", u.level);
        r.addProperty("dueTime", u.due == 0 ? "" : timeFormat.format(u.due));
        return result(ok(), r);
    }

    private boolean member(User u) {
        return u != null && !"0".equals(u.level) && u.due > System.currentTimeMillis();
    }

    // ---- catalogue

    private List<JsonObject> ofType(String type) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (type.isEmpty() || type.equals(str(item, "type"))) {
                all.add(item);
            }
        }
        return all;
    }

    /** A catalogue item as the caller sees it: with its star and the live counters. */
    private JsonObject view(JsonObject item, User u) {
        String id = str(item, "id");
        int starrers = 0;
        for (User other : users.values()) {
            starrers += star(other, id) == 1 ? 1 : 0;
        }
        JsonObject o = item.deepCopy();
        o.addProperty("star", star(u, id));
        o.addProperty("viewTimes", viewTimes(item));
        o.addProperty("starTimes", item.get("starTimes").getAsInt() + starrers);
        return o;
    }

    private int viewTimes(JsonObject item) {
        Integer n = views.get(str(item, "id"));
        return item.get("viewTimes").getAsInt() + (n == null ? 0 : n);
    }

    private static int star(User u, String id) {
        Integer s = u == null ? null : u.stars.get(id);
        return s == null ? 0 : s;
    }

    private JsonObject page(JsonObject body, List<JsonObject> all, User u) {
        int num = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 10;
        List<JsonObject> out = new ArrayList<>();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            out.add(view(all.get(i), u));
        }
        return list(ok(), out);
    }

    private JsonObject topList(JsonObject body, JsonObject param, User u) {
        List<JsonObject> all = ofType(str(param, "resType"));
        all.sort((a, b) -> viewTimes(b) - viewTimes(a));
        return page(body, all, u);
    }

    private JsonObject resource(String id, User u) {
        JsonObject item = items.get(id);
        if (item == null) {
            return fail(FAIL, "no such resource");
        }
        views.put(id, views.containsKey(id) ? views.get(id) + 1 : 1);
        if (u != null) {
            Integer spent = u.history.remove(id);
            u.history.put(id, spent == null ? 0 : spent);
        }
        return result(ok(), view(item, u));
    }

    private JsonObject nodes(JsonObject param, User u) {
        String parentId = str(param, "parentId");
        if (!courses.containsKey(parentId)) {
            return fail(FAIL, "no such course");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (parentId.equals(str(item, "parentId"))) {
                JsonObject node = view(item, u);
                boolean vip = item.has("vip") && item.get("vip").getAsBoolean();
                node.addProperty("locked", vip && !member(u) ? 1 : 0);
                out.add(node);
            }
        }
        return list(ok(), out);
    }

    private JsonObject tagRes(JsonObject body, JsonObject param, User u) {
        JsonObject tag = tags.get(str(param, "tagId"));
        if (tag == null) {
            return fail(FAIL, "no such tag");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement id : tag.getAsJsonArray("resIds")) {
            all.add(items.get(id.getAsString()));
        }
        return page(body, all, u);
    }

    // ---- stars and history

    private JsonObject star(User u, String resId, String starType) {
        if (!items.containsKey(resId)) {
            return fail(FAIL, "no such resource");
        }
        if (!"1".equals(starType) && !"2".equals(starType)) {
            return fail(FAIL, "starType must be 1 or 2");
        }
        u.stars.remove(resId);
        u.stars.put(resId, Integer.parseInt(starType));
        return ok();
    }

    private List<JsonObject> starred(User u, String resType) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : u.stars.entrySet()) {
            JsonObject item = items.get(e.getKey());
            if (e.getValue() == 1 && (resType.isEmpty() || resType.equals(str(item, "type")))) {
                all.add(item);
            }
        }
        Collections.reverse(all);
        return all;
    }

    private JsonObject learn(User u, String resId, JsonObject param) {
        if (!items.containsKey(resId)) {
            return fail(FAIL, "no such resource");
        }
        int cost = param.has("costTime") ? param.get("costTime").getAsInt() : 0;
        if (cost < 0) {
            return fail(FAIL, "costTime must not be negative");
        }
        Integer spent = u.history.remove(resId);
        u.history.put(resId, (spent == null ? 0 : spent) + cost);
        return ok();
    }

    private JsonObject historyList(JsonObject body, User u) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : u.history.entrySet()) {
            JsonObject item = items.get(e.getKey()).deepCopy();
            item.addProperty("costTime", e.getValue());
            all.add(item);
        }
        Collections.reverse(all);
        return page(body, all, u);
    }

    // ---- settings

    private JsonObject versionCheck(String versionName) {
        JsonObject updateV = new JsonObject();
        updateV.addProperty("url", older(versionName, str(app, "versionName")) ? str(app, "url") : "");
        JsonObject r = new JsonObject();
        r.addProperty("appConfig", app.get("appConfig").toString());
        r.add("updateV", updateV);
        r.addProperty("vRemark", str(app, "vRemark"));
        r.addProperty("vType", str(app, "vType"));
        return result(ok(), r);
    }

    private static boolean older(String version, String latest) {
        String[] a = version.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JsonObject feedback(JsonObject param, User u) {
        String content = str(param, "content").trim();
        if (content.isEmpty()) {
            return fail(FAIL, "content is required");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(++seq));
        f.addProperty("userId", u == null ? "" : u.id);
        f.addProperty("content", content);
        f.addProperty("time", timeFormat.format(System.currentTimeMillis()));
        feedback.add(f);
        return ok();
    }

    private JsonObject share(JsonObject param, User u) {
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(++seq));
        s.addProperty("resId", str(param, "id"));
        s.addProperty("userId", u == null ? "" : u.id);
        s.addProperty("time", timeFormat.format(System.currentTimeMillis()));
        shares.add(s);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject each : shares) {
            if (str(each, "userId").equals(str(s, "userId"))) {
                mine.add(each);
            }
        }
        return list(ok(), mine);
    }

    // ---- VIP

    private JsonObject addOrder(JsonObject param, User u) {
        String levelId = str(param, "levelId");
        if (!levels.containsKey(levelId)) {
            return fail(FAIL, "no such member level");
        }
        Order o = new Order();
        o.id = "O" + (100000 + ++seq);
        o.levelId = levelId;
        o.payType = str(param, "payType");
        o.user = u;
        orders.put(o.id, o);
        return result(ok(), o.id);
    }

    private JsonObject queryOrder(String id, User u) {
        Order o = orders.get(id);
        if (o == null || o.user != u) {
            return fail(FAIL, "no such order");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", o.id);
        r.addProperty("levelId", o.levelId);
        r.addProperty("payType", o.payType);
        r.addProperty("state", o.state);
        return result(ok(), r);
    }

    // ---- media

    private void media(HttpExchange ex, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.8f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (name.endsWith(".wav")) {
            int rate = 8000, samples = rate; // one second, 8-bit mono, 440 Hz
            ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                    .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                    .putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
            for (int i = 0; i < samples; i++) {
                b.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / rate)));
            }
            send(ex, 200, "audio/wav", b.array());
        } else {
            sendJson(ex, 404, fail("404", "no such media: " + name));
        }
    }

    // ---- JSON and HTTP helpers

    private static void index(JsonObject data, String key, Map<String, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject ok() {
        return fail(OK, "ok");
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject noLogin() {
        return fail(NO_LOGIN, "not logged in");
    }

    private static JsonObject result(JsonObject response, Object result) {
        if (result instanceof JsonElement) {
            response.add("result", (JsonElement) result);
        } else {
            response.addProperty("result", String.valueOf(result));
        }
        return response;
    }

    private static JsonObject list(JsonObject response, Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        response.add("list", a);
        return response;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

// Stand-in for the app's backend API server (tests and the start command only).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Small in-memory backend: state is seeded from a JSON file and changed only by requests. */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final State state;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with state loaded from the seed file. */
    public static BackendServer start(int port) {
        String seedPath = System.getProperty("backend.seed", "stubs/server/seed.json");
        JsonObject seed;
        try {
            seed = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seedPath, e);
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, new State(seed));
            http.createContext("/", server::exchange);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendServer listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    /** One parsed request: path without leading '/', merged query + body params, headers of interest. */
    record Req(String method, String path, Map<String, JsonElement> params, String token, String language) {
        String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A list param given as JSON array, JSON text, or a comma-separated string. */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(key);
            if (e != null && e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                if (s.startsWith("[")) {
                    try { e = JsonParser.parseString(s); } catch (RuntimeException ignored) { }
                }
                if (e.isJsonPrimitive()) {
                    for (String part : s.split(",")) if (!part.isBlank()) out.add(part.trim());
                    return out;
                }
            }
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
            return out;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            reply = handle(parse(ex));
        } catch (RuntimeException e) {
            reply = error(500, "server error: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Map<String, JsonElement> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.isEmpty()) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || body.startsWith("{")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) params.putAll(json.getAsJsonObject().asMap());
            } else {
                parseForm(body, params);
            }
        }
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        return new Req(ex.getRequestMethod(), path, params,
                ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("language"));
    }

    private static void parseForm(String raw, Map<String, JsonElement> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, new JsonPrimitive(v));
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    // ---- endpoints: one switch on the path, add cases here ----

    private synchronized Map<String, Object> handle(Req r) {
        switch (r.path()) {
            case "login/v1": {
                String uuId = r.str("uuId");
                if (uuId == null || uuId.isBlank()) return error(400, "uuId required");
                User u = state.login(uuId);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("accessToken", u.token);
                d.put("userId", u.id);
                d.put("newUser", u.newUser);
                return ok(d);
            }
            case "check/token": {
                String t = r.str("token");
                return ok(t != null && state.tokens.containsKey(t));
            }
            case "user/info": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", u.id);
                d.put("nickname", u.nickname);
                d.put("avatar", u.avatar);
                d.put("coins", u.coins);
                d.put("newUser", u.newUser);
                return ok(d);
            }
            case "app/config/new": {
                JsonObject config = state.seed.has("config") ? state.seed.getAsJsonObject("config") : new JsonObject();
                List<Map<String, Object>> out = new ArrayList<>();
                for (String key : r.list("keyMarks")) {
                    JsonElement v = config.get(key);
                    if (v == null || v.isJsonNull()) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("keyMark", key);
                    item.put("v", v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    out.add(item);
                }
                return ok(out);
            }
            // ---- Me tab and account (issue 8) ----
            case "tripartite/login": {
                String uuid = r.str("uuid");
                if (uuid == null || uuid.isBlank()) return error(400, "uuid required");
                // One user per Google id, apart from the device's guest user (its coins stay with it).
                User u = state.login("google:" + uuid);
                if (u.newUser) {
                    if (r.str("userName") != null) u.nickname = r.str("userName");
                    if (r.str("avatar") != null && !"null".equals(r.str("avatar"))) u.avatar = r.str("avatar");
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("accessToken", u.token);
                d.put("userId", u.id);
                d.put("newUser", u.newUser);
                return ok(d);
            }
            case "ellatia/user/point/record": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                return ok(me(state).recordPage(u.id, r.str("page"), r.str("size")));
            }
            case "ellatia/collect/list": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                return ok(me(state).collected(state, u.id));
            }
            case "ellatia/watch/history": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                return ok(me(state).history(state, u.id));
            }
            case "ellatia/collect": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                String id = r.str("ellatiaId");
                if (id == null) return error(400, "ellatiaId required");
                return ok(me(state).toggleCollect(u.id, (long) Double.parseDouble(id)));
            }
            default:
                return error(404, "not found: /" + r.path());
        }
    }

    // ---- Me tab and account (issue 8): coin records, collects, watch history ----

    private Me meState;

    private Me me(State state) {
        if (meState == null) meState = new Me(state.seed);
        return meState;
    }

    /** Per-user coin changes, collected dramas and watch history, seeded from "pointRecords", "collects", "watchHistory". */
    static final class Me {
        final Map<Long, List<Map<String, Object>>> records = new HashMap<>();
        final Map<Long, java.util.LinkedHashSet<Long>> collects = new HashMap<>();
        final Map<Long, LinkedHashMap<Long, Integer>> history = new HashMap<>();

        Me(JsonObject seed) {
            if (seed.has("pointRecords")) for (JsonElement e : seed.getAsJsonArray("pointRecords")) {
                JsonObject o = e.getAsJsonObject();
                record(o.get("userId").getAsLong(), o.get("description").getAsString(), o.get("changeValue").getAsInt(),
                        o.has("createTime") ? o.get("createTime").getAsLong() : System.currentTimeMillis());
            }
            if (seed.has("collects")) for (JsonElement e : seed.getAsJsonArray("collects")) {
                JsonObject o = e.getAsJsonObject();
                collects.computeIfAbsent(o.get("userId").getAsLong(), k -> new java.util.LinkedHashSet<>()).add(o.get("dramaId").getAsLong());
            }
            if (seed.has("watchHistory")) for (JsonElement e : seed.getAsJsonArray("watchHistory")) {
                JsonObject o = e.getAsJsonObject();
                watched(o.get("userId").getAsLong(), o.get("dramaId").getAsLong(), o.get("episode").getAsInt());
            }
        }

        /** One coin change of a user (other areas call this when they change coins). */
        void record(long userId, String description, int changeValue, long time) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("description", description);
            m.put("createTime", time);
            m.put("changeValue", changeValue);
            records.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
        }

        /** The episode a user last watched of a drama; the drama moves to the front of the history. */
        void watched(long userId, long dramaId, int episode) {
            LinkedHashMap<Long, Integer> h = history.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            h.remove(dramaId);
            h.put(dramaId, episode);
        }

        Map<String, Object> recordPage(long userId, String page, String size) {
            List<Map<String, Object>> all = new ArrayList<>(records.getOrDefault(userId, new ArrayList<>()));
            all.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            int p = page == null ? 1 : Math.max(1, (int) Double.parseDouble(page));
            int n = size == null ? 20 : Math.max(1, (int) Double.parseDouble(size));
            int from = Math.min(all.size(), (p - 1) * n), to = Math.min(all.size(), from + n);
            Map<String, Object> paginator = new LinkedHashMap<>();
            paginator.put("total", all.size());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("paginator", paginator);
            d.put("list", all.subList(from, to));
            return d;
        }

        boolean toggleCollect(long userId, long dramaId) {
            java.util.LinkedHashSet<Long> set = collects.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
            if (!set.remove(dramaId)) set.add(dramaId);
            return true;
        }

        List<Map<String, Object>> collected(State state, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<Long, Integer> h = history.getOrDefault(userId, new LinkedHashMap<>());
            for (long id : collects.getOrDefault(userId, new java.util.LinkedHashSet<>())) {
                Map<String, Object> d = drama(state, id, userId, h.getOrDefault(id, 1));
                if (d != null) out.add(d);
            }
            return out;
        }

        List<Map<String, Object>> history(State state, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map.Entry<Long, Integer>> h = new ArrayList<>(history.getOrDefault(userId, new LinkedHashMap<>()).entrySet());
            java.util.Collections.reverse(h);
            for (Map.Entry<Long, Integer> e : h) {
                Map<String, Object> d = drama(state, e.getKey(), userId, e.getValue());
                if (d != null) out.add(d);
            }
            return out;
        }

        /** The seed drama as the app's ShortPlayInfo, with the user's episode and collect flag. */
        private Map<String, Object> drama(State state, long id, long userId, int episode) {
            if (!state.seed.has("dramas")) return null;
            for (JsonElement e : state.seed.getAsJsonArray("dramas")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsLong() != id) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("total", o.get("totalEpisodes").getAsInt());
                d.put("id", id);
                d.put("current", episode);
                d.put("freeEpisodes", o.get("freeEpisodes").getAsInt());
                d.put("witchEpisodes", episode);
                d.put("ellatiaId", id);
                d.put("coverImage", State.text(o, "cover", ""));
                d.put("title", State.text(o, "title", ""));
                d.put("desc", State.text(o, "description", ""));
                d.put("categories", new ArrayList<>());
                d.put("progressState", 0);
                d.put("cost", o.has("unlockPrice") ? o.get("unlockPrice").getAsInt() : 0);
                d.put("collect", collects.getOrDefault(userId, new java.util.LinkedHashSet<>()).contains(id) ? 1 : 0);
                d.put("totalADUnlockCount", 0);
                d.put("currentADUnlockCount", 0);
                d.put("type", 0);
                d.put("language", "en");
                return d;
            }
            return null;
        }
    }

    // ---- state ----

    static final class User {
        long id;
        String uuId, nickname, avatar = "", token;
        long coins;
        boolean newUser;
    }

    static final class State {
        final JsonObject seed;
        final Map<Long, User> users = new LinkedHashMap<>();
        final Map<String, Long> userIdByUuId = new HashMap<>();
        final Map<String, Long> tokens = new HashMap<>();
        long nextId = 1;

        State(JsonObject seed) {
            this.seed = seed;
            JsonArray list = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                User u = new User();
                u.id = o.get("id").getAsLong();
                u.uuId = text(o, "uuId", "seed-" + u.id);
                u.token = text(o, "token", UUID.randomUUID().toString());
                u.nickname = text(o, "nickname", "Guest" + u.id);
                u.avatar = text(o, "avatar", "");
                u.coins = o.has("coins") ? o.get("coins").getAsLong() : 0;
                u.newUser = o.has("newUser") && o.get("newUser").getAsBoolean();
                put(u);
                nextId = Math.max(nextId, u.id + 1);
            }
        }

        private static String text(JsonObject o, String key, String dflt) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : dflt;
        }

        private void put(User u) {
            users.put(u.id, u);
            userIdByUuId.put(u.uuId, u.id);
            tokens.put(u.token, u.id);
        }

        /** New uuId: new user; known uuId: same user, no longer new. Always issues a fresh token. */
        User login(String uuId) {
            Long id = userIdByUuId.get(uuId);
            User u;
            if (id == null) {
                u = new User();
                u.id = nextId++;
                u.uuId = uuId;
                u.nickname = "Guest" + u.id;
                u.coins = seed.has("newUserCoins") ? seed.get("newUserCoins").getAsLong() : 0;
                u.newUser = true;
            } else {
                u = users.get(id);
                u.newUser = false;
            }
            u.token = UUID.randomUUID().toString();
            put(u);
            return u;
        }

        User userByToken(String token) {
            Long id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }
    }
}

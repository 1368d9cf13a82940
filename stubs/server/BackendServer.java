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
    private final Rewards rewards;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.rewards = new Rewards(state.seed);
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
            // ---- rewards (issue 7): points, sign-in, tasks, reward scenes ----
            case "ellatia/user/point": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("point", u.coins);
                return ok(d);
            }
            case "sign/rule":
                return ok(rewards.signRule());
            case "sign/info": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                return ok(rewards.signInfo(u));
            }
            case "user/sign": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                if (!rewards.sign(u)) return error(3001, "already signed in today");
                return ok(true);
            }
            case "ellatia/task/config": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                return ok(rewards.taskConfig(u));
            }
            case "ellatia/task/finish": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                String taskId = r.str("taskId");
                if (taskId == null) return error(400, "taskId required");
                Long point = rewards.finishTask(u, (long) Double.parseDouble(taskId));
                if (point == null) return error(3002, "task not finished or reward already received");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("point", point);
                return ok(d);
            }
            case "reward/info":
            case "reward/get": {
                User u = state.userByToken(r.token());
                if (u == null) return error(401, "token invalid");
                String scenes = r.str("scenes");
                if (scenes == null || !rewards.hasScene(scenes)) return error(400, "unknown scenes");
                if (r.path().equals("reward/get") && !rewards.takeScene(u, scenes)) return error(3003, "no reward times left");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("rewardTimes", rewards.sceneTimesLeft(u, scenes));
                d.put("point", rewards.scenePoint(scenes));
                return ok(d);
            }
            // ---- end of rewards ----
            default:
                return error(404, "not found: /" + r.path());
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

    // ---- rewards (issue 7): sign-in streak, task progress and claims, reward scenes per user ----

    /**
     * Rewards state. Seed "rewards": signCoins (7 days), tasks (taskId, taskType, content, rewardCoin,
     * triggerCondition, rewardTime, whetherDaily, kind: facebook|group|ad|unlock|episodes|dramas),
     * scenes (name -> {point, times per day}). Progress comes from {@link #watched} and {@link #unlocked},
     * which the watch and unlock endpoints call.
     */
    static final class Rewards {
        static final class Progress {
            String day = "";                                   // the day the daily counters belong to
            int streak;                                        // days signed in a row (1..7)
            String lastSign = "";                              // ISO date of the last sign-in
            final Map<Long, Integer> claims = new HashMap<>(); // taskId -> claims (today for daily tasks)
            final Map<Long, Integer> dailyClaims = new HashMap<>();
            final Map<String, Integer> sceneUses = new HashMap<>(); // scene -> uses today
            final java.util.Set<String> episodes = new java.util.HashSet<>();      // "dramaId:ep" watched to the end
            final java.util.Set<String> episodesToday = new java.util.HashSet<>();
            final java.util.Set<Long> dramas = new java.util.HashSet<>();          // dramas watched to the end
            int unlocks, unlocksToday;
        }

        final JsonObject cfg;
        final Map<Long, Progress> byUser = new HashMap<>();

        Rewards(JsonObject seed) {
            cfg = seed.has("rewards") ? seed.getAsJsonObject("rewards") : new JsonObject();
        }

        static String today() { return java.time.LocalDate.now().toString(); }

        Progress of(User u) {
            Progress p = byUser.computeIfAbsent(u.id, k -> new Progress());
            if (!p.day.equals(today())) {
                p.day = today();
                p.dailyClaims.clear();
                p.sceneUses.clear();
                p.episodesToday.clear();
                p.unlocksToday = 0;
            }
            return p;
        }

        /** An episode of a drama was watched to its end; dramaFinished when it was the last one. */
        void watched(User u, long dramaId, int episode, boolean dramaFinished) {
            Progress p = of(u);
            p.episodes.add(dramaId + ":" + episode);
            p.episodesToday.add(dramaId + ":" + episode);
            if (dramaFinished) p.dramas.add(dramaId);
        }

        /** An episode was unlocked. */
        void unlocked(User u) {
            Progress p = of(u);
            p.unlocks++;
            p.unlocksToday++;
        }

        List<Long> signCoins() {
            List<Long> out = new ArrayList<>();
            if (cfg.has("signCoins")) for (JsonElement e : cfg.getAsJsonArray("signCoins")) out.add(e.getAsLong());
            while (out.size() < 7) out.add(0L);
            return out.subList(0, 7);
        }

        List<Map<String, Object>> signRule() {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Long> coins = signCoins();
            for (int i = 0; i < coins.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("signKey", "day" + (i + 1));
                m.put("signValue", String.valueOf(coins.get(i)));
                out.add(m);
            }
            return out;
        }

        /** Streak still running today: signed today or yesterday, and the 7-day round not completed before today. */
        int liveStreak(Progress p) {
            String t = today();
            if (p.lastSign.equals(t)) return p.streak;
            if (p.lastSign.equals(java.time.LocalDate.now().minusDays(1).toString()) && p.streak < 7) return p.streak;
            return 0;
        }

        /** signDay: the day shown as today (the signed one, or the next to sign); signType 1 when today is signed. */
        Map<String, Object> signInfo(User u) {
            Progress p = of(u);
            boolean signedToday = p.lastSign.equals(today());
            int streak = liveStreak(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("signDay", signedToday ? streak : streak + 1);
            m.put("signType", signedToday ? 1 : 0);
            return m;
        }

        /** Signs today: adds that day's coins once; false if today is already signed. */
        boolean sign(User u) {
            Progress p = of(u);
            if (p.lastSign.equals(today())) return false;
            int day = liveStreak(p) + 1;
            u.coins += signCoins().get(day - 1);
            p.streak = day;
            p.lastSign = today();
            return true;
        }

        JsonArray tasks() {
            return cfg.has("tasks") ? cfg.getAsJsonArray("tasks") : new JsonArray();
        }

        static int num(JsonObject t, String key) {
            return t.has(key) ? t.get(key).getAsInt() : 0;
        }

        int claims(Progress p, JsonObject t) {
            long id = t.get("taskId").getAsLong();
            return (num(t, "whetherDaily") == 1 ? p.dailyClaims : p.claims).getOrDefault(id, 0);
        }

        /** Progress count of a task (ads: claims today). */
        int count(Progress p, JsonObject t) {
            boolean daily = num(t, "whetherDaily") == 1;
            switch (t.get("kind").getAsString()) {
                case "unlock": return daily ? p.unlocksToday : p.unlocks;
                case "episodes": return daily ? p.episodesToday.size() : p.episodes.size();
                case "dramas": return p.dramas.size();
                case "ad": return claims(p, t);
                default: return 0;
            }
        }

        /** 0 to do, 1 claimable, 2 received. */
        int status(Progress p, JsonObject t) {
            String kind = t.get("kind").getAsString();
            int claimed = claims(p, t);
            if (kind.equals("ad")) return claimed >= Math.max(1, num(t, "rewardTime")) ? 2 : 0;
            if (claimed > 0) return 2;
            if (kind.equals("facebook") || kind.equals("group")) return 0;
            return count(p, t) >= num(t, "triggerCondition") ? 1 : 0;
        }

        List<Map<String, Object>> taskConfig(User u) {
            Progress p = of(u);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : tasks()) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("taskId", t.get("taskId").getAsLong());
                m.put("whetherDaily", num(t, "whetherDaily"));
                m.put("rewardTime", num(t, "rewardTime"));
                m.put("rewardCoin", num(t, "rewardCoin"));
                m.put("completeCount", count(p, t));
                m.put("content", t.has("content") ? t.get("content").getAsString() : "");
                m.put("iconUrl", t.has("iconUrl") ? t.get("iconUrl").getAsString() : "");
                m.put("triggerCondition", num(t, "triggerCondition"));
                m.put("completeStatus", status(p, t));
                m.put("taskType", num(t, "taskType"));
                out.add(m);
            }
            return out;
        }

        /**
         * Claims a task: its coins once (an ad task once per watched ad, up to rewardTime a day);
         * null if unknown, not done yet or already received. Facebook login and joining the group
         * are done outside the app, so their claim is the completion.
         */
        Long finishTask(User u, long taskId) {
            Progress p = of(u);
            for (JsonElement e : tasks()) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("taskId").getAsLong() != taskId) continue;
                String kind = t.get("kind").getAsString();
                int st = status(p, t);
                if (st == 2 || (st == 0 && !kind.equals("ad") && !kind.equals("group") && !kind.equals("facebook"))) return null;
                (num(t, "whetherDaily") == 1 ? p.dailyClaims : p.claims).merge(taskId, 1, Integer::sum);
                long coins = num(t, "rewardCoin");
                u.coins += coins;
                return coins;
            }
            return null;
        }

        JsonObject scene(String name) {
            JsonObject s = cfg.has("scenes") ? cfg.getAsJsonObject("scenes") : new JsonObject();
            return s.has(name) ? s.getAsJsonObject(name) : null;
        }

        boolean hasScene(String name) { return scene(name) != null; }

        long scenePoint(String name) { return scene(name).get("point").getAsLong(); }

        int sceneTimesLeft(User u, String name) {
            return Math.max(0, num(scene(name), "times") - of(u).sceneUses.getOrDefault(name, 0));
        }

        /** Grants the scene's coins if a time is left today. */
        boolean takeScene(User u, String name) {
            if (sceneTimesLeft(u, name) <= 0) return false;
            of(u).sceneUses.merge(name, 1, Integer::sum);
            u.coins += scenePoint(name);
            return true;
        }
    }
}

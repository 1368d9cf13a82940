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
    private final Player player = new Player();
    private final Rewards rewards;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.player.stateRef = state;
        this.rewards = new Rewards(state.seed);
        this.player.collects = me(state).collects;
        this.player.me = me(state);
        this.rewards.me = me(state);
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

    // ---- HTTP plumbing ----

    /** One parsed request: path without leading '/', merged query + body params, headers of interest. */
    record Req(String path, Map<String, JsonElement> params, String token, String salt) {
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
        } catch (TokenInvalid e) {
            reply = error(401, "token invalid");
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
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (!body.isEmpty()) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/form-data")) {
                Feedback.parseMultipart(raw, type, params);
            } else if (type.contains("json") || body.startsWith("{")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) params.putAll(json.getAsJsonObject().asMap());
            } else {
                parseForm(body, params);
            }
        }
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        return new Req(path, params, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("Salt"));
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

    /** Thrown by {@link #user} when the request's token is missing or unknown; the reply is error(401, "token invalid"). */
    private static final class TokenInvalid extends RuntimeException {
        TokenInvalid() { super(null, null, false, false); }
    }

    /** The user the request's token belongs to (else the request ends with error(401, "token invalid")). */
    private User user(Req r) {
        User u = state.userByToken(r.token());
        if (u == null) throw new TokenInvalid();
        return u;
    }

    /** The id of the request's user, or 0 (no user) where the token is optional. */
    private long optionalUserId(Req r) {
        User u = state.userByToken(r.token());
        return u == null ? 0 : u.id;
    }

    /** The login reply: the user's new token, its id and whether it is new. */
    private static Map<String, Object> loginReply(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accessToken", u.token);
        d.put("userId", u.id);
        d.put("newUser", u.newUser);
        return ok(d);
    }

    /** One page of a list as {paginator:{total}, list}; page from 1, size 20 by default. */
    static Map<String, Object> paged(List<Map<String, Object>> all, String page, String size) {
        int p = page == null ? 1 : Math.max(1, (int) Double.parseDouble(page));
        int n = size == null ? 20 : Math.max(1, (int) Double.parseDouble(size));
        int from = Math.min(all.size(), (p - 1) * n);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("paginator", Map.of("total", all.size()));
        out.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + n))));
        return out;
    }

    /** The users an invite code has rewarded (a user's own code is "IV" + its id). */
    private final java.util.Set<Long> invited = new java.util.HashSet<>();

    /** Each repeat/click report as "userId:packageName:language", oldest first. */
    private final List<String> repeatClicks = new ArrayList<>();

    public synchronized List<String> repeatClicks() {
        return new ArrayList<>(repeatClicks);
    }

    // ---- endpoints: one switch on the path, add cases here ----

    private synchronized Map<String, Object> handle(Req r) {
        switch (r.path()) {
            case "login/v1": {
                String uuId = r.str("uuId");
                if (uuId == null || uuId.isBlank()) return error(400, "uuId required");
                return loginReply(state.login(uuId));
            }
            case "check/token": {
                String t = r.str("token");
                return ok(t != null && state.tokens.containsKey(t));
            }
            case "user/info": {
                User u = user(r);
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
                    JsonElement v = key.startsWith("dynamic_configuration") ? dynamicConfig(state) : config.get(key);
                    if (v == null || v.isJsonNull()) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("keyMark", key);
                    item.put("v", v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    out.add(item);
                }
                return ok(out);
            }
            // ---- invite: a code from another user's share rewards a new user once ----
            case "invite": {
                User u = user(r);
                String code = r.str("code");
                User inviter = code != null && code.matches("IV\\d+") ? state.users.get(Long.parseLong(code.substring(2))) : null;
                boolean rewarded = inviter != null && inviter.id != u.id && u.newUser && invited.add(u.id);
                long reward = rewarded && state.seed.has("config") && state.seed.getAsJsonObject("config").has("invitation")
                        ? state.seed.getAsJsonObject("config").get("invitation").getAsLong() : 0;
                me(state).change(u, reward, "Invitation reward");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("result", rewarded);
                d.put("point", reward);
                return ok(d);
            }
            // ---- push: repeat/click (the package-added report) ----
            case "repeat/click": {
                String pkg = r.str("packageName");
                if (pkg == null || pkg.isBlank()) return error(400, "packageName required");
                User u = state.userByToken(r.token());
                repeatClicks.add((u == null ? "guest" : String.valueOf(u.id)) + ":" + pkg + ":" + r.str("language"));
                return ok(true);
            }
            // ---- player area (drama detail, player server, shorts tab) ----
            case "ps/shortplay/detail":
            case "ps/play_auth_token/get":
                return player.playerApi(r, port());
            case "ellatia/info":
            case "ellatia/info/v1":
            case "ellatia/recomment":
            case "ellatia/get/category/recommend":
            case "ellatia/watch":
            case "ellatia/watch/finish":
            case "ellatia/collect":
            case "ellatia/check/and/unlock":
            case "ellatia/check/and/unlock/v1": {
                User u = user(r);
                return rewards.progress(r, u, state, player.ellatia(r, u, state));
            }
            // ---- end player area ----
            // ---- rewards: points, sign-in, tasks, reward scenes ----
            case "ellatia/user/point": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("point", user(r).coins);
                return ok(d);
            }
            case "sign/rule":
                return ok(rewards.signRule());
            case "sign/info":
                return ok(rewards.signInfo(user(r)));
            case "user/sign":
                if (!rewards.sign(user(r))) return error(3001, "already signed in today");
                return ok(true);
            case "ellatia/task/config":
                return ok(rewards.taskConfig(user(r)));
            case "ellatia/task/finish": {
                User u = user(r);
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
                User u = user(r);
                String scenes = r.str("scenes");
                if (scenes == null || !rewards.hasScene(scenes)) return error(400, "unknown scenes");
                if (r.path().equals("reward/get") && !rewards.takeScene(u, scenes)) return error(3003, "no reward times left");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("rewardTimes", rewards.sceneTimesLeft(u, scenes));
                d.put("point", rewards.scenePoint(scenes));
                return ok(d);
            }
            // ---- end of rewards ----
            // ---- home: feed, genre tags (check-in: the rewards block) ----
            case "ellatia/banner":
                return ok(home.banners(state, player, optionalUserId(r)));
            case "ellatia/category":
                return ok(home.categories(state, player, optionalUserId(r)));
            case "ellatia/category/tag":
                return ok(home.tagCategories(state));
            case "ellatia/user/add/tag": {
                long userId = user(r).id;
                List<Long> tags = new ArrayList<>();
                for (String t : r.list("categoryTags")) tags.add((long) Double.parseDouble(t));
                home.userTags.put(userId, tags);
                return ok(true);
            }
            // ---- end home ----
            // ---- Me tab and account ----
            case "tripartite/login": {
                String uuid = r.str("uuid");
                if (uuid == null || uuid.isBlank()) return error(400, "uuid required");
                // One user per Google id, apart from the device's guest user (its coins stay with it).
                User u = state.login("google:" + uuid);
                if (u.newUser) {
                    if (r.str("userName") != null) u.nickname = r.str("userName");
                    if (r.str("avatar") != null && !"null".equals(r.str("avatar"))) u.avatar = r.str("avatar");
                }
                return loginReply(u);
            }
            case "ellatia/user/point/record":
                return ok(me(state).recordPage(user(r).id, r.str("page"), r.str("size")));
            case "ellatia/collect/list":
                return ok(me(state).collected(player, user(r).id));
            case "ellatia/watch/history":
                return ok(me(state).history(player, user(r).id));
            // ---- feedback: types and questions, uploads, the list and the reply threads ----
            case "feedback/type/list":
                return ok(feedback(state).types);
            case "feedback/question/list":
                return ok(feedback(state).questions(r.str("typeId")));
            case "universal/upload":
                user(r);
                return ok(feedback(state).store(r.params()));
            case "upload/feedback/": {
                User u = user(r);
                String content = r.str("content");
                if (content == null || content.isEmpty()) return error(400, "content is required");
                feedback(state).add(u.id, r.str("type"), r.str("problemType"), content, r.str("contact"), r.list("feedbackImages"));
                return ok(true);
            }
            case "feedback/list":
                return ok(feedback(state).page(user(r).id, r.str("page"), r.str("size")));
            case "feedback/reply/list": {
                Feedback.Item f = feedback(state).of(user(r).id, r.str("feedbackId"));
                if (f == null) return error(404, "no such feedback");
                f.readStatus = 1;
                return ok(f.replies);
            }
            case "feedback/reply": {
                Feedback.Item f = feedback(state).of(user(r).id, r.str("feedbackId"));
                String text = r.str("feedbackReplyContent");
                if (f == null) return error(404, "no such feedback");
                if (text == null || text.isBlank()) return error(400, "feedbackReplyContent is required");
                f.reply(1, text.trim());
                return ok(true);
            }
            // ---- end of feedback ----
            default:
                return error(404, "not found: /" + r.path());
        }
    }

    /**
     * The app's dynamic configuration (new and retained users): the seed's one epConfig for every
     * country, under the channel the app reads (it stores no other media source).
     */
    static JsonElement dynamicConfig(State state) {
        if (!state.seed.has("epConfig")) return null;
        JsonObject channel = new JsonObject();
        channel.add("epConfig", state.seed.get("epConfig"));
        JsonObject channels = new JsonObject();
        channels.add("Non-organic", channel);
        JsonObject country = new JsonObject();
        country.add("channel", channels);
        JsonObject config = new JsonObject();
        config.addProperty("version", "1");
        config.add("otherCountry", country);
        return config;
    }

    /** The one unlock price: the epConfig's, which the app shows (20, the app's own default, without one). */
    static int unlockCost(State state) {
        return state.seed.has("epConfig") ? Player.num(state.seed.getAsJsonObject("epConfig"), "unlockCostCoins", 20) : 20;
    }

    // ---- player area state and helpers ----

    /** Per-user drama state (free episodes, likes, progress) and the player's own server. */
    static final class Player {
        /** The app's PSSDK.Config.securityKey (res/values/strings_player.xml player_security_key). */
        static final String SECURITY_KEY = "dramaflix-player-key";
        final Map<String, Integer> freeEpisodes = new HashMap<>();   // user:drama -> free count
        final Map<String, Integer> current = new HashMap<>();        // user:drama -> last episode watched
        /** The Me block's collects (one list for the like state, the toggle and My Reels). */
        Map<Long, java.util.LinkedHashSet<Long>> collects = new HashMap<>();
        final Map<String, Integer> adUnlocks = new HashMap<>();      // user:drama -> ad unlocks used
        /** The Me block (watch history for My Reels). */
        Me me;

        /** The seed drama with this id, or null. */
        static JsonObject drama(State state, long id) {
            if (!state.seed.has("dramas")) return null;
            for (JsonElement e : state.seed.getAsJsonArray("dramas")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
            }
            return null;
        }

        static int num(JsonObject o, String key, int dflt) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : dflt;
        }

        static String categoryName(State state, long id) {
            if (state.seed.has("categories")) for (JsonElement e : state.seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsLong() == id) return c.get("name").getAsString();
            }
            return null;
        }

        int free(long userId, JsonObject d) {
            return freeEpisodes.getOrDefault(userId + ":" + d.get("id").getAsLong(), num(d, "freeEpisodes", 5));
        }

        /** {@link #info(long, JsonObject, int)} at the episode the user last watched (1 if none). */
        Map<String, Object> info(long userId, JsonObject d) {
            return info(userId, d, current.getOrDefault(userId + ":" + d.get("id").getAsLong(), 1));
        }

        /**
         * A seed drama in the app's ShortPlayInfo shape (home feed, My Reels, player) with the user's
         * values: episode (current and witchEpisodes), free episodes, ad unlocks and the collect flag.
         * userId 0 (no user) gives the seed's values.
         */
        Map<String, Object> info(long userId, JsonObject d, int episode) {
            long id = d.get("id").getAsLong();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("ellatiaId", id);
            m.put("title", State.text(d, "title", ""));
            m.put("desc", State.text(d, "description", ""));
            m.put("coverImage", State.text(d, "cover", ""));
            m.put("total", num(d, "totalEpisodes", 1));
            m.put("progressState", num(d, "progressState", 1));
            m.put("current", episode);
            m.put("witchEpisodes", episode);
            m.put("freeEpisodes", free(userId, d));
            m.put("cost", unlockCost(stateRef));
            m.put("collect", collects.getOrDefault(userId, new java.util.LinkedHashSet<>()).contains(id) ? 1 : 0);
            m.put("totalADUnlockCount", num(d, "totalADUnlockCount", 3));
            m.put("currentADUnlockCount", adUnlocks.getOrDefault(userId + ":" + id, 0));
            m.put("type", 0);
            m.put("language", State.text(d, "language", "en"));
            List<Map<String, Object>> cats = new ArrayList<>();
            Map<String, Object> c = new LinkedHashMap<>();
            int categoryId = num(d, "categoryId", 0);
            String name = categoryName(stateRef, categoryId);
            c.put("id", categoryId);
            c.put("name", name == null ? "" : name);
            cats.add(c);
            if (d.has("tags")) for (JsonElement t : d.getAsJsonArray("tags")) cats.add(Map.of("name", t.getAsString()));
            m.put("categories", cats);
            return m;
        }

        Map<String, Object> ellatia(Req r, User u, State state) {
            String path = r.path();
            if (path.equals("ellatia/recomment") || path.equals("ellatia/get/category/recommend")) {
                List<Object> out = new ArrayList<>();
                if (state.seed.has("dramas")) {
                    for (JsonElement e : state.seed.getAsJsonArray("dramas")) out.add(info(u.id, e.getAsJsonObject()));
                }
                return ok(out);
            }
            String idText = r.str("ellatiaId");
            JsonObject d = idText == null ? null : drama(state, Long.parseLong(idText));
            if (d == null) return error(404, "drama not found");
            long id = d.get("id").getAsLong();
            String key = u.id + ":" + id;
            switch (path) {
                case "ellatia/info":
                case "ellatia/info/v1":
                    return ok(info(u.id, d));
                case "ellatia/watch":
                    current.put(key, Integer.parseInt(r.str("whichEpisode")));
                    if (me != null) me.watched(u.id, id, Integer.parseInt(r.str("whichEpisode")));
                    return ok(true);
                case "ellatia/watch/finish": // counted by Rewards.progress
                    return ok(true);
                case "ellatia/collect": {
                    java.util.Set<Long> set = collects.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>());
                    // status is the state the caller shows now: 1 = collected, so the post removes it
                    if ("1".equals(r.str("status"))) set.remove(id); else set.add(id);
                    return ok(true);
                }
                default: { // ellatia/check/and/unlock(/v1)
                    int which = Integer.parseInt(r.str("whichEpisode"));
                    int free = free(u.id, d);
                    int price = unlockCost(state);
                    boolean ad = "1".equals(r.str("unlockType"));
                    int count = ad && r.str("unlockEpisode") != null ? Math.max(1, Integer.parseInt(r.str("unlockEpisode"))) : 1;
                    Map<String, Object> m = new LinkedHashMap<>();
                    int status;
                    if (which < 1 || which > num(d, "totalEpisodes", 1)) status = 4;
                    else if (which <= free) status = 1;
                    else if (which > free + 1) status = 2;
                    else if (!ad && u.coins < price) status = 3;
                    // the app reads a refused ad unlock as status 4 with the ad count
                    else if (ad && adUnlocks.getOrDefault(key, 0) >= num(d, "totalADUnlockCount", 3)) status = 4;
                    else {
                        if (ad) adUnlocks.merge(key, 1, Integer::sum); else me.change(u, -price, "Unlock episode");
                        free = Math.min(num(d, "totalEpisodes", 1), free + count);
                        freeEpisodes.put(key, free);
                        status = 200;
                    }
                    m.put("status", status);
                    m.put("freeEpisodes", free);
                    m.put("currentADUnlockCount", adUnlocks.getOrDefault(key, 0));
                    return ok(m);
                }
            }
        }

        /** The player's server: bodies and replies are encrypted under the request's Salt (see KeyUtil/CryptoUtil). */
        Map<String, Object> playerApi(Req r, int port) {
            try {
                String salt = r.salt() == null ? "" : r.salt();
                JsonObject body;
                if (salt.isEmpty()) {
                    body = GSON.toJsonTree(r.params()).getAsJsonObject();
                } else {
                    byte[] plain = crypt(false, java.util.Base64.getMimeDecoder().decode(r.str("message")), salt);
                    body = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("req_id", UUID.randomUUID().toString());
                if (r.path().equals("ps/play_auth_token/get")) {
                    String vid = body.get("vid").getAsString();
                    String[] parts = vid.split("_");
                    reply.put("play_info_list", List.of(stream(port, Long.parseLong(parts[0]), Integer.parseInt(parts[1]))));
                } else {
                    long id = body.get("shortplay_id").getAsLong();
                    int index = body.get("index").getAsInt(), count = body.get("count").getAsInt();
                    JsonObject d = drama(stateRef, id);
                    if (d == null) {
                        reply.put("code", 10011);
                        reply.put("message", "shortplay not available");
                    } else {
                        int total = num(d, "totalEpisodes", 1);
                        List<Object> episodes = new ArrayList<>();
                        for (int i = Math.max(1, index); i < index + Math.min(5, Math.max(1, count)) && i <= total; i++) {
                            Map<String, Object> ep = new LinkedHashMap<>();
                            ep.put("episode_index", i);
                            ep.put("vid", id + "_" + i);
                            ep.put("play_info_list", List.of(stream(port, id, i)));
                            episodes.add(ep);
                        }
                        reply.put("code", 0);
                        reply.put("message", "success");
                        reply.put("data", Map.of("country", "US", "episodes", episodes));
                    }
                }
                if (salt.isEmpty()) return reply;
                byte[] cipher = crypt(true, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), salt);
                return Map.of("message", java.util.Base64.getEncoder().encodeToString(cipher));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        State stateRef;

        /** One stream of an episode on this server; its play authorisation is valid for an hour. */
        static Map<String, Object> stream(int port, long id, int index) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("MainPlayUrl", "http://127.0.0.1:" + port + "/media/" + id + "/" + index + ".mp4");
            m.put("BackupPlayUrl", "");
            m.put("PlayAuth", id + "_" + index + ":" + (System.currentTimeMillis() + 3_600_000L));
            m.put("Definition", "720p");
            m.put("Duration", 60);
            return m;
        }

        /** AES-256-CBC, key = SHA-256(securityKey + ":" + salt), the 16-byte IV in front. */
        static byte[] crypt(boolean encrypt, byte[] data, String salt) throws Exception {
            byte[] key = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((SECURITY_KEY + ":" + salt).getBytes(StandardCharsets.UTF_8));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            javax.crypto.spec.SecretKeySpec spec = new javax.crypto.spec.SecretKeySpec(key, "AES");
            if (encrypt) {
                byte[] iv = new byte[16];
                new java.security.SecureRandom().nextBytes(iv);
                c.init(javax.crypto.Cipher.ENCRYPT_MODE, spec, new javax.crypto.spec.IvParameterSpec(iv));
                byte[] body = c.doFinal(data);
                byte[] out = new byte[16 + body.length];
                System.arraycopy(iv, 0, out, 0, 16);
                System.arraycopy(body, 0, out, 16, body.length);
                return out;
            }
            c.init(javax.crypto.Cipher.DECRYPT_MODE, spec, new javax.crypto.spec.IvParameterSpec(java.util.Arrays.copyOf(data, 16)));
            return c.doFinal(data, 16, data.length - 16);
        }
    }

    // ---- Me tab and account: coin records, collects, watch history ----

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

        /** A user's coins change by delta: the balance, and a row of the coin history. */
        void change(User u, long delta, String description) {
            if (delta == 0) return;
            u.coins += delta;
            record(u.id, description, (int) delta, System.currentTimeMillis());
        }

        /** One row of a user's coin history. */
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

        /** The user's coin changes, newest first, one page of them. */
        Map<String, Object> recordPage(long userId, String page, String size) {
            List<Map<String, Object>> all = new ArrayList<>(records.getOrDefault(userId, new ArrayList<>()));
            java.util.Collections.reverse(all); // rows of one millisecond stay newest first through the stable sort
            all.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            return paged(all, page, size);
        }

        /** The user's collected dramas, each at the episode last watched (1 if none). */
        List<Map<String, Object>> collected(Player player, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<Long, Integer> h = history.getOrDefault(userId, new LinkedHashMap<>());
            for (long id : collects.getOrDefault(userId, new java.util.LinkedHashSet<>())) {
                JsonObject d = Player.drama(player.stateRef, id);
                if (d != null) out.add(player.info(userId, d, h.getOrDefault(id, 1)));
            }
            return out;
        }

        /** The user's watched dramas, the last watched first, each at its last episode. */
        List<Map<String, Object>> history(Player player, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map.Entry<Long, Integer>> h = new ArrayList<>(history.getOrDefault(userId, new LinkedHashMap<>()).entrySet());
            java.util.Collections.reverse(h);
            for (Map.Entry<Long, Integer> e : h) {
                JsonObject d = Player.drama(player.stateRef, e.getKey());
                if (d != null) out.add(player.info(userId, d, e.getValue()));
            }
            return out;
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

    // ---- feedback: state and helpers ----

    private Feedback feedbackState;

    private Feedback feedback(State state) {
        if (feedbackState == null) feedbackState = new Feedback(state.seed);
        return feedbackState;
    }

    /** Posts an admin reply to a feedback (the support side, which has no endpoint in the app). */
    public synchronized void adminReply(long feedbackId, String text) {
        for (Feedback.Item f : feedback(state).items) if (f.id == feedbackId) f.reply(2, text);
    }

    /** The bytes of an uploaded file by the url universal/upload gave for it, or null. */
    public synchronized byte[] uploaded(String url) {
        return feedback(state).files.get(url);
    }

    /** Feedback types and questions (seeded), uploaded files, each user's feedback and its reply thread. */
    static final class Feedback {
        final List<Map<String, Object>> types = new ArrayList<>();
        final List<Map<String, Object>> allQuestions = new ArrayList<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final List<Item> items = new ArrayList<>();
        long nextId = 1;

        static final class Reply {
            long id;
            String question = "", replayContent;
            int replyType;
            long createTime;
        }

        final class Item {
            long id, userId, createTime;
            String typeId, question, userQuestion, contact;
            List<String> images;
            int status, readStatus = 1;
            final List<Reply> replies = new ArrayList<>();

            /** replyType 1 = the user's reply; else the admin's, which marks the feedback replied and unread. */
            void reply(int replyType, String text) {
                Reply x = new Reply();
                x.id = id;
                x.replyType = replyType;
                x.replayContent = text;
                x.createTime = System.currentTimeMillis();
                replies.add(x);
                if (replyType != 1) {
                    status = 1;
                    readStatus = 0;
                }
            }
        }

        Feedback(JsonObject seed) {
            if (seed.has("feedbackTypes")) for (JsonElement e : seed.getAsJsonArray("feedbackTypes")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("typeId", o.get("typeId").getAsString());
                t.put("type", o.get("type").getAsString());
                types.add(t);
            }
            if (seed.has("feedbackQuestions")) for (JsonElement e : seed.getAsJsonArray("feedbackQuestions")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("typeId", o.get("typeId").getAsString());
                q.put("question", o.get("question").getAsString());
                q.put("questionId", o.get("questionId").getAsString());
                allQuestions.add(q);
            }
        }

        List<Map<String, Object>> questions(String typeId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : allQuestions) if (q.get("typeId").equals(typeId)) out.add(q);
            return out;
        }

        /** Keeps each uploaded file part ("file" or "files") and answers their urls in order. */
        List<String> store(Map<String, JsonElement> params) {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (!e.getKey().startsWith("\u0000file:")) continue;
                JsonObject part = e.getValue().getAsJsonObject();
                String name = part.get("name").getAsString();
                if (!name.equals("file") && !name.equals("files")) continue;
                String url = "http://127.0.0.1/uploads/" + UUID.randomUUID() + "/" + part.get("filename").getAsString();
                files.put(url, java.util.Base64.getDecoder().decode(part.get("data").getAsString()));
                urls.add(url);
            }
            return urls;
        }

        void add(long userId, String typeId, String question, String content, String contact, List<String> images) {
            Item f = new Item();
            f.id = nextId++;
            f.userId = userId;
            f.typeId = typeId == null ? "" : typeId;
            f.question = question == null ? "" : question;
            f.userQuestion = content;
            f.contact = contact == null ? "" : contact;
            f.images = images;
            f.createTime = System.currentTimeMillis();
            items.add(f);
        }

        Item of(long userId, String feedbackId) {
            if (feedbackId == null) return null;
            for (Item f : items) if (f.userId == userId && String.valueOf(f.id).equals(feedbackId.replaceAll("\\.0+$", ""))) return f;
            return null;
        }

        /** The user's feedback, newest first, as {paginator:{total}, list}; page from 1, size 20 by default. */
        Map<String, Object> page(long userId, String pageStr, String sizeStr) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = items.size() - 1; i >= 0; i--) {
                Item f = items.get(i);
                if (f.userId != userId) continue;
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", f.id);
                o.put("question", f.question);
                o.put("userQuestion", f.userQuestion);
                o.put("content", f.userQuestion);
                o.put("feedbackImages", String.join(",", f.images));
                o.put("createTime", f.createTime);
                o.put("status", f.status);
                o.put("readStatus", f.readStatus);
                mine.add(o);
            }
            return paged(mine, pageStr, sizeStr);
        }

        /** Puts the text fields of a multipart body into params, and each file part under "\0file:n" as {name, filename, data (base64)}. */
        static void parseMultipart(byte[] raw, String contentType, Map<String, JsonElement> params) {
            String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0), n = 0;
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    JsonObject part = new JsonObject();
                    part.addProperty("name", name);
                    part.addProperty("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                    part.addProperty("data", java.util.Base64.getEncoder().encodeToString(data));
                    params.put("\u0000file:" + (n++), part);
                } else {
                    params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- home: state and helpers ----

    private final Home home = new Home();

    /** Home tab: the feed from the seed's dramas/categories/banners and the chosen genre tags. */
    static final class Home {
        /** Genre tags (category ids) each user chose in the genre popup. */
        final Map<Long, List<Long>> userTags = new HashMap<>();

        private static JsonArray array(State state, String key) {
            return state.seed.has(key) ? state.seed.getAsJsonArray(key) : new JsonArray();
        }

        /** Banner dramas, in seed order; a banner's own image replaces the drama's cover. */
        List<Map<String, Object>> banners(State state, Player player, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : array(state, "banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject d = Player.drama(state, b.get("dramaId").getAsLong());
                if (d == null) continue;
                Map<String, Object> info = player.info(userId, d);
                String image = State.text(b, "image", "");
                if (!image.isEmpty()) info.put("coverImage", image);
                out.add(info);
            }
            return out;
        }

        /** Categories as VideoCategoryBean: categoryId, content (the name), ellatiaInfoVOList (its dramas). */
        List<Map<String, Object>> categories(State state, Player player, long userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : array(state, "categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Map<String, Object>> dramas = new ArrayList<>();
                if (c.has("dramaIds")) for (JsonElement id : c.getAsJsonArray("dramaIds")) {
                    JsonObject d = Player.drama(state, id.getAsLong());
                    if (d != null) dramas.add(player.info(userId, d));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("categoryId", c.get("id").getAsLong());
                m.put("content", c.get("name").getAsString());
                m.put("ellatiaInfoVOList", dramas);
                out.add(m);
            }
            return out;
        }

        /** The genre tags offered by the genre popup (seed key tagCategories). */
        List<Map<String, Object>> tagCategories(State state) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : array(state, "tagCategories")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("categoryId", c.get("id").getAsLong());
                m.put("content", c.get("name").getAsString());
                m.put("ellatiaInfoVOList", new ArrayList<>());
                out.add(m);
            }
            return out;
        }
    }

    // ---- rewards: sign-in streak, task progress and claims, reward scenes per user ----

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
        /** Where coin changes are recorded. */
        Me me;

        Rewards(JsonObject seed) {
            cfg = seed.has("rewards") ? seed.getAsJsonObject("rewards") : new JsonObject();
        }

        static String today() { return java.time.LocalDate.now().toString(); }

        Progress of(User u) {
            Progress p = byUser.computeIfAbsent(u.id, k -> new Progress());
            if (!p.day.equals(today())) {
                p.day = today();
                p.dailyClaims.clear();
                p.sceneUses.keySet().removeIf(name -> scene(name) == null || !scene(name).has("once")); // a once-only scene stays used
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

        /** Task progress from the player's replies: a finished episode is a watch, an unlock (status 200) an unlock. */
        Map<String, Object> progress(Req r, User u, State state, Map<String, Object> reply) {
            if (!Integer.valueOf(200).equals(reply.get("code"))) return reply;
            if (r.path().equals("ellatia/watch/finish")) {
                long id = Long.parseLong(r.str("ellatiaId"));
                int ep = Integer.parseInt(r.str("whichEpisode"));
                JsonObject d = Player.drama(state, id);
                boolean last = d != null && d.has("totalEpisodes") && ep >= d.get("totalEpisodes").getAsInt();
                watched(u, id, ep, last);
            } else if (r.path().startsWith("ellatia/check/and/unlock") && reply.get("data") instanceof Map
                    && Integer.valueOf(200).equals(((Map<?, ?>) reply.get("data")).get("status"))) {
                unlocked(u);
            }
            return reply;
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
            me.change(u, signCoins().get(day - 1), "Check-in reward");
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
                me.change(u, coins, "Task reward");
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

        /** Grants the scene's coins if a time is left today (ever, for a once-only scene). */
        boolean takeScene(User u, String name) {
            if (sceneTimesLeft(u, name) <= 0) return false;
            of(u).sceneUses.merge(name, 1, Integer::sum);
            me.change(u, scenePoint(name), "Bonus reward");
            return true;
        }
    }
}

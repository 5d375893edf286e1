package standin.server;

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

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (its backend can't be had). Answers the paths of ISInterface,
 * ISAccountInterface, the settings client and the sign-in stand-in on 127.0.0.1 in the
 * {code, message, data} form, from seed.json beside it. Lists are paged by page / page_size and
 * filtered by the values sent; writes (POST, PUT, DELETE) stay in memory, so the next read shows
 * them. A path with no route of its own answers with seed "pages"[path] (or {}), and a write to it
 * is kept under "writes".
 *
 * Start: java standin.server.StoryServer [port] [seed.json]  (port 0 = any free port; prints it).
 */
public class StoryServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject db;
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /** A failed request: code and message go back in the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request, with the path's {names}, query and form (or JSON body) values. */
    final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement body;
        long userId;

        String get(String name) {
            return params.get(name);
        }

        long num(String name, long def) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? def : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject user() {
            return find("users", userId);
        }
    }

    interface Handler {
        JsonElement handle(Req req);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/?" + regex + "/?");
        }
    }

    public StoryServer(JsonObject seed) {
        this.db = seed;
        for (String name : new String[]{"users", "fictions", "comments", "circles", "posts", "post_comments",
                "messages", "tasks", "tags", "barrages"}) {
            if (!db.has(name)) {
                db.add(name, new JsonArray());
            }
        }
        for (String name : new String[]{"shelves", "pages", "writes"}) {
            if (!db.has(name)) {
                db.add(name, new JsonObject());
            }
        }
        addRoutes();
    }

    // ---- routes ----

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void addRoutes() {
        // Home, category, search.
        route("GET", "v2/stream/homepage", r -> {
            JsonObject page = page(filter(all("fictions"), r, "category"), r, "cards");
            JsonArray cards = new JsonArray();
            for (JsonElement fiction : page.getAsJsonArray("cards")) {
                JsonObject card = new JsonObject();
                card.addProperty("id", fiction.getAsJsonObject().get("id").getAsLong());
                card.addProperty("card_type", "SINGLE");
                card.addProperty("title", fiction.getAsJsonObject().get("name").getAsString());
                JsonArray fictions = new JsonArray();
                fictions.add(withUserState(fiction.getAsJsonObject(), r));
                card.add("fictions", fictions);
                cards.add(card);
            }
            page.add("cards", cards);
            return page;
        });
        route("GET", "v2/fictions", r -> page(filter(all("fictions"), r, "category", "tags"), r, "list"));
        route("GET", "v2/category/tags", r -> all("tags"));
        route("GET", "v2/search/result", r -> page(search(all("fictions"), r.get("text"), "name"), r, "list"));
        route("GET", "v2/ranking", r -> page(all("fictions"), r, "list"));
        // A fiction and what hangs on it.
        route("GET", "fiction/{id}", r -> {
            JsonObject fiction = withUserState(need("fictions", r.num("id", 0)), r);
            JsonArray roots = rootComments(fiction.get("id").getAsLong(), "fiction_id");
            JsonArray comments = new JsonArray();
            for (int i = 0; i < Math.min(3, roots.size()); i++) {
                comments.add(commentsBean(roots.get(i).getAsJsonObject()));
            }
            fiction.add("comments", comments);
            JsonArray related = new JsonArray();
            for (JsonElement other : all("fictions")) {
                if (!other.getAsJsonObject().get("id").equals(fiction.get("id"))) {
                    related.add(other);
                }
            }
            fiction.add("related", related);
            return fiction;
        });
        route("GET", "v2/fictions/{fiction_id}/recommendations", r -> {
            JsonObject data = new JsonObject();
            data.add("fictions", all("fictions"));
            return data;
        });
        route("PUT", "v2/fictions/{fiction_id}/like", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            fiction.addProperty("is_liked", "like".equals(r.get("operation")));
            return new JsonObject();
        });
        // Comments on fictions.
        route("GET", "v2/comment", r -> commentPage(rootComments(r.num("fiction_id", 0), "fiction_id"), r));
        route("GET", "v2/comment/root", r -> commentsBean(need("comments", r.num("comment_id", 0))));
        route("POST", "v2/comment/root", r -> {
            need("fictions", r.num("fiction_id", 0));
            JsonObject comment = newComment(r, "comments");
            comment.addProperty("fiction_id", r.num("fiction_id", 0));
            return wrapComment(comment);
        });
        route("POST", "v2/comment/reply", r -> wrapComment(reply(r, "comments")));
        route("POST", "v2/comment/operate", r -> {
            if (r.get("comment_id") == null) {
                return wrapComment(reply(r, "comments"));
            }
            like(need("comments", r.num("comment_id", 0)), r.get("operation"));
            return new JsonObject();
        });
        route("DELETE", "v2/comment/{id}", r -> remove("comments", r.num("id", 0)));
        // Bookshelf.
        route("GET", "shelf", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : shelf(r.userId)) {
                JsonObject fiction = find("fictions", id.getAsLong());
                if (fiction != null) {
                    list.add(withUserState(fiction, r));
                }
            }
            return list;
        });
        route("PUT", "shelf", r -> {
            long id = need("fictions", r.num("fiction_id", 0)).get("id").getAsLong();
            JsonArray shelf = shelf(r.userId);
            if (!shelf.contains(new JsonPrimitive(id))) {
                shelf.add(id);
            }
            return new JsonObject();
        });
        route("DELETE", "shelf", r -> {
            String ids = r.get("fiction_id") == null ? "" : r.get("fiction_id");
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    shelf(r.userId).remove(new JsonPrimitive(Long.parseLong(id.trim())));
                }
            }
            return new JsonObject();
        });
        route("GET", "account/favored", r -> {
            JsonObject status = new JsonObject();
            int onShelf = shelf(r.userId).contains(new JsonPrimitive(r.num("fiction_id", 0))) ? 1 : 0;
            status.addProperty("status", onShelf);
            status.add("data", status.deepCopy());
            return status;
        });
        // Account.
        route("GET", "account/info", Req::user);
        route("PUT", "v2/account/bind/trigger", Req::user);
        route("PUT", "v2/account/metadata/{field}", r -> {
            String field = r.get("field");
            String value = r.get(field) != null ? r.get(field) : r.get("image");
            r.user().addProperty("image".equals(field) || "avatar".equals(field) ? "avatar" : field, value);
            return new JsonObject();
        });
        route("GET", "v2/account/message", r -> page(filter(all("messages"), r, "message_type"), r, "messages"));
        // Community.
        route("GET", "v2/community/circles", r -> {
            JsonObject data = new JsonObject();
            data.add("circles", all("circles"));
            return data;
        });
        route("GET", "v2/community/circles/{circle_id}", r -> {
            JsonObject data = page(filter(all("posts"), r, "circle_id"), r, "posts");
            data.add("circle", need("circles", r.num("circle_id", 0)));
            return data;
        });
        route("POST", "v2/community/post", r -> {
            JsonObject post = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
            post.addProperty("id", nextId("posts"));
            post.addProperty("passport_id", r.userId);
            post.addProperty("created_at", System.currentTimeMillis() / 1000);
            post.add("author", r.user());
            all("posts").add(post);
            return post;
        });
        route("GET", "v2/community/posts/{post_id}", r -> {
            JsonObject data = commentPage(rootComments(r.num("post_id", 0), "post_id"), r);
            data.add("post", need("posts", r.num("post_id", 0)));
            return data;
        });
        route("DELETE", "v2/community/posts/{post_id}", r -> remove("posts", r.num("post_id", 0)));
        route("POST", "v2/community/post/comment/root", r -> {
            need("posts", r.num("post_id", 0));
            JsonObject comment = newComment(r, "comments");
            comment.addProperty("post_id", r.num("post_id", 0));
            return wrapComment(comment);
        });
        route("POST", "v2/community/post/comment/reply", r -> wrapComment(reply(r, "comments")));
        route("GET", "v2/community/post/comment/root", r -> commentsBean(need("comments", r.num("comment_id", 0))));
        route("DELETE", "v2/community/post/comment/{id}", r -> remove("comments", r.num("id", 0)));
        route("PUT", "v2/community/posts/{post_id}/like", r -> {
            like(need("posts", r.num("post_id", 0)), r.get("operation"));
            return new JsonObject();
        });
        // Tasks.
        route("GET", "v2/task/center", r -> {
            JsonObject data = new JsonObject();
            data.add("tasks", all("tasks"));
            return data;
        });
        route("PUT", "v2/task/reward", r -> {
            for (String id : String.valueOf(r.get("task_ids")).split(",")) {
                JsonObject task = find("tasks", parseLong(id));
                if (task != null) {
                    task.addProperty("status", "rewarded");
                }
            }
            return new JsonObject();
        });
        // Settings client.
        route("GET", "service/settings/v3", r -> {
            JsonObject data = new JsonObject();
            data.add("settings", db.has("settings") ? db.get("settings") : new JsonObject());
            data.addProperty("ctx_infos", r.get("ctx_infos") == null ? "" : r.get("ctx_infos"));
            return data;
        });
        // Sign-in stand-in: visitor by device, SMS code, third-party auth code, logout.
        route("POST", "passport/device/login", r -> session(r, deviceUser(r.get("device_id"))));
        route("POST", "passport/sms/send", r -> {
            String code = String.format("%04d", Math.abs(String.valueOf(r.get("mobile")).hashCode()) % 10000);
            db.getAsJsonObject("pages").addProperty("sms:" + r.get("mobile"), code);
            System.out.println("[StoryServer] SMS code for " + r.get("mobile") + ": " + code);
            JsonObject data = new JsonObject();
            data.addProperty("retry_time", 60);
            return data;
        });
        route("POST", "passport/sms/login", r -> {
            JsonElement sent = db.getAsJsonObject("pages").get("sms:" + r.get("mobile"));
            if (sent == null || !sent.getAsString().equals(r.get("code"))) {
                throw new ApiError(1202, "验证码错误");
            }
            return session(r, phoneUser(r.get("mobile")));
        });
        route("POST", "passport/auth/login", r -> session(r, userBy("auth_code", r.get("code"), "抖音用户")));
        route("POST", "passport/logout", r -> {
            sessions.values().remove(r.userId);
            return new JsonObject();
        });
    }

    // ---- data helpers ----

    private JsonArray all(String collection) {
        return db.getAsJsonArray(collection);
    }

    private JsonObject find(String collection, long id) {
        for (JsonElement item : all(collection)) {
            JsonElement itemId = item.getAsJsonObject().get("id");
            if (itemId != null && itemId.getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject need(String collection, long id) {
        JsonObject item = find(collection, id);
        if (item == null) {
            throw new ApiError(404, "not found: " + collection + " " + id);
        }
        return item;
    }

    private long nextId(String collection) {
        long max = 0;
        for (JsonElement item : all(collection)) {
            max = Math.max(max, item.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    private JsonElement remove(String collection, long id) {
        all(collection).remove(need(collection, id));
        return new JsonObject();
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Items whose field equals the value sent for it (lists: any element); unsent filters pass. */
    private JsonArray filter(JsonArray items, Req r, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            boolean keep = true;
            for (String field : fields) {
                String wanted = r.get(field);
                if (wanted == null || wanted.isEmpty() || "all".equals(wanted) || "recommend".equals(wanted)) {
                    continue;
                }
                keep &= matches(item.getAsJsonObject().get(field), wanted);
            }
            if (keep) {
                out.add(item);
            }
        }
        return out;
    }

    private static boolean matches(JsonElement value, String wanted) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                for (String one : wanted.split(",")) {
                    if (matches(element, one)) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            return matches(object.get("id"), wanted) || matches(object.get("name"), wanted);
        }
        return value.getAsString().equals(wanted);
    }

    private JsonArray search(JsonArray items, String text, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonElement value = item.getAsJsonObject().get(field);
            if (text == null || value != null && value.getAsString().contains(text)) {
                out.add(item);
            }
        }
        return out;
    }

    /** One page (page from 1, page_size) of items under key, with has_more and total. */
    private JsonObject page(JsonArray items, Req r, String key) {
        int size = (int) Math.max(1, r.num("page_size", 20));
        int page = (int) Math.max(1, r.num("page", 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, slice);
        data.addProperty("has_more", page * size < items.size());
        data.addProperty("total", items.size());
        data.addProperty("page", page);
        return data;
    }

    private JsonArray shelf(long userId) {
        JsonObject shelves = db.getAsJsonObject("shelves");
        String key = String.valueOf(userId);
        if (!shelves.has(key)) {
            shelves.add(key, new JsonArray());
        }
        return shelves.getAsJsonArray(key);
    }

    private JsonObject withUserState(JsonObject fiction, Req r) {
        JsonObject copy = fiction.deepCopy();
        copy.addProperty("is_favored", shelf(r.userId).contains(fiction.get("id")));
        return copy;
    }

    /** Root comments (no parent) on a fiction or post, newest first. */
    private JsonArray rootComments(long ownerId, String ownerField) {
        List<JsonElement> newestFirst = new ArrayList<>();
        for (JsonElement item : all("comments")) {
            JsonObject comment = item.getAsJsonObject();
            if (comment.has(ownerField) && comment.get(ownerField).getAsLong() == ownerId
                    && (!comment.has("parent_comment_id") || comment.get("parent_comment_id").getAsLong() == 0)) {
                newestFirst.add(0, comment);
            }
        }
        JsonArray out = new JsonArray();
        newestFirst.forEach(out::add);
        return out;
    }

    private JsonObject commentsBean(JsonObject root) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : all("comments")) {
            JsonElement parent = item.getAsJsonObject().get("parent_comment_id");
            if (parent != null && parent.getAsLong() == root.get("id").getAsLong()) {
                replies.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("root_comment", root);
        bean.add("reply_comments", replies);
        bean.addProperty("total", replies.size());
        bean.addProperty("has_more", false);
        return bean;
    }

    /** A page of CommentsBean; also nested under "data" for the model that reads it there. */
    private JsonObject commentPage(JsonArray roots, Req r) {
        JsonObject page = page(roots, r, "comments");
        JsonArray beans = new JsonArray();
        for (JsonElement root : page.getAsJsonArray("comments")) {
            beans.add(commentsBean(root.getAsJsonObject()));
        }
        page.add("comments", beans);
        page.add("data", page.deepCopy());
        return page;
    }

    private JsonObject newComment(Req r, String collection) {
        String content = r.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(2, "content is empty");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId(collection));
        comment.addProperty("passport_id", r.userId);
        comment.addProperty("content", content);
        comment.addProperty("parent_comment_id", 0);
        comment.addProperty("like_count", 0);
        comment.addProperty("reply_count", 0);
        comment.addProperty("status", "normal");
        comment.addProperty("created_at", System.currentTimeMillis() / 1000);
        comment.addProperty("is_liked", false);
        comment.add("account", r.user());
        all(collection).add(comment);
        return comment;
    }

    private JsonObject reply(Req r, String collection) {
        JsonObject replied = need(collection, r.num("replied_comment_id", 0));
        long rootId = replied.get("parent_comment_id").getAsLong() != 0
                ? replied.get("parent_comment_id").getAsLong() : replied.get("id").getAsLong();
        JsonObject comment = newComment(r, collection);
        for (String owner : new String[]{"fiction_id", "post_id"}) {
            if (replied.has(owner)) {
                comment.add(owner, replied.get(owner));
            }
        }
        comment.addProperty("parent_comment_id", rootId);
        comment.addProperty("reply_to_comment_id", replied.get("id").getAsLong());
        comment.add("reply_to_passport_id", replied.get("passport_id"));
        comment.add("reply_to_account", replied.get("account"));
        JsonObject root = need(collection, rootId);
        root.addProperty("reply_count", root.get("reply_count").getAsInt() + 1);
        return comment;
    }

    private static JsonObject wrapComment(JsonObject comment) {
        JsonObject data = comment.deepCopy();
        data.add("comment", comment);
        return data;
    }

    private static void like(JsonObject item, String operation) {
        boolean like = !"unlike".equals(operation) && !"cancel".equals(operation);
        boolean was = item.has("is_liked") && item.get("is_liked").getAsBoolean();
        int count = item.has("like_count") ? item.get("like_count").getAsInt() : 0;
        if (like != was) {
            item.addProperty("like_count", count + (like ? 1 : -1));
        }
        item.addProperty("is_liked", like);
    }

    // ---- sign-in ----

    private JsonObject deviceUser(String deviceId) {
        return userBy("device_id", deviceId == null ? "unknown" : deviceId, "游客");
    }

    private JsonObject phoneUser(String mobile) {
        return userBy("mobile", mobile, "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile));
    }

    private JsonObject userBy(String field, String value, String nickname) {
        for (JsonElement item : all("users")) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        long id = nextId("users");
        user.addProperty("id", id);
        user.addProperty("passport_id", id);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", "");
        user.addProperty(field, value);
        user.addProperty("isNewUser", true);
        all("users").add(user);
        return user;
    }

    private synchronized JsonObject session(Req r, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("session_key", token);
        data.addProperty("user_id", user.get("id").getAsLong());
        data.add("user", user);
        return data;
    }

    private synchronized long userOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-Tt-Token");
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (token == null && cookies != null) {
            Matcher m = Pattern.compile("sessionid=([^;]+)").matcher(cookies);
            token = m.find() ? m.group(1) : null;
        }
        Long id = token == null ? null : sessions.get(token);
        return id != null ? id : db.has("default_user") ? db.get("default_user").getAsLong() : 1L;
    }

    // ---- HTTP ----

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving; returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            parseForm(exchange.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (type != null && type.contains("json")) {
                    r.body = JsonParser.parseString(text);
                } else if (type == null || type.contains("form-urlencoded")) {
                    parseForm(text, r.params);
                }
            }
            synchronized (this) {
                r.userId = userOf(exchange);
                envelope.addProperty("code", 0);
                envelope.addProperty("message", "success");
                envelope.add("data", dispatch(r));
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", -1);
            envelope.addProperty("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement dispatch(Req r) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (route.method.equals(r.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    r.params.put(route.names.get(i), decode(m.group(i + 1)));
                }
                return route.handler.handle(r);
            }
        }
        if (!"GET".equals(r.method)) {
            JsonObject write = new JsonObject();
            write.addProperty("method", r.method);
            write.add("params", GSON.toJsonTree(r.params));
            write.add("body", r.body);
            JsonObject writes = db.getAsJsonObject("writes");
            if (!writes.has(r.path)) {
                writes.add(r.path, new JsonArray());
            }
            writes.getAsJsonArray(r.path).add(write);
            return new JsonObject();
        }
        JsonElement page = db.getAsJsonObject("pages").get(r.path);
        return page != null ? page : new JsonObject();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The seed: a file path, or seed.json on the class path / beside this source. */
    public static JsonObject loadSeed(String path) throws IOException {
        InputStream in = null;
        if (path != null) {
            in = new FileInputStream(path);
        }
        if (in == null) {
            in = StoryServer.class.getResourceAsStream("seed.json");
        }
        if (in == null) {
            in = new FileInputStream("stubs/standin/server/seed.json");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoryServer server = new StoryServer(loadSeed(args.length > 1 ? args[1] : System.getProperty("story.seed")));
        int bound = server.start(port);
        System.out.println("StoryServer listening on http://127.0.0.1:" + bound + "/");
    }
}

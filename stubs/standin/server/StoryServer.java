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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The coin centre's rewarded ads: coins for each, and how many a day. */
    private static final int COIN_REWARD = 20;
    private static final int COIN_DAILY_LIMIT = 5;

    /** The package file served for any .apk path: a zip holding a manifest, its entry stamped with a fixed time. */
    private static final byte[] PACKAGE = packageFile();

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
        byte[] raw;
        String type;
        String host;
        String token;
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
        for (String name : new String[]{"shelves", "pages", "writes", "archives"}) {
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
        // One card of each kind the feed draws, built from the seed; the tail pages the rest as single fictions.
        route("GET", "v2/stream/homepage", r -> {
            JsonArray fictions = filter(all("fictions"), r, "category");
            JsonArray cards = new JsonArray();
            JsonObject series = all("series").get(0).getAsJsonObject();
            JsonObject banner = new JsonObject();
            banner.addProperty("id", 1);
            banner.addProperty("banner_type", "FICTION");
            banner.add("fiction", sorted(all("fictions"), true).get(0));
            JsonObject seriesBanner = new JsonObject();
            seriesBanner.addProperty("id", 2);
            seriesBanner.addProperty("banner_type", "EVENT");
            seriesBanner.add("event", new JsonObject());
            seriesBanner.getAsJsonObject("event").addProperty("hyper_link", "snssdk3031://page/fictions/series?series_id="
                    + series.get("id").getAsLong() + "&title=" + series.get("name").getAsString().replace(" ", "%20"));
            JsonArray banners = one(banner);
            banners.add(seriesBanner);
            cards.add(card("BANNER", "", "banners", banners));
            JsonArray trailed = new JsonArray();
            for (JsonElement fiction : fictions) {
                JsonObject withVideo = withTrailer(withUserState(fiction.getAsJsonObject(), r));
                if (withVideo.has("video")) {
                    trailed.add(withVideo);
                    cards.add(card("SINGLE", withVideo.get("name").getAsString(), "fictions", one(withVideo)));
                }
            }
            cards.add(card("RANKING", "Rankings", "ranking", rankings(3)));
            cards.add(card("AMWAY", "Readers recommend", "amway_list", amways(r)));
            cards.add(card("RECOMMENDATION", "Recommended", "fictions", fictions));
            cards.add(card("PREVIEW", "Coming soon", "fictions", previews(r)));
            JsonArray seriesFictions = new JsonArray();
            series.getAsJsonArray("fiction_ids").forEach(id -> seriesFictions.add(need("fictions", id.getAsLong())));
            JsonObject seriesCard = card("SERIES", series.get("name").getAsString(), "fictions", seriesFictions);
            seriesCard.add("id", series.get("id"));
            cards.add(seriesCard);
            cards.add(card("VIDEO_SERIES", "Trailers", "fictions", trailed));
            JsonObject notice = db.getAsJsonObject("creator").getAsJsonArray("notices").get(0).getAsJsonObject();
            cards.add(card("EVENT", notice.get("name").getAsString(), "event", notice));
            JsonArray updates = new JsonArray();
            for (JsonElement id : shelf(r.userId)) {
                JsonObject fiction = withUserState(need("fictions", id.getAsLong()), r);
                if (updatedSincePlayed(fiction, r.user())) {
                    fiction.addProperty("updated", true);
                    updates.add(fiction);
                }
            }
            JsonObject data = new JsonObject();
            data.add("cards", cards);
            data.add("update_notice_list", updates);
            data.addProperty("has_more", true);
            return data;
        });
        route("GET", "v2/homepage/tail/stream", r -> {
            JsonObject page = page(filter(all("fictions"), r, "category"), r, "fictions");
            JsonObject tail = new JsonObject();
            tail.addProperty("title", "More stories");
            tail.add("fictions", page.remove("fictions"));
            page.add("homepage_tail_stream", tail);
            return page;
        });
        // The category's list: sort "hot" by plays, "new" newest first.
        route("GET", "v2/fictions", r -> page(sorted(filter(all("fictions"), r, "category", "tags"),
                !"new".equalsIgnoreCase(r.get("sort"))), r, "list"));
        route("GET", "v2/category/tags", r -> all("tags"));
        route("GET", "v2/search/result", r -> page(search(all("fictions"), r.get("text"), "name"), r, "list"));
        route("GET", "v2/search/predict", r -> {
            JsonArray predictions = new JsonArray();
            for (JsonElement fiction : search(all("fictions"), r.get("text"), "name")) {
                JsonObject prediction = new JsonObject();
                prediction.add("prediction", fiction.getAsJsonObject().get("name"));
                prediction.addProperty("type", "FICTION");
                predictions.add(prediction);
            }
            JsonObject data = new JsonObject();
            data.add("predictions", predictions);
            return data;
        });
        // The search box's hints: the three most played fictions' names.
        route("GET", "v2/search/placeholder", r -> {
            JsonArray placeholders = new JsonArray();
            JsonArray hot = sorted(all("fictions"), true);
            for (int i = 0; i < Math.min(3, hot.size()); i++) {
                JsonObject word = new JsonObject();
                word.add("text", hot.get(i).getAsJsonObject().get("name"));
                placeholders.add(word);
            }
            JsonObject data = new JsonObject();
            data.add("placeholders", placeholders);
            return data;
        });
        route("GET", "v2/search/ranking", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement fiction : all("fictions")) {
                JsonObject word = new JsonObject();
                word.add("hot_text", fiction.getAsJsonObject().get("name"));
                word.addProperty("is_tag", false);
                hot.add(word);
            }
            JsonObject data = new JsonObject();
            data.add("hot_list", hot);
            data.add("hot_tags", all("tags").size() == 0 ? new JsonArray()
                    : all("tags").get(0).getAsJsonObject().get("tags"));
            data.add("hot_fiction", all("fictions"));
            return data;
        });
        // Rankings: "hot" by plays, any other name newest first; enum_name is the label shown.
        route("GET", "v2/ranking/list", r -> {
            JsonObject data = new JsonObject();
            data.add("rankings", rankings(0));
            return data;
        });
        route("GET", "v2/ranking", r -> page(sorted(all("fictions"), "hot".equalsIgnoreCase(r.get("ranking_name"))), r, "list"));
        // Curated lists: recommendations and previews by category, a series, the recommendation wall.
        route("GET", "v2/recommend/page", r -> page(filter(all("fictions"), r, "category"), r, "fictions"));
        route("GET", "v2/preview/page", r -> page(previews(r), r, "fictions"));
        route("GET", "v2/fiction/series/{seriesId}", r -> {
            JsonObject series = need("series", r.num("seriesId", 0));
            JsonArray fictions = new JsonArray();
            for (JsonElement id : series.getAsJsonArray("fiction_ids")) {
                fictions.add(need("fictions", id.getAsLong()));
            }
            JsonObject data = page(fictions, r, "fictions");
            data.add("id", series.get("id"));
            data.add("name", series.get("name"));
            data.add("intro", series.get("intro"));
            return data;
        });
        route("GET", "v2/amway/page", r -> page(amways(r), r, "amway_list"));
        // Download centre: the latest state of the downloaded games.
        route("GET", "v2/game/batch/{ids}", r -> {
            JsonArray games = new JsonArray();
            for (String id : r.get("ids").split(",")) {
                games.add(need("fictions", parseLong(id)));
            }
            JsonObject data = new JsonObject();
            data.add("plugin_games", games);
            return data;
        });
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
            if (r.user() != null) {
                fiction.add("account", account(r.user()));
            }
            return fiction;
        });
        // The walkthrough page: the fiction and its strategies.
        route("GET", "v2/fictions/{fiction_id}/strategies", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            JsonObject data = new JsonObject();
            data.add("fiction", fiction);
            data.add("strategies", fiction.has("strategies") ? fiction.get("strategies") : new JsonArray());
            return data;
        });
        // Asked after reading from a detail page: other fictions of the category.
        route("GET", "v2/fiction/recommendations", r -> {
            JsonObject data = new JsonObject();
            data.add("fictions", filter(all("fictions"), r, "category"));
            return data;
        });
        // The player's tip button: the user (with the pears to tip) and whether the fiction was tipped.
        route("GET", "v2/fictions/{fiction_id}/user/state", r -> {
            JsonObject state = new JsonObject();
            state.add("fiction_id", need("fictions", r.num("fiction_id", 0)).get("id"));
            state.addProperty("is_rewarded", marks("rewards", r.userId).contains(state.get("fiction_id")));
            state.add("account", r.user() == null ? JsonNull.INSTANCE : account(r.user()));
            return state;
        });
        // Reserving a fiction not out yet, kept per user and counted in the fiction's subscribers.
        route("POST", "v2/fictions/{fiction_id}/subscribe", r -> mark("subscriptions", r, true, "subscribers"));
        route("DELETE", "v2/fictions/{fiction_id}/subscribe", r -> mark("subscriptions", r, false, "subscribers"));
        // A tip of count pears: taken from the user's balance, added to the fiction's, the fiction marked rewarded.
        route("POST", "v2/fictions/{fiction_id}/reward", r -> {
            JsonObject stat = need("fictions", r.num("fiction_id", 0)).getAsJsonObject("stat");
            int pears = (int) r.num("count", 0);
            if (r.user() == null || count(r.user(), "bbl") < pears) {
                throw new ApiError(10001, "爆爆梨余额不足");
            }
            r.user().addProperty("bbl", count(r.user(), "bbl") - pears);
            stat.addProperty("bbl", (stat.has("bbl") ? stat.get("bbl").getAsLong() : 0) + pears);
            return mark("rewards", r, true, null);
        });
        // Liking a fiction's role.
        route("PUT", "v2/role/favorite", r -> favorRole(r.num("role_id", 0), true));
        route("DELETE", "v2/role/favorite", r -> favorRole(r.num("role_id", 0), false));
        // An interactive video's saved progress: the content last posted for the fiction, or null.
        route("GET", "v2/video/cloud/archive", r -> db.getAsJsonObject("archives").get(String.valueOf(r.num("fiction_id", 0))));
        route("POST", "v2/video/cloud/archive", r -> {
            db.getAsJsonObject("archives").addProperty(String.valueOf(r.num("fiction_id", 0)), r.get("content"));
            return new JsonObject();
        });
        // Asked by a video's ending page: the other fictions of the same type.
        route("GET", "v2/fictions/{fiction_id}/recommendations", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            JsonArray fictions = new JsonArray();
            for (JsonElement other : all("fictions")) {
                if (other.getAsJsonObject().get("type").equals(fiction.get("type"))
                        && !other.getAsJsonObject().get("id").equals(fiction.get("id"))) {
                    fictions.add(other);
                }
            }
            JsonObject data = new JsonObject();
            data.add("fictions", fictions);
            return data;
        });
        route("PUT", "v2/fictions/{fiction_id}/like", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            boolean like = "like".equalsIgnoreCase(r.get("operation"));
            JsonObject stat = fiction.getAsJsonObject("stat");
            if (stat != null && like != (fiction.has("is_liked") && fiction.get("is_liked").getAsBoolean())) {
                stat.addProperty("likes", (stat.has("likes") ? stat.get("likes").getAsLong() : 0) + (like ? 1 : -1));
            }
            fiction.addProperty("is_liked", like);
            return new JsonObject();
        });
        // Comments on fictions.
        route("GET", "v2/comment", r -> commentPage(rootComments(r.num("fiction_id", 0), "fiction_id"), r));
        route("GET", "v2/comment/root", r -> commentsBean(rootOf(r)));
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
        // Barrages on a text fiction, kept with the story text they were sent at and listed grouped by it.
        route("GET", "v2/fictions/{fiction_id}/barrages", r -> barrageNodes(r, "fiction_id", "content_for_match", "content_with_barrages"));
        route("POST", "v2/fiction/barrages", r -> sendBarrage(r,
                barrage -> barrage.addProperty("content_for_match", r.get("content_for_match"))));
        // Barrages on an interactive video's clip, kept with the second they were sent at and listed grouped by it.
        route("GET", "v2/videos/{video_id}/barrages", r -> barrageNodes(r, "video_id", "send_time", "video_barrages"));
        route("POST", "v2/video/barrages", r -> sendBarrage(r, barrage -> {
            barrage.addProperty("video_id", r.num("video_id", 0));
            barrage.addProperty("send_time", r.num("send_time", 0));
        }));
        route("PUT", "v2/fiction/barrages/{id}", r -> {
            like(need("barrages", r.num("id", 0)), r.get("operation"));
            return new JsonObject();
        });
        route("DELETE", "v2/fiction/barrages/{id}", r -> remove("barrages", r.num("id", 0)));
        // Bookshelf.
        route("GET", "shelf", r -> {
            JsonArray list = new JsonArray();
            // filter: ALL, UPDATE (not finished), FINISHED; other tags list nothing.
            String wanted = r.get("filter") == null ? "ALL" : r.get("filter").toUpperCase();
            for (JsonElement id : shelf(r.userId)) {
                JsonObject fiction = find("fictions", id.getAsLong());
                boolean finished = fiction != null && finished(fiction);
                if (fiction != null && (wanted.equals("ALL") || wanted.equals("FINISHED") && finished
                        || wanted.equals("UPDATE") && !finished)) {
                    JsonObject item = withUserState(fiction, r);
                    item.addProperty("updated", updatedSincePlayed(fiction, r.user()));
                    list.add(item);
                }
            }
            return list;
        });
        // Shelving counts in the fiction's favorites.
        route("PUT", "shelf", r -> {
            toggle(shelf(r.userId), need("fictions", r.num("fiction_id", 0)), true, "favorites");
            return new JsonObject();
        });
        route("DELETE", "shelf", r -> {
            String ids = r.get("fiction_id") == null ? "" : r.get("fiction_id");
            for (String id : ids.split(",")) {
                JsonObject fiction = id.trim().isEmpty() ? null : find("fictions", Long.parseLong(id.trim()));
                if (fiction != null) {
                    toggle(shelf(r.userId), fiction, false, "favorites");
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
        route("GET", "account/info", r -> account(r.user()));
        route("PUT", "v2/account/bind/trigger", Req::user);
        route("PUT", "v2/account/metadata/{field}", r -> {
            String field = r.get("field");
            String value = r.get(field) != null ? r.get(field) : r.get("image");
            boolean image = "image".equals(field) || "avatar".equals(field);
            r.user().addProperty(image ? "avatar" : field, image ? imageUrl(r, value) : value);
            return new JsonObject();
        });
        // Profile visibility: the five switches, kept on the user's preference.
        route("PUT", "v2/account/privacy/settings", r -> {
            JsonObject preference = r.user().has("preference") ? r.user().getAsJsonObject("preference") : new JsonObject();
            for (String name : new String[]{"show_follows", "show_fans", "show_creations", "show_shelf", "show_post"}) {
                if (r.get(name) != null) {
                    preference.addProperty(name, Boolean.parseBoolean(r.get(name)));
                }
            }
            r.user().add("preference", preference);
            return new JsonObject();
        });
        // Mine's update notice switch, kept on the user's preference too.
        route("PUT", "v2/account/notice/settings", r -> {
            JsonObject preference = r.user().has("preference") ? r.user().getAsJsonObject("preference") : new JsonObject();
            preference.addProperty("receive_update_notice", Boolean.parseBoolean(r.get("receive_update_notice")));
            r.user().add("preference", preference);
            return new JsonObject();
        });
        // Profile pages: the signed-in user's and another user's (passport ids are user ids here).
        route("GET", "v2/account/master/user_page", r -> userPage(r, r.user()));
        route("GET", "v2/account/guest/user_page", r -> userPage(r, need("users", r.num("target_passport_id", 0))));
        route("GET", "v2/accounts/{id}/posts", r -> {
            JsonArray posts = new JsonArray();
            for (JsonElement post : all("posts")) {
                if (post.getAsJsonObject().get("passport_id").getAsLong() == r.num("id", 0)) {
                    posts.add(post);
                }
            }
            return page(posts, r, "posts");
        });
        // Follows between users ("follows": user id -> the ids they follow) and the lists of them.
        route("POST", "v2/account/follow/{id}", r -> follow(r.userId, need("users", r.num("id", 0)), true));
        route("DELETE", "v2/account/follow/{id}", r -> follow(r.userId, need("users", r.num("id", 0)), false));
        route("GET", "v2/account/follow/list", r -> userList(r, follows(r.num("target_passport_id", r.userId))));
        route("GET", "v2/account/fans/list", r -> userList(r, fans(r.num("target_passport_id", r.userId))));
        // Play records, newest first, kept on the user with the fiction they are for.
        route("PUT", "v2/account/play/record", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            JsonObject user = r.user();
            if (!user.has("play_record")) {
                user.add("play_record", new JsonArray());
            }
            JsonArray records = user.getAsJsonArray("play_record");
            long total = 0;
            for (JsonElement old : records) {
                if (old.getAsJsonObject().get("fiction_id").equals(fiction.get("id"))) {
                    total = old.getAsJsonObject().get("total_play_time").getAsLong();
                    records.remove(old);
                    break;
                }
            }
            JsonObject record = new JsonObject();
            record.add("fiction_id", fiction.get("id"));
            record.addProperty("passport_id", r.userId);
            record.addProperty("last_play_time", String.valueOf(System.currentTimeMillis() / 1000));
            record.addProperty("total_play_time", total + r.num("play_time", 0));
            JsonObject times = availableTimes(user, fiction.get("id").getAsLong());
            String key = fiction.get("id").getAsString();
            times.addProperty(key, Math.max(0, times.get(key).getAsLong() - r.num("game_time", 0)));
            record.add("fiction", fiction);
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(record);
            newestFirst.addAll(records);
            user.add("play_record", newestFirst);
            return new JsonObject();
        });
        route("DELETE", "v2/account/play/record", r -> {
            JsonArray records = r.user().has("play_record") ? r.user().getAsJsonArray("play_record") : new JsonArray();
            for (String id : String.valueOf(r.get("fictions")).split(",")) {
                for (JsonElement record : records) {
                    if (record.getAsJsonObject().get("fiction_id").getAsLong() == parseLong(id)) {
                        records.remove(record);
                        break;
                    }
                }
            }
            return new JsonObject();
        });
        // Messages to the signed-in user, with the unread count of each category; reading marks them.
        route("GET", "v2/account/message", r -> {
            JsonObject data = page(filter(messages(r.userId), r, "message_type"), r, "messages");
            data.addProperty("unread_comments_message", unread(r.userId, "COMMENT"));
            data.addProperty("unread_interact_message", unread(r.userId, "INTERACT"));
            data.addProperty("unread_notice_message", unread(r.userId, "NOTICE"));
            return data;
        });
        route("PUT", "v2/account/message/read", r -> {
            JsonObject body = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            boolean readAll = body.has("is_read_all") && body.get("is_read_all").getAsBoolean();
            JsonArray ids = body.has("message_ids") ? body.getAsJsonArray("message_ids") : new JsonArray();
            for (JsonElement message : messages(r.userId)) {
                if (readAll || ids.contains(message.getAsJsonObject().get("id"))) {
                    message.getAsJsonObject().addProperty("read_or_not", true);
                }
            }
            return new JsonObject();
        });
        // Community.
        route("GET", "v2/community/circles", r -> {
            JsonArray categories = new JsonArray();
            categories.add(circleCategory(all("circles")));
            JsonObject data = new JsonObject();
            data.add("circle_category_with_circles", categories);
            return data;
        });
        route("GET", "v2/community/circles/{circle_id}", r -> {
            JsonObject tab = page(filter(all("posts"), r, "circle_id"), r, "posts");
            tab.addProperty("id", r.num("tab_id", 0));
            JsonObject data = new JsonObject();
            data.add("circle", need("circles", r.num("circle_id", 0)));
            data.add("circle_tab_detail", tab);
            return data;
        });
        route("PUT", "v2/community/circles/{circle_id}/follow", r -> {
            JsonObject circle = need("circles", r.num("circle_id", 0));
            boolean follow = !"UNFOLLOW".equalsIgnoreCase(r.get("operation"));
            if (follow != (circle.has("is_followed") && circle.get("is_followed").getAsBoolean())) {
                circle.addProperty("follower_count", circle.get("follower_count").getAsInt() + (follow ? 1 : -1));
            }
            circle.addProperty("is_followed", follow);
            return new JsonObject();
        });
        route("GET", "v2/community/attention", r -> {
            JsonArray followed = new JsonArray();
            for (JsonElement circle : all("circles")) {
                if (circle.getAsJsonObject().get("is_followed").getAsBoolean()) {
                    followed.add(circle);
                }
            }
            JsonArray posts = new JsonArray();
            for (JsonElement post : all("posts")) {
                for (JsonElement circle : followed) {
                    if (post.getAsJsonObject().get("circle_id").equals(circle.getAsJsonObject().get("id"))) {
                        posts.add(post);
                    }
                }
            }
            // Newest first (ids grow as posts are made), as the tab puts a just-published post on top.
            JsonObject data = page(sorted(posts, p -> p.getAsJsonObject().get("id").getAsLong()), r, "posts");
            data.add("circles", circleCategory(followed));
            return data;
        });
        route("GET", "v2/community/square", r -> {
            // HEAT hottest first, LATEST_PUB newest post first, LATEST_REPLY latest reply first.
            String key = "HEAT".equals(r.get("sort")) ? "heat" : "LATEST_PUB".equals(r.get("sort")) ? "created_at_unix" : "last_reply_time";
            JsonObject data = page(sorted(all("posts"), p -> p.getAsJsonObject().has(key) ? p.getAsJsonObject().get(key).getAsLong() : 0), r, "posts");
            data.add("banner", db.has("square_banners") ? db.get("square_banners") : new JsonArray());
            return data;
        });
        route("GET", "v2/community/category/circles", r -> {
            JsonObject category = circleCategory(all("circles"));
            JsonObject data = new JsonObject();
            data.add("circle_category_with_circles", category);
            JsonArray categories = new JsonArray();
            categories.add(circleCategory(new JsonArray()));
            data.add("community_categories", categories);
            return data;
        });
        route("GET", "v2/community/search/circle/predict", r -> {
            JsonArray predictions = new JsonArray();
            for (JsonElement circle : searchCircles(r.get("text"))) {
                predictions.add(circle.getAsJsonObject().get("title"));
            }
            JsonObject data = new JsonObject();
            data.add("predictions", predictions);
            return data;
        });
        route("GET", "v2/community/search/circle", r -> page(searchCircles(r.get("text")), r, "circles"));
        route("POST", "v2/community/post", r -> {
            JsonObject post = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
            post.addProperty("id", nextId("posts"));
            post.addProperty("passport_id", r.userId);
            post.addProperty("created_at_unix", System.currentTimeMillis() / 1000);
            post.add("last_reply_time", post.get("created_at_unix"));
            post.add("account", r.user());
            JsonArray pics = new JsonArray();
            for (JsonElement image : post.has("images") ? post.remove("images").getAsJsonArray() : new JsonArray()) {
                JsonObject pic = image.getAsJsonObject().deepCopy();
                pic.addProperty("url", imageUrl(r, pic.remove("uri").getAsString()));
                pics.add(pic);
            }
            post.add("pics", pics);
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
        route("PUT", "v2/community/post/comment/operate", r -> {
            like(need("comments", r.num("post_comment_id", 0)), r.get("operation"));
            return new JsonObject();
        });
        route("PUT", "v2/community/posts/{post_id}/like", r -> {
            like(need("posts", r.num("post_id", 0)), r.get("operation"));
            return new JsonObject();
        });
        // Tasks: the task centre, daily sign-in (one per day, kept per user) and rewards.
        route("GET", "v2/task/center", r -> {
            JsonObject center = new JsonObject();
            center.addProperty("desc", "每日签到与任务可获得金币和免广告券");
            center.addProperty("achieved_task_count", tasksIn("RECEIVED"));
            center.add("sign_in_module", signInModule(r.userId));
            JsonObject daily = new JsonObject();
            daily.addProperty("desc", "每日任务");
            daily.add("tasks", all("tasks"));
            center.add("daily_module", daily);
            JsonObject data = new JsonObject();
            data.add("task_center", center);
            return data;
        });
        route("GET", "v2/task/sign_in", r -> {
            JsonObject data = new JsonObject();
            data.add("sign_in_module", signInModule(r.userId));
            return data;
        });
        route("POST", "v2/task/sign_in", r -> {
            JsonArray days = signIns(r.userId);
            JsonPrimitive today = new JsonPrimitive(DAY.format(LocalDate.now()));
            if (days.contains(today)) {
                throw new ApiError(1, "今天已经签到过了");
            }
            days.add(today);
            JsonArray tasks = new JsonArray();
            for (JsonElement task : signInModule(r.userId).getAsJsonArray("daily_sign_in_tasks")) {
                if (today.equals(task.getAsJsonObject().get("date"))) {
                    tasks.add(task);
                    grant(r, task.getAsJsonObject());
                }
            }
            JsonObject data = new JsonObject();
            data.add("tasks", tasks);
            return data;
        });
        route("PUT", "v2/task/reward", r -> {
            JsonArray rewarded = new JsonArray();
            for (String id : String.valueOf(r.get("task_ids")).split(",")) {
                JsonObject task = find("tasks", parseLong(id));
                if (task != null && "UNCLAIMED".equals(task.get("task_status").getAsString())) {
                    task.addProperty("task_status", "RECEIVED");
                    rewarded.add(task);
                    grant(r, task);
                }
            }
            JsonObject data = new JsonObject();
            data.add("tasks", rewarded);
            return data;
        });
        // Real-name certification: a visitor (device sign-in) may play, a signed-in user must
        // certify first; certifying keeps the name and id number, whose birth date tells an adult.
        route("GET", "v2/account/anti-addiction/assessment", r -> assessment(r.user()));
        route("POST", "v2/account/certification", r -> {
            String name = r.get("identify_name") == null ? "" : r.get("identify_name").trim();
            String code = r.get("identify_code") == null ? "" : r.get("identify_code").trim().toUpperCase();
            LocalDate born = birthDate(code);
            if (name.isEmpty() || born == null) {
                throw new ApiError(1, "姓名或身份证号有误");
            }
            JsonObject certification = new JsonObject();
            certification.addProperty("identify_name", name);
            certification.addProperty("identify_code", code);
            if (!db.has("certifications")) {
                db.add("certifications", new JsonObject());
            }
            db.getAsJsonObject("certifications").add(String.valueOf(r.userId), certification);
            JsonObject user = r.user();
            user.addProperty("is_certificated", true);
            user.addProperty("is_adult", !born.plusYears(18).isAfter(LocalDate.now()));
            return assessment(user);
        });
        // Reading tasks shown in the player's floating menu: the daily tasks counted in reading time.
        route("GET", "v2/task/play", r -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement task : all("tasks")) {
                if ("TIME".equals(task.getAsJsonObject().get("trigger_type").getAsString())) {
                    tasks.add(task);
                }
            }
            JsonObject play = new JsonObject();
            play.addProperty("desc", "阅读领奖励");
            play.add("tasks", tasks);
            JsonObject data = new JsonObject();
            data.add("play_module", play);
            return data;
        });
        // Ad-free reading time per user and fiction (the normal play time until used): the game time of
        // each play record uses it up, a rewarded ad watched (the ad network's reward callback) adds to it.
        route("GET", "v2/account/play/time/available", r -> {
            long fictionId = need("fictions", r.num("fiction_id", 0)).get("id").getAsLong();
            JsonObject data = new JsonObject();
            data.addProperty("fiction_id", fictionId);
            data.addProperty("ad_coupons", count(r.user(), "ad_coupons"));
            data.add("available_play_time", availableTimes(r.user(), fictionId).get(String.valueOf(fictionId)));
            return data;
        });
        route("POST", "ad/reward", r -> {
            JsonObject user = need("users", r.num("user_id", 0));
            JsonObject extra = JsonParser.parseString(String.valueOf(r.get("extra"))).getAsJsonObject();
            if (extra.has("fiction_id")) {
                JsonObject times = availableTimes(user, extra.get("fiction_id").getAsLong());
                String key = extra.get("fiction_id").getAsString();
                times.addProperty(key, times.get(key).getAsLong() + normalPlayTime());
            }
            // The coin centre's ad: its coins, up to the day's limit.
            boolean coins = extra.has("code_id") && "coin_reward".equals(extra.get("code_id").getAsString());
            boolean verified = !coins || coinRewards(user.get("id").getAsLong()).getAsInt() < COIN_DAILY_LIMIT;
            if (coins && verified) {
                user.addProperty("money", count(user, "money") + COIN_REWARD);
                db.getAsJsonObject("pages").addProperty("coin_reward:" + user.get("id").getAsLong() + ":" + DAY.format(LocalDate.now()),
                        coinRewards(user.get("id").getAsLong()).getAsInt() + 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_verify", verified);
            return data;
        });
        // An ad-free coupon spent skips the ad: one coupon less, the normal play time to read on.
        route("PUT", "v2/account/ad/coupon/consume", r -> {
            JsonObject user = r.user();
            if (count(user, "ad_coupons") <= 0) {
                throw new ApiError(13, "免广告券不足");
            }
            user.addProperty("ad_coupons", count(user, "ad_coupons") - 1);
            JsonObject data = new JsonObject();
            data.addProperty("ads_coupons", count(user, "ad_coupons"));
            data.addProperty("available_play_time", normalPlayTime());
            return data;
        });
        // Coins, ad-free coupons and the tipping currency of the signed-in user.
        route("GET", "v2/account/coin/center", r -> {
            JsonObject center = new JsonObject();
            center.addProperty("title", "看视频领金币");
            center.add("desc", GSON.toJsonTree(new String[]{"每看完一次视频可领取金币", "金币可兑换免广告券"}));
            center.addProperty("account_balance", count(r.user(), "money"));
            center.addProperty("daily_limit", COIN_DAILY_LIMIT);
            center.addProperty("reward_num_every_time", COIN_REWARD);
            center.addProperty("rewards_count", coinRewards(r.userId).getAsInt());
            JsonObject ad = new JsonObject();
            ad.addProperty("code_id", "coin_reward");
            ad.addProperty("orientation", 1);
            ad.addProperty("reward_name", "金币");
            ad.addProperty("reward_amount", COIN_REWARD);
            center.add("ad_config", ad);
            JsonObject data = new JsonObject();
            data.add("coin_center", center);
            return data;
        });
        route("GET", "v2/account/ad/coupon/center", r -> {
            JsonObject center = new JsonObject();
            center.addProperty("title", "免广告券");
            center.add("desc", GSON.toJsonTree(new String[]{"使用免广告券可跳过一次广告"}));
            center.addProperty("account_balance", count(r.user(), "ad_coupons"));
            center.addProperty("daily_limit", 3);
            center.addProperty("exchange_count", exchanges(r.userId).getAsInt());
            center.addProperty("required_coin_num", 50);
            JsonObject data = new JsonObject();
            data.add("ad_coupon_center", center);
            return data;
        });
        route("PUT", "v2/prop/exchange", r -> {
            JsonObject user = r.user();
            if (count(user, "money") < 50) {
                throw new ApiError(1, "金币不足");
            }
            if (exchanges(r.userId).getAsInt() >= 3) {
                throw new ApiError(1, "今日兑换次数已达上限");
            }
            user.addProperty("money", count(user, "money") - 50);
            user.addProperty("ad_coupons", count(user, "ad_coupons") + 1);
            db.getAsJsonObject("pages").addProperty("exchange:" + r.userId + ":" + DAY.format(LocalDate.now()),
                    exchanges(r.userId).getAsInt() + 1);
            return new JsonObject();
        });
        route("GET", "v2/account/bbl/center", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("title", "引爆豆");
            data.add("desc", GSON.toJsonTree(new String[]{"引爆豆可用于打赏作者"}));
            data.addProperty("account_balance", count(r.user(), "bbl"));
            return data;
        });
        // Creator centre: the signed-in author's works and their stats (summed from the fictions'
        // "stat", spread over the days asked for); college, templates, notices and income from
        // seed "creator".
        route("GET", "v2/creator/center", r -> {
            JsonObject data = new JsonObject();
            data.add("account", r.user());
            data.add("author_stats", overview(ownFictions(r.userId), 0));
            data.add("banners", creator("banners"));
            data.add("notices", creator("notices"));
            data.add("college_tabs", creator("college_tabs"));
            data.add("college", creator("college"));
            JsonArray prototypes = new JsonArray();
            for (JsonElement tab : creator("prototypes")) {
                JsonObject prototype = tab.getAsJsonObject().deepCopy();
                prototype.add("fictions", all("fictions"));
                prototypes.add(prototype);
            }
            data.add("prototypes", prototypes);
            return data;
        });
        route("GET", "v2/creator/author/stats", r -> {
            JsonArray fictions = ownFictions(r.userId);
            int days = (int) r.num("days_range", 7);
            JsonObject data = new JsonObject();
            data.add("author_stats_overview", overview(fictions, days));
            data.add("author_stats_daily_records", daily(fictions, days));
            return data;
        });
        route("GET", "v2/accounts/{user_id}/creations", r -> {
            JsonObject data = new JsonObject();
            data.add("fictions", ownFictions(r.num("user_id", 0)));
            return data;
        });
        route("GET", "v2/creator/fictions/{fiction_id}/stats", r -> {
            JsonObject fiction = need("fictions", r.num("fiction_id", 0));
            JsonArray one = new JsonArray();
            one.add(fiction);
            int days = (int) r.num("days_range", 7);
            JsonArray rankings = new JsonArray();
            JsonObject ranking = new JsonObject();
            ranking.add("fiction_id", fiction.get("id"));
            ranking.addProperty("ranking_id", 1);
            ranking.addProperty("ranking_name", "热门榜");
            int serial = 1;
            for (JsonElement other : all("fictions")) {
                serial += rankValue(other, true) > rankValue(fiction, true) ? 1 : 0;
            }
            ranking.addProperty("serial", serial);
            rankings.add(ranking);
            JsonObject data = new JsonObject();
            data.add("fiction", fiction);
            data.add("fiction_stats_overview", overview(one, days));
            data.add("fiction_stats_daily_records", daily(one, days));
            data.add("fiction_ranking_statistics", rankings);
            return data;
        });
        route("GET", "v2/creator/fictions", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : ownFictions(r.userId)) {
                JsonObject fiction = item.getAsJsonObject();
                JsonObject work = new JsonObject();
                work.add("id", fiction.get("id"));
                work.add("fiction_id", fiction.get("id"));
                work.add("name", fiction.get("name"));
                work.add("description", fiction.get("description"));
                work.add("pic", fiction.get("pic"));
                work.add("width", fiction.get("screen_width"));
                work.add("height", fiction.get("screen_height"));
                work.add("is_end", fiction.get("finished"));
                work.addProperty("status", "published");
                work.addProperty("edit_version", 2);
                work.addProperty("publish_version", 1);
                work.addProperty("updated_at", 1700000000);
                work.add("fiction", fiction);
                list.add(work);
            }
            return list;
        });
        route("GET", "v2/creator/fiction/release/record", r -> {
            JsonArray records = new JsonArray();
            for (int version = 2; version >= 1; version--) {
                JsonObject record = new JsonObject();
                record.addProperty("source_fiction_id", r.num("source_fiction_id", 0));
                record.addProperty("version", version);
                record.addProperty("operation", version == 1 ? "ONLINE" : "SEND_REVIEW");
                record.addProperty("created_at", 1700000000L + version * 86400L);
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("fiction_release_record", records);
            data.addProperty("has_more", false);
            return data;
        });
        route("GET", "v2/creator/author/income", r -> {
            JsonObject income = db.getAsJsonObject("creator").getAsJsonObject("income").deepCopy();
            JsonObject author = income.getAsJsonObject("author");
            author.add("id", r.user().get("id"));
            author.add("passport_id", r.user().get("id"));
            author.add("name", r.user().get("nickname"));
            return income;
        });
        route("GET", "v2/creator/author/income/detail", r -> page(creator("income_detail"), r, "income_detail"));
        route("GET", "v2/creator/college/tabs", r -> creator("college_tabs"));
        route("GET", "v2/creator/college/tabs/{tab_id}", r -> {
            JsonObject data = new JsonObject();
            data.add("events", filter(creator("college"), r, "tab_id"));
            return data;
        });
        route("GET", "v2/creator/prototypes/rankings", r -> {
            JsonObject data = new JsonObject();
            data.add("rankings", creator("prototypes"));
            return data;
        });
        // The creator centre's web pages (tools, courses, notices, the creator intro): the seed item's name and intro.
        route("GET", "web/creator/{kind}/{id}", r -> {
            JsonObject item = null;
            for (JsonElement one : creator(r.get("kind"))) {
                item = one.getAsJsonObject().get("id").getAsLong() == r.num("id", 0) ? one.getAsJsonObject() : item;
            }
            if (item == null) {
                throw new ApiError(404, "not found: " + r.get("kind") + " " + r.get("id"));
            }
            return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + item.get("name").getAsString()
                    + "</title></head><body><h1>" + item.get("name").getAsString() + "</h1><p>"
                    + item.get("intro").getAsString() + "</p></body></html>");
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
            JsonObject owner = mobileOwner(String.valueOf(r.get("mobile")));
            if ("8".equals(r.get("type")) && owner != null && owner != r.user()) {
                // a code to bind a number another account has: that account signs in instead
                throw new ApiError(1001, "该手机号已注册");
            }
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
        // Binding a phone: the code sent to it sets the mobile on the signed-in user, in the same session.
        route("POST", "passport/mobile/bind", r -> {
            JsonElement sent = db.getAsJsonObject("pages").get("sms:" + r.get("mobile"));
            if (sent == null || !sent.getAsString().equals(r.get("code"))) {
                throw new ApiError(1202, "验证码错误");
            }
            JsonObject owner = mobileOwner(r.get("mobile"));
            if (owner != null && owner != r.user()) {
                if (r.num("unbind_exist", 0) == 0) {
                    throw new ApiError(1057, "该手机号已绑定其他账号");
                }
                owner.remove("mobile");
            }
            if (r.user().remove("device_id") != null) {
                // a visitor registers with the phone: named as any new phone user
                r.user().addProperty("nickname", phoneNickname(r.get("mobile")));
            }
            r.user().addProperty("mobile", r.get("mobile"));
            r.user().addProperty("phone_collected", true);
            JsonObject data = new JsonObject();
            data.addProperty("session_key", r.token);
            data.addProperty("user_id", r.userId);
            data.add("user", r.user());
            return data;
        });
        route("POST", "passport/auth/login", r -> session(r, userBy("auth_code", r.get("code"), "抖音用户")));
        route("POST", "passport/logout", r -> {
            sessions.values().remove(r.userId);
            return new JsonObject();
        });
        // Image uploader stand-in: keeps the multipart field "file", answers its address.
        route("GET", "v2/image/upload/auth", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("access_key_id", UUID.randomUUID().toString());
            data.addProperty("secret_access_key", UUID.randomUUID().toString());
            data.addProperty("session_token", UUID.randomUUID().toString());
            data.addProperty("service_id", "images");
            return data;
        });
        route("POST", "upload", r -> {
            String name = upload(r).get(0);
            JsonObject data = new JsonObject();
            data.addProperty("uri", name);
            return data;
        });
        // Log upload (the APM stand-in): keeps every file, answers their addresses; kept as a write of the path.
        route("POST", "log/upload", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("reason", r.get("reason"));
            data.addProperty("start", r.num("start", 0));
            data.addProperty("end", r.num("end", 0));
            data.add("files", GSON.toJsonTree(upload(r)));
            if (!db.getAsJsonObject("writes").has(r.path)) {
                db.getAsJsonObject("writes").add(r.path, new JsonArray());
            }
            db.getAsJsonObject("writes").getAsJsonArray(r.path).add(data);
            return data;
        });
        // App upgrade check: the seed's "upgrade" info; a package this server serves (an .apk path) goes with its md5.
        route("GET", "v2/app/upgrade", r -> {
            JsonObject info = db.has("upgrade") ? db.getAsJsonObject("upgrade").deepCopy() : new JsonObject();
            if (info.has("download_url") && info.get("download_url").getAsString().endsWith(".apk")) {
                info.addProperty("md5", md5(PACKAGE));
            }
            return info;
        });
    }

    // ---- data helpers ----

    /** Keeps each multipart part named "file" under "uploads"; returns their uris. */
    private List<String> upload(Req r) {
        String type = r.type == null ? "" : r.type;
        int at = type.indexOf("boundary=");
        if (r.raw == null || at < 0) {
            throw new ApiError(400, "multipart field file expected");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        List<String> uris = new ArrayList<>();
        for (String part : text.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).matches("(?s).*name=\"file\".*")) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String uri = "upload/" + UUID.randomUUID() + "/" + (file.find() ? file.group(1) : "file");
            JsonObject item = new JsonObject();
            item.addProperty("uri", uri);
            item.addProperty("size", content.length());
            item.addProperty("data", java.util.Base64.getEncoder()
                    .encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            if (!db.has("uploads")) {
                db.add("uploads", new JsonArray());
            }
            all("uploads").add(item);
            uris.add(uri);
        }
        if (uris.isEmpty()) {
            throw new ApiError(400, "multipart field file expected");
        }
        return uris;
    }

    /** The address an uploaded file is served back at, for an uri the uploader answered. */
    private String imageUrl(Req r, String uri) {
        return uri != null && uri.startsWith("upload/") ? "http://" + r.host + "/" + uri : uri;
    }

    /** Sends an uploaded file back as it was kept. */
    private synchronized byte[] uploaded(String uri) {
        for (JsonElement item : db.has("uploads") ? all("uploads") : new JsonArray()) {
            if (item.getAsJsonObject().get("uri").getAsString().equals(uri)) {
                return java.util.Base64.getDecoder().decode(item.getAsJsonObject().get("data").getAsString());
            }
        }
        return null;
    }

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

    /**
     * Items whose field equals the value sent for it (lists: any element); unsent filters pass. The category
     * PREVIEW takes the fictions not out yet, VIDEO the interactive videos.
     */
    private JsonArray filter(JsonArray items, Req r, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            boolean keep = true;
            for (String field : fields) {
                String wanted = r.get(field);
                if (wanted == null || wanted.isEmpty() || "all".equalsIgnoreCase(wanted) || "recommend".equals(wanted)) {
                    continue;
                }
                JsonObject object = item.getAsJsonObject();
                keep &= "category".equals(field) && "PREVIEW".equalsIgnoreCase(wanted) ? preview(object)
                        : "category".equals(field) && "VIDEO".equalsIgnoreCase(wanted) ? matches(object.get("type"), "VIDEO")
                        : matches(object.get(field), wanted);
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

    /** Each ranking's name, the label shown (enum_name) and its intro. */
    private static final String[][] RANKINGS = {{"hot", "Hot", "Most played"}, {"new", "New", "Newest"}};

    /** The rankings, each with its first top fictions when top > 0. */
    private JsonArray rankings(int top) {
        JsonArray rankings = new JsonArray();
        for (String[] ranking : RANKINGS) {
            JsonObject item = new JsonObject();
            item.addProperty("name", ranking[0]);
            item.addProperty("enum_name", ranking[1]);
            item.addProperty("intro", ranking[2]);
            if (top > 0) {
                JsonArray ranked = sorted(all("fictions"), "hot".equals(ranking[0]));
                JsonArray fictions = new JsonArray();
                for (int i = 0; i < Math.min(top, ranked.size()); i++) {
                    fictions.add(ranked.get(i));
                }
                item.add("fictions", fictions);
            }
            rankings.add(item);
        }
        return rankings;
    }

    /** Fictions most played first, or newest first. */
    private static JsonArray sorted(JsonArray fictions, boolean byPlays) {
        return sorted(fictions, fiction -> rankValue(fiction, byPlays));
    }

    /** The items, the highest value first. */
    private static JsonArray sorted(JsonArray items, java.util.function.ToLongFunction<JsonElement> value) {
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(value.applyAsLong(b), value.applyAsLong(a)));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    /** The recommendation wall: each root comment on a fiction of the category sent, with its fiction. */
    private JsonArray amways(Req r) {
        JsonArray amways = new JsonArray();
        for (JsonElement fiction : filter(all("fictions"), r, "category")) {
            for (JsonElement comment : rootComments(fiction.getAsJsonObject().get("id").getAsLong(), "fiction_id")) {
                JsonObject amway = new JsonObject();
                amway.add("id", comment.getAsJsonObject().get("id"));
                amway.add("fiction", fiction);
                amway.add("comment", comment);
                amways.add(amway);
            }
        }
        return amways;
    }

    /** Fictions of the category sent that are not out yet: open for reservation or a trial. */
    private JsonArray previews(Req r) {
        JsonArray previews = new JsonArray();
        for (JsonElement fiction : filter(all("fictions"), r, "category")) {
            if (preview(fiction.getAsJsonObject())) {
                previews.add(fiction);
            }
        }
        return previews;
    }

    /** Whether a fiction is not out yet: open for reservation or a trial. */
    private static boolean preview(JsonObject fiction) {
        String usability = fiction.get("usability").getAsString();
        return "FOR_SUBSCRIBE".equals(usability) || "FOR_TRY".equals(usability);
    }

    /** A fiction with its trailer from the seed's "trailers" as its video, if it has one. */
    private JsonObject withTrailer(JsonObject fiction) {
        for (JsonElement trailer : db.has("trailers") ? all("trailers") : new JsonArray()) {
            if (trailer.getAsJsonObject().get("fiction_id").equals(fiction.get("id"))) {
                fiction.add("video", trailer);
            }
        }
        return fiction;
    }

    /** A home feed card of this type, with its payload under key. */
    private static JsonObject card(String type, String title, String key, JsonElement payload) {
        JsonObject card = new JsonObject();
        card.addProperty("id", 0);
        card.addProperty("card_type", type);
        card.addProperty("title", title);
        card.add(key, payload);
        return card;
    }

    private static JsonArray one(JsonElement item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static long rankValue(JsonElement fiction, boolean byPlays) {
        JsonObject object = fiction.getAsJsonObject();
        if (byPlays && object.has("stat")) {
            return object.getAsJsonObject("stat").get("plays").getAsLong();
        }
        return object.get("id").getAsLong();
    }

    /** A user's certification state and the anti-addiction rule it meets, if any. */
    private static JsonObject assessment(JsonObject user) {
        boolean certified = user != null && user.has("is_certificated") && user.get("is_certificated").getAsBoolean();
        boolean adult = certified && user.has("is_adult") && user.get("is_adult").getAsBoolean();
        boolean visitor = user == null || user.has("device_id");
        JsonObject model = new JsonObject();
        model.addProperty("is_certificated", certified);
        model.addProperty("is_adult", adult);
        model.addProperty("login_mode", visitor ? "DEVICE" : "ACCOUNT");
        boolean hit = !adult && (certified || !visitor);
        model.addProperty("is_hit_rule", hit);
        if (hit) {
            model.addProperty("hit_rule", certified ? "未成年人游戏时间已受限" : "需实名认证后才可继续");
            model.addProperty("limit_type", "STRICT");
            model.addProperty("supervise_mode", "STRICT");
            JsonObject rules = new JsonObject();
            rules.addProperty("statement", "根据国家防沉迷相关规定：");
            rules.add("details", GSON.toJsonTree(new String[]{"用户须实名认证后方可使用",
                    "未成年人仅可在周五、周六、周日和法定节假日的20时至21时使用"}));
            model.add("rules", rules);
        }
        return model;
    }

    /** The birth date in an 18-character id number whose check character is right, else null. */
    private static LocalDate birthDate(String code) {
        if (!code.matches("\\d{17}[0-9X]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (code.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != code.charAt(17)) {
            return null;
        }
        try {
            return LocalDate.parse(code.substring(6, 14), DAY);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The messages sent to a user. */
    private JsonArray messages(long userId) {
        JsonArray own = new JsonArray();
        for (JsonElement message : all("messages")) {
            if (message.getAsJsonObject().get("passport_id").getAsLong() == userId) {
                own.add(message);
            }
        }
        return own;
    }

    /** A user's unread messages of one category, or of all when category is null. */
    private int unread(long userId, String category) {
        int count = 0;
        for (JsonElement message : messages(userId)) {
            JsonObject object = message.getAsJsonObject();
            if (!object.get("read_or_not").getAsBoolean()
                    && (category == null || category.equals(object.get("message_type").getAsString()))) {
                count++;
            }
        }
        return count;
    }

    /** Today's coin centre ads rewarded to a user. */
    private JsonPrimitive coinRewards(long userId) {
        JsonElement count = db.getAsJsonObject("pages").get("coin_reward:" + userId + ":" + DAY.format(LocalDate.now()));
        return new JsonPrimitive(count == null ? 0 : count.getAsInt());
    }

    /** Today's coupon exchanges of a user. */
    private JsonPrimitive exchanges(long userId) {
        JsonElement count = db.getAsJsonObject("pages").get("exchange:" + userId + ":" + DAY.format(LocalDate.now()));
        return new JsonPrimitive(count == null ? 0 : count.getAsInt());
    }

    /** A user's count of coins, coupons or beans; 0 when the user has none yet. */
    private static int count(JsonObject user, String field) {
        return user == null || !user.has(field) ? 0 : user.get(field).getAsInt();
    }

    /** A user's ad-free reading time per fiction id, the fiction's entry made with the normal play time. */
    private JsonObject availableTimes(JsonObject user, long fictionId) {
        if (!user.has("play_time_available")) {
            user.add("play_time_available", new JsonObject());
        }
        JsonObject times = user.getAsJsonObject("play_time_available");
        if (!times.has(String.valueOf(fictionId))) {
            times.addProperty(String.valueOf(fictionId), normalPlayTime());
        }
        return times;
    }

    /** Seconds of reading between two ads: the "is_ad_time_setting" the settings client serves. */
    private int normalPlayTime() {
        JsonObject settings = db.has("settings") ? db.getAsJsonObject("settings") : new JsonObject();
        return settings.has("is_ad_time_setting")
                ? settings.getAsJsonObject("is_ad_time_setting").get("normal_play_time").getAsInt() : 600;
    }

    /** Adds a task's reward to the user's coins or ad-free coupons. */
    private static void grant(Req r, JsonObject task) {
        JsonObject user = r.user();
        if (user == null) {
            return;
        }
        boolean coupon = "AD_COUPON".equals(task.getAsJsonObject("reward_item").get("name").getAsString());
        String field = coupon ? "ad_coupons" : "money";
        user.addProperty(field, (user.has(field) ? user.get(field).getAsInt() : 0) + task.get("reward_num").getAsInt());
    }

    private JsonArray signIns(long userId) {
        if (!db.has("sign_ins")) {
            db.add("sign_ins", new JsonObject());
        }
        JsonObject all = db.getAsJsonObject("sign_ins");
        String key = String.valueOf(userId);
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    /** This week's sign-in days (Monday first) and the weekly rewards for 3 and 7 days signed. */
    private JsonObject signInModule(long userId) {
        JsonArray signed = signIns(userId);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        JsonArray daily = new JsonArray();
        int count = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            boolean done = signed.contains(new JsonPrimitive(DAY.format(day)));
            count += done ? 1 : 0;
            JsonObject task = signInTask(600 + i, "签到", i == 6 ? 20 : 10, done ? 1 : 0, 1);
            task.addProperty("task_status", done ? "RECEIVED" : "UNQUALIFIED");
            task.addProperty("date", DAY.format(day));
            task.addProperty("week_day", "周" + "一二三四五六日".charAt(i));
            daily.add(task);
        }
        JsonArray weekly = new JsonArray();
        weekly.add(signInTask(610, "累计签到3天", 30, count, 3));
        weekly.add(signInTask(611, "累计签到7天", 80, count, 7));
        JsonObject weeklyTasks = new JsonObject();
        weeklyTasks.addProperty("cumulative_sign_in_count", count);
        weeklyTasks.add("weekly_sign_in_tasks", weekly);
        JsonObject module = new JsonObject();
        module.addProperty("desc", "每日签到领金币");
        module.add("daily_sign_in_tasks", daily);
        module.add("weekly_sign_in_tasks", weeklyTasks);
        return module;
    }

    private static JsonObject signInTask(long id, String name, int coins, int current, int required) {
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("name", name);
        task.addProperty("module", "SIGN_IN");
        task.addProperty("trigger_event", "SIGN_IN");
        task.addProperty("trigger_type", "FREQUENCY");
        task.addProperty("current_trigger_num", Math.min(current, required));
        task.addProperty("required_trigger_num", required);
        task.addProperty("task_status", current >= required ? "RECEIVED" : "UNQUALIFIED");
        JsonObject coin = new JsonObject();
        coin.addProperty("name", "COIN");
        coin.addProperty("desc", "金币");
        coin.addProperty("image", "");
        task.add("reward_item", coin);
        task.addProperty("reward_num", coins);
        return task;
    }

    /** A user as the account models read it: follow, fan and unread message counts from what is kept. */
    private JsonObject account(JsonObject user) {
        JsonObject copy = user.deepCopy();
        JsonObject stats = copy.has("account_stats") ? copy.getAsJsonObject("account_stats") : new JsonObject();
        long id = user.get("id").getAsLong();
        stats.addProperty("follow_count", follows(id).size());
        stats.addProperty("fans_count", fans(id).size());
        stats.addProperty("unread_messages", unread(id, null));
        stats.addProperty("unclaimed_task_count", tasksIn("UNCLAIMED"));
        stats.addProperty("unqualified_task_count", tasksIn("UNQUALIFIED"));
        copy.add("account_stats", stats);
        return copy;
    }

    /** The number of the task centre's daily tasks in this status. */
    private int tasksIn(String status) {
        int count = 0;
        for (JsonElement task : all("tasks")) {
            count += status.equals(task.getAsJsonObject().get("task_status").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /** A profile page: the account, its creations, shelf, play records and the viewer's relation to it. */
    private JsonObject userPage(Req r, JsonObject user) {
        long id = user.get("id").getAsLong();
        JsonArray creations = new JsonArray();
        for (JsonElement fiction : all("fictions")) {
            if (fiction.getAsJsonObject().get("author_id").getAsLong() == id) {
                creations.add(fiction);
            }
        }
        JsonArray shelf = new JsonArray();
        for (JsonElement fictionId : shelf(id)) {
            JsonObject fiction = find("fictions", fictionId.getAsLong());
            if (fiction != null) {
                shelf.add(fiction);
            }
        }
        JsonObject page = new JsonObject();
        page.add("account", account(user));
        page.add("creations", creations);
        page.add("shelf", shelf);
        page.add("play_record", user.has("play_record") ? user.get("play_record") : new JsonArray());
        page.addProperty("follow_relation", relation(r.userId, id));
        return page;
    }

    /** The ids a user follows. */
    private JsonArray follows(long userId) {
        if (!db.has("follows")) {
            db.add("follows", new JsonObject());
        }
        JsonObject follows = db.getAsJsonObject("follows");
        String key = String.valueOf(userId);
        if (!follows.has(key)) {
            follows.add(key, new JsonArray());
        }
        return follows.getAsJsonArray(key);
    }

    /** The ids of the users who follow a user. */
    private JsonArray fans(long userId) {
        JsonArray fans = new JsonArray();
        for (JsonElement user : all("users")) {
            long id = user.getAsJsonObject().get("id").getAsLong();
            if (follows(id).contains(new JsonPrimitive(userId))) {
                fans.add(id);
            }
        }
        return fans;
    }

    /** The viewer's relation to a user, as follow_relation reads it. */
    private String relation(long viewer, long userId) {
        boolean following = follows(viewer).contains(new JsonPrimitive(userId));
        boolean fan = follows(userId).contains(new JsonPrimitive(viewer));
        return following && fan ? "fans_each_other" : following ? "followed" : fan ? "fans" : "not_followed";
    }

    private JsonObject follow(long viewer, JsonObject user, boolean follow) {
        JsonPrimitive id = new JsonPrimitive(user.get("id").getAsLong());
        if (follow && !follows(viewer).contains(id) && viewer != id.getAsLong()) {
            follows(viewer).add(id);
        } else if (!follow) {
            follows(viewer).remove(id);
        }
        return new JsonObject();
    }

    /** A page of users (by id) with the viewer's relation to each and a follow record as the cursor. */
    private JsonObject userList(Req r, JsonArray ids) {
        JsonArray users = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject user = find("users", ids.get(i).getAsLong());
            if (user != null) {
                JsonObject item = account(user);
                item.addProperty("follow_relation", relation(r.userId, user.get("id").getAsLong()));
                JsonObject record = new JsonObject();
                record.addProperty("id", i + 1);
                record.add("passport_id", user.get("id"));
                item.add("follow_record", record);
                users.add(item);
            }
        }
        return page(users, r, "users");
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
        copy.addProperty("is_subscribed", marks("subscriptions", r.userId).contains(fiction.get("id")));
        copy.addProperty("is_rewarded", marks("rewards", r.userId).contains(fiction.get("id")));
        return copy;
    }

    /** The barrages on the owner (fiction or video) asked for, grouped by where they were sent (key), under name. */
    private JsonObject barrageNodes(Req r, String owner, String key, String name) {
        Map<JsonElement, JsonObject> nodes = new LinkedHashMap<>();
        for (JsonElement item : all("barrages")) {
            JsonObject barrage = item.getAsJsonObject();
            if (barrage.has(key) && barrage.get(owner).getAsLong() == r.num(owner, 0)) {
                nodes.computeIfAbsent(barrage.get(key), where -> {
                    JsonObject node = new JsonObject();
                    node.add(owner, barrage.get(owner));
                    node.add(key, where);
                    node.add("barrages", new JsonArray());
                    return node;
                }).getAsJsonArray("barrages").add(barrage);
            }
        }
        JsonArray list = new JsonArray();
        nodes.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add(name, list);
        return data;
    }

    /** Keeps a barrage sent on a fiction, placed by where; answers its id. */
    private JsonObject sendBarrage(Req r, java.util.function.Consumer<JsonObject> where) {
        JsonObject barrage = new JsonObject();
        barrage.addProperty("id", nextId("barrages"));
        barrage.add("fiction_id", need("fictions", r.num("fiction_id", 0)).get("id"));
        barrage.addProperty("passport_id", r.userId);
        where.accept(barrage);
        barrage.addProperty("barrage", r.get("barrage"));
        barrage.addProperty("like_count", 0);
        barrage.addProperty("is_liked", false);
        all("barrages").add(barrage);
        JsonObject data = new JsonObject();
        data.add("barrage_id", barrage.get("id"));
        return data;
    }

    private static boolean finished(JsonObject fiction) {
        return fiction.has("finished") && fiction.get("finished").getAsBoolean();
    }

    /**
     * Whether the fiction is still running (as the shelf's UPDATE filter takes) and its update log has an
     * entry newer than the user's last play of it: the home feed's update card and the shelf's 更新 tab.
     */
    private static boolean updatedSincePlayed(JsonObject fiction, JsonObject user) {
        if (finished(fiction)) {
            return false;
        }
        long played = 0;
        for (JsonElement record : user != null && user.has("play_record") ? user.getAsJsonArray("play_record") : new JsonArray()) {
            if (record.getAsJsonObject().get("fiction_id").equals(fiction.get("id"))) {
                played = record.getAsJsonObject().get("last_play_time").getAsLong();
            }
        }
        for (JsonElement log : fiction.has("update_log") ? fiction.getAsJsonArray("update_log") : new JsonArray()) {
            if (log.getAsJsonObject().get("update_time").getAsLong() > played) {
                return true;
            }
        }
        return false;
    }

    /** The fiction ids a user has marked in a set ("subscriptions", "rewards"). */
    private JsonArray marks(String set, long userId) {
        if (!db.has(set)) {
            db.add(set, new JsonObject());
        }
        JsonObject marks = db.getAsJsonObject(set);
        String key = String.valueOf(userId);
        if (!marks.has(key)) {
            marks.add(key, new JsonArray());
        }
        return marks.getAsJsonArray(key);
    }

    private JsonObject mark(String set, Req r, boolean on, String stat) {
        toggle(marks(set, r.userId), need("fictions", r.num("fiction_id", 0)), on, stat);
        return new JsonObject();
    }

    /** Adds (on) or takes the fiction's id in a user's list; a change moves the fiction's stat count (if named) by one. */
    private static void toggle(JsonArray ids, JsonObject fiction, boolean on, String stat) {
        JsonPrimitive id = new JsonPrimitive(fiction.get("id").getAsLong());
        if (on == ids.contains(id)) {
            return;
        }
        if (on) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        JsonObject counts = fiction.getAsJsonObject("stat");
        if (stat != null && counts != null) {
            counts.addProperty(stat, (counts.has(stat) ? counts.get(stat).getAsLong() : 0) + (on ? 1 : -1));
        }
    }

    /** Likes or unlikes a role (roles are kept inside their fictions). */
    private JsonObject favorRole(long roleId, boolean favor) {
        for (JsonElement fiction : all("fictions")) {
            JsonArray roles = fiction.getAsJsonObject().getAsJsonArray("roles");
            for (JsonElement item : roles == null ? new JsonArray() : roles) {
                JsonObject role = item.getAsJsonObject();
                if (role.get("id").getAsLong() == roleId) {
                    boolean was = role.has("is_favored") && role.get("is_favored").getAsBoolean();
                    int likes = role.has("likes") ? role.get("likes").getAsInt() : 0;
                    role.addProperty("likes", likes + (favor == was ? 0 : favor ? 1 : -1));
                    role.addProperty("is_favored", favor);
                    return new JsonObject();
                }
            }
        }
        throw new ApiError(404, "not found: role " + roleId);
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

    /** The root comment asked for: comment_id, or (0 from the recommendation wall) target_comment_id's root. */
    private JsonObject rootOf(Req r) {
        JsonObject comment = need("comments", r.num("comment_id", 0) != 0 ? r.num("comment_id", 0) : r.num("target_comment_id", 0));
        long parent = comment.get("parent_comment_id").getAsLong();
        return parent != 0 ? need("comments", parent) : comment;
    }

    /** A page of CommentsBean; also nested under "data" for the model that reads it there. */
    private JsonObject commentPage(JsonArray roots, Req r) {
        JsonObject page = page(roots, r, "comments");
        JsonArray beans = new JsonArray();
        for (JsonElement root : page.getAsJsonArray("comments")) {
            beans.add(commentsBean(root.getAsJsonObject()));
        }
        page.add("comments", beans);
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

    /** One circle category (the app's "recommend" group) holding the given circles. */
    private static JsonObject circleCategory(JsonArray circles) {
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("name", "推荐");
        category.addProperty("title", "推荐");
        category.addProperty("type", "RECOMMEND");
        category.addProperty("has_more", false);
        category.add("circles_with_tabs", circles);
        return category;
    }

    private JsonArray searchCircles(String text) {
        JsonArray found = new JsonArray();
        for (JsonElement circle : all("circles")) {
            if (text != null && circle.getAsJsonObject().get("title").getAsString().toLowerCase().contains(text.trim().toLowerCase())) {
                found.add(circle);
            }
        }
        return found;
    }

    private static void like(JsonObject item, String operation) {
        boolean like = !"unlike".equalsIgnoreCase(operation) && !"cancel".equalsIgnoreCase(operation);
        boolean was = item.has("is_liked") && item.get("is_liked").getAsBoolean();
        int count = item.has("like_count") ? item.get("like_count").getAsInt() : 0;
        if (like != was) {
            item.addProperty("like_count", count + (like ? 1 : -1));
        }
        item.addProperty("is_liked", like);
    }

    // ---- creator centre ----

    private JsonArray creator(String name) {
        JsonObject creator = db.getAsJsonObject("creator");
        return creator != null && creator.has(name) ? creator.getAsJsonArray(name) : new JsonArray();
    }

    private JsonArray ownFictions(long userId) {
        JsonArray own = new JsonArray();
        for (JsonElement fiction : all("fictions")) {
            JsonElement author = fiction.getAsJsonObject().get("author_id");
            if (author != null && author.getAsLong() == userId) {
                own.add(fiction);
            }
        }
        return own;
    }

    /** Totals of these fictions' "stat"; each *_increment is the given part of its total. */
    private JsonObject stats(JsonArray fictions, double increment) {
        JsonObject stats = new JsonObject();
        String[][] fields = {{"words", "words"}, {"plays", "plays"}, {"views", "views"}, {"comments", "comments"},
                {"favorites", "favorites"}, {"popularity", "views"}, {"bbl", "bbl"}, {"barrages", "barrages"}};
        for (String[] field : fields) {
            long total = 0;
            for (JsonElement fiction : fictions) {
                JsonObject stat = fiction.getAsJsonObject().getAsJsonObject("stat");
                total += stat != null && stat.has(field[1]) ? stat.get(field[1]).getAsLong() : 0;
            }
            stats.addProperty(field[0], total);
            stats.addProperty(field[0] + "_increment", Math.round(total * increment));
        }
        return stats;
    }

    /** Stats over the last `days` days (0: all time): half of each total was gained in them. */
    private JsonObject overview(JsonArray fictions, int days) {
        return stats(fictions, days <= 0 ? 1 : 0.5);
    }

    /** One record a day for the last `days` days (7 for all time), growing evenly to the totals today. */
    private JsonArray daily(JsonArray fictions, int days) {
        int count = days <= 0 ? 7 : days;
        JsonArray records = new JsonArray();
        for (int i = count - 1; i >= 0; i--) {
            JsonObject record = stats(fictions, 0.5 / count);
            for (String field : new String[]{"plays", "views", "comments", "favorites", "popularity", "bbl", "barrages"}) {
                record.addProperty(field, record.get(field).getAsLong() * (2L * count - i) / (2L * count));
            }
            record.addProperty("date", Integer.parseInt(DAY.format(LocalDate.now().minusDays(i))));
            records.add(record);
        }
        return records;
    }

    // ---- sign-in ----

    private JsonObject deviceUser(String deviceId) {
        return userBy("device_id", deviceId == null ? "unknown" : deviceId, "游客");
    }

    private JsonObject phoneUser(String mobile) {
        return userBy("mobile", mobile, phoneNickname(mobile));
    }

    private static String phoneNickname(String mobile) {
        return "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile);
    }

    /** The user this phone number is set on, or null. */
    private JsonObject mobileOwner(String mobile) {
        for (JsonElement user : all("users")) {
            JsonElement own = user.getAsJsonObject().get("mobile");
            if (own != null && own.getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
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

    /** The last SMS code sent to this number (what the phone would receive), or null. */
    public synchronized String smsCode(String mobile) {
        JsonElement code = db.getAsJsonObject("pages").get("sms:" + mobile);
        return code == null ? null : code.getAsString();
    }

    /** The writes kept for a path no route of its own answers (e.g. a report), as JSON. */
    public synchronized String kept(String path) {
        JsonElement writes = db.getAsJsonObject("writes").get(path);
        return writes == null ? "[]" : GSON.toJson(writes);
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
        // A package file (a game's, the app's upgrade), as its download host serves it: the same bytes each time.
        if (exchange.getRequestURI().getPath().endsWith(".apk")) {
            exchange.sendResponseHeaders(200, PACKAGE.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(PACKAGE);
            }
            return;
        }
        String raw = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        byte[] file = "GET".equals(exchange.getRequestMethod()) && raw.startsWith("upload/") ? uploaded(raw) : null;
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            parseForm(exchange.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            r.raw = body;
            r.type = type;
            r.host = exchange.getRequestHeaders().getFirst("Host");
            r.token = exchange.getRequestHeaders().getFirst("X-Tt-Token");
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
        // Links in the seed to this server's own pages name it as {host}; a web page (web/...) goes as HTML.
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        boolean page = exchange.getRequestURI().getPath().startsWith("/web/") && envelope.get("data") instanceof JsonPrimitive;
        byte[] out = (page ? envelope.get("data").getAsString() : GSON.toJson(envelope).replace("{host}", host))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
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

    private static byte[] packageFile() {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(1700000000000L);
            zip.putNextEntry(entry);
            zip.write("<manifest/>".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return apk.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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

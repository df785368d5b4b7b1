/*
 * Stands in for the app's backend (replaced here for running and testing): every endpoint the
 * app's Retrofit services call, each answer computed from the request and the in-memory Store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Api {
    static final String AUTHENTICATION_ERROR = "#B-0001-0000";
    static final String RECEIPT_NOT_FOUND = "#B-0002-0001";
    static final String BAD_REQUEST = "#B-9000-0400", FORBIDDEN = "#B-9000-0403", NOT_FOUND = "#B-9000-0404";

    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter LONG_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final DateTimeFormatter JP_DATE = DateTimeFormatter.ofPattern("yyyy年M月d日");
    private static final DateTimeFormatter JP_DATETIME = DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm");
    private static final DateTimeFormatter DASH_DATE = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    private final Store s;
    private final Gson gson = new Gson();

    /** A failure answered as {"error":{"data":{...}}} with a non-200 status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String id, name;

        ApiError(int status, String id, String name, String message) {
            super(message);
            this.status = status;
            this.id = id;
            this.name = name;
        }
    }

    Api(Store store) {
        this.s = store;
    }

    JsonObject handle(Req r) {
        if (r.is("POST", "users")) return userInfo(s.newUser());
        if (r.is("GET", "countries")) return obj("countries", gson.toJsonTree(s.seed.countries), "sort", s.seed.country_sort);
        if (r.is("POST", "data_inherit_execute")) return inheritExecute(r);
        Store.User u = s.users.get(r.header("User-Id"));
        if (u == null || !u.token.equals(r.header("Access-Token"))) {
            throw new ApiError(401, AUTHENTICATION_ERROR, "AuthenticationError", "The user id or access token is wrong.");
        }
        r.user = u;
        if (r.is("GET", "users")) return userInfo(u);
        if (r.is("PATCH", "users")) return updateUser(r);
        if (r.is("POST", "users", "push_token")) {
            u.pushToken = r.required("push_token");
            return userInfo(u);
        }
        if (r.is("GET", "members")) return members(r);
        if (r.is("GET", "groups")) return obj("groups", map(s.groups.values(), g -> group(g.id)));
        if (r.is("GET", "inbox")) return inbox(r);
        if (r.is("GET", "inbox", "*")) return obj("mail", mail(mailOf(r.path[1]), r));
        if (r.is("PATCH", "inbox", "*")) return updateMail(r);
        if (r.is("GET", "all_photos")) {
            JsonObject page = photoPage(r, m -> true, p -> true, null, null);
            page.remove("start_date");
            page.remove("end_date");
            return page;
        }
        if (r.is("GET", "albums")) return albums(r);
        if (r.is("GET", "albums", "*", "*")) return albumDetail(r);
        if (r.is("PUT", "favorite-photos")) return favorites(r, true);
        if (r.is("DELETE", "favorite-photos")) return favorites(r, false);
        if (r.is("GET", "user-member-customdata")) return customized(r);
        if (r.is("PUT", "user-member-customdata")) return updateCustomized(r);
        if (r.is("GET", "menu")) return slideMenu(r);
        if (r.is("GET", "menu_informations")) return menuInformations(r);
        if (r.is("GET", "informations")) return informations(r);
        if (r.is("GET", "courses", "*")) return courses(r);
        if (r.is("GET", "group-members", "*")) return groupMembers(r);
        if (r.is("GET", "receiving-members")) return receivingMembers(r);
        if (r.is("PUT", "receiving-members")) return updateReceivingMembers(r);
        if (r.is("POST", "receipts", "android")) return postReceipts(r);
        if (r.is("POST", "data_inherit_restore", "android")) return restore(r);
        if (r.is("POST", "data_inherit_publish")) return publishInheritance(u);
        if (r.is("GET", "data_inherit_publish")) return inheritance(u);
        throw new ApiError(404, NOT_FOUND, "NotFound", "No such endpoint.");
    }

    // ---- users and inheritance ----

    private JsonObject userInfo(Store.User u) {
        return obj("user", obj("id", u.id, "access_token", u.token, "nickname", u.nickname, "country_code", u.countryCode,
                "gender", u.gender, "birthday", u.birthday, "prefecture_id", u.prefectureId, "member_id", u.memberId));
    }

    /** PATCH users: the JSON UserRequest; fields left out keep their values. */
    private JsonObject updateUser(Req r) {
        Store.User u = r.user;
        JsonObject b = r.requiredJson();
        String country = b.has("country_code") ? str(b, "country_code") : u.countryCode;
        Integer prefecture = b.has("prefecture_id") && !b.get("prefecture_id").isJsonNull() ? Integer.valueOf(b.get("prefecture_id").getAsInt())
                : b.has("prefecture_id") ? null : u.prefectureId;
        if (country != null && !s.seed.countries.containsKey(country)) throw badRequest("Unknown country_code " + country);
        if (prefecture != null && (country == null || !s.seed.countries.get(country).prefecture_list.containsKey(String.valueOf(prefecture)))) {
            throw badRequest("Unknown prefecture_id " + prefecture);
        }
        String birthday = b.has("birthday") ? str(b, "birthday") : u.birthday;
        if (birthday != null) {
            try {
                BIRTHDAY.parse(birthday);
            } catch (DateTimeParseException e) {
                throw badRequest("birthday must be yyyyMMdd");
            }
        }
        int memberId = b.has("member_id") ? b.get("member_id").getAsInt() : u.memberId;
        if (memberId != 0 && !s.members.containsKey(memberId)) throw badRequest("Unknown member_id " + memberId);
        if (b.has("nickname")) u.nickname = Objects.toString(str(b, "nickname"), "");
        if (b.has("gender")) u.gender = str(b, "gender");
        u.countryCode = country;
        u.prefectureId = prefecture;
        u.birthday = birthday;
        u.memberId = memberId;
        return userInfo(u);
    }

    private JsonObject publishInheritance(Store.User u) {
        u.inheritPassword = s.randomString("abcdefghjkmnpqrstuvwxyz23456789", 8);
        u.inheritExpires = LocalDateTime.now().plusDays(s.seed.inherit_days).withSecond(0).withNano(0);
        return inheritance(u);
    }

    /** The current transfer password, or an object without data_inherit when none is valid. */
    private JsonObject inheritance(Store.User u) {
        if (u.inheritPassword == null || !LocalDateTime.now().isBefore(u.inheritExpires)) return obj();
        return obj("data_inherit", obj("password", u.inheritPassword, "expiration_time", JP_DATETIME.format(u.inheritExpires)));
    }

    /** The pair user_id + password hands that user (id and token) to the caller; a password works once. */
    private JsonObject inheritExecute(Req r) {
        Store.User t = s.users.get(r.param("user_id"));
        String password = r.param("password");
        if (t == null || t.inheritPassword == null || !t.inheritPassword.equals(password)
                || !LocalDateTime.now().isBefore(t.inheritExpires)) {
            throw new ApiError(400, BAD_REQUEST, "InheritanceError", "The user id or password is wrong or expired.");
        }
        t.inheritPassword = null;
        return userInfo(t);
    }

    // ---- members and groups ----

    private JsonObject member(Seed.Member m, Req r) {
        if (m == null) return null;
        return obj("id", m.id, "name", m.name, "image_url", r.base + "images/" + m.image, "team_name", m.team_name,
                "realname_ko", m.realname_ko, "realname_in", m.realname_in, "realname_th", m.realname_th);
    }

    private JsonObject group(int id) {
        Seed.Group g = s.groups.get(id);
        return g == null ? null : obj("id", g.id, "name", g.name);
    }

    /** The group's members by team, in seed order. */
    private Map<String, List<Seed.Member>> teams(int groupId, Predicate<Seed.Member> filter) {
        Map<String, List<Seed.Member>> teams = new LinkedHashMap<>();
        for (Seed.Member m : s.members.values()) {
            if (m.group_id == groupId && filter.test(m)) teams.computeIfAbsent(m.team_name, k -> new ArrayList<>()).add(m);
        }
        return teams;
    }

    private JsonObject members(Req r) {
        JsonArray all = new JsonArray();
        for (Seed.Group g : s.groups.values()) {
            JsonArray teams = new JsonArray();
            teams(g.id, m -> true).forEach((team, list) -> teams.add(obj("team_name", team, "members", map(list, m -> member(m, r)))));
            all.add(obj("group", group(g.id), "team_members", teams));
        }
        return obj("all_members", all, "group_count", s.groups.size());
    }

    private JsonObject customized(Req r) {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (Seed.Member m : s.members.values()) {
            list.add(obj("id", m.id, "name", m.name, "image_url", r.base + "images/" + m.image,
                    "customized_name", r.user.customNames.get(m.id), "sort_number", ++sort));
        }
        return obj("customized_member_list", list);
    }

    /** PUT user-member-customdata: id and customized_name; no or a blank name goes back to the plain name. */
    private JsonObject updateCustomized(Req r) {
        int id = r.requiredInt("id");
        if (!s.members.containsKey(id)) throw notFound("No member " + id);
        String name = r.param("customized_name");
        if (name == null || name.trim().isEmpty()) r.user.customNames.remove(id);
        else r.user.customNames.put(id, name.trim());
        return customized(r);
    }

    // ---- mails ----

    private Seed.Mail mailOf(String id) {
        Seed.Mail m = s.mailById.get(id);
        if (m == null) throw notFound("No mail " + id);
        return m;
    }

    private JsonObject mail(Seed.Mail m, Req r) {
        Store.User u = r.user;
        LocalDateTime at = LocalDateTime.parse(m.receive_datetime, Store.DATETIME);
        String receiveTime = at.toLocalDate().equals(LocalDate.now()) ? HHMM.format(at) : LONG_TIME.format(at);
        JsonObject member = member(s.member(m), r);
        // The user's own name for the member, where one is set, is what the user's mails show.
        String customName = u.customNames.get(m.member_id);
        if (member != null && customName != null) member.addProperty("name", customName);
        JsonObject o = obj("id", m.id, "member", member, "group", group(m.group_id),
                "subject", m.subject, "content", m.content, "is_unread", u.unread.contains(m.id), "is_star", u.starred.contains(m.id),
                "is_read_later", false, "is_image", !m.photos.isEmpty(), "detail_url", r.base + "web/mails/" + m.id,
                "receive_time", receiveTime, "receive_datetime", m.receive_datetime);
        m.translations.forEach((key, text) -> {
            o.addProperty(key, text);
            String lang = key.substring(key.indexOf('_') + 1);
            o.addProperty("detail_url_" + lang, r.base + "web/mails/" + m.id + "?lang=" + lang);
        });
        return o;
    }

    private boolean matches(Seed.Mail m, String q, Store.User u) {
        Seed.Member member = s.member(m);
        List<String> texts = new ArrayList<>(m.translations.values());
        texts.add(m.subject);
        texts.add(m.content);
        if (member != null) {
            texts.add(member.name);
            texts.add(u.customNames.get(member.id));
        }
        String needle = q.toLowerCase(Locale.ROOT);
        return texts.stream().anyMatch(t -> t != null && t.toLowerCase(Locale.ROOT).contains(needle));
    }

    /** GET inbox: group/member (0 for the whole group)/information/q narrow the scope, is_unread/is_star filter it, page from 1. */
    private JsonObject inbox(Req r) {
        Store.User u = r.user;
        Integer groupId = r.optInt("group_id"), memberId = r.optInt("member_id");
        boolean information = r.bool("is_information"), onlyUnread = r.bool("is_unread"), onlyStar = r.bool("is_star");
        String q = r.param("q");
        Integer pageParam = r.optInt("page");
        int page = pageParam == null ? 1 : pageParam, size = s.seed.page_size;
        if (page < 1) throw badRequest("page starts at 1");
        List<Seed.Mail> scope = new ArrayList<>(), hits = new ArrayList<>();
        for (Seed.Mail m : s.mails) {
            if ((groupId == null || m.group_id == groupId) && (memberId == null || memberId == 0 || memberId.equals(m.member_id))
                    && (!information || m.information) && (q == null || matches(m, q, u))) scope.add(m);
        }
        for (Seed.Mail m : scope) {
            if ((!onlyUnread || u.unread.contains(m.id)) && (!onlyStar || u.starred.contains(m.id))) hits.add(m);
        }
        int from = Math.min((page - 1) * size, hits.size()), to = Math.min(from + size, hits.size());
        return obj("mail_count", hits.size(), "has_next_page", to < hits.size(),
                "unread_count", scope.stream().filter(m -> u.unread.contains(m.id)).count(),
                "star_count", scope.stream().filter(m -> u.starred.contains(m.id)).count(),
                "mails", map(hits.subList(from, to), m -> mail(m, r)));
    }

    /** PATCH inbox/{id}: type is_already_read or is_star, value true/false. */
    private JsonObject updateMail(Req r) {
        Seed.Mail m = mailOf(r.path[1]);
        String type = r.required("type");
        boolean value = r.bool("value");
        if (type.equals("is_already_read")) {
            if (value) r.user.unread.remove(m.id);
            else r.user.unread.add(m.id);
        } else if (type.equals("is_star")) {
            if (value) r.user.starred.add(m.id);
            else r.user.starred.remove(m.id);
        } else {
            throw badRequest("Unknown type " + type);
        }
        return obj("mail", mail(m, r));
    }

    private JsonObject slideMenu(Req r) {
        Store.User u = r.user;
        int unread = 0, notifications = 0;
        Set<Integer> shown = new HashSet<>();
        for (Seed.Mail m : s.mails) {
            if (m.member_id != null) shown.add(m.member_id);
            if (u.unread.contains(m.id)) {
                if (m.information) notifications++;
                unread++;
            }
        }
        u.receiving.forEach((course, ids) -> {
            if (u.purchased.contains(course)) shown.addAll(ids);
        });
        JsonArray receiving = new JsonArray();
        for (Seed.Group g : s.groups.values()) {
            Map<String, List<Seed.Member>> teams = teams(g.id, m -> shown.contains(m.id));
            if (teams.isEmpty()) continue;
            JsonArray teamArray = new JsonArray();
            // Member id 0 stands for the whole group, listed first under the group's name.
            long groupUnread = s.mails.stream().filter(x -> x.group_id == g.id && u.unread.contains(x.id)).count();
            JsonArray whole = new JsonArray();
            whole.add(obj("member", obj("id", 0, "name", "All members", "image_url", r.base + "images/gray.png"), "unread_count", groupUnread));
            teamArray.add(obj("team_name", g.name, "members", whole));
            teams.forEach((team, list) -> teamArray.add(obj("team_name", team, "members", map(list, m -> obj("member", member(m, r),
                    "unread_count", s.mails.stream().filter(x -> Objects.equals(x.member_id, m.id) && u.unread.contains(x.id)).count())))));
            receiving.add(obj("group", group(g.id), "team_members", teamArray, "unread_count", groupUnread));
        }
        // No call of the app marks a mail read-later, so that count stays 0.
        return obj("read_later_count", 0, "star_count", u.starred.size(), "all_unread_count", u.unread.size(),
                "unread_count", unread, "notification_unread_count", notifications, "receiving_members", receiving);
    }

    // ---- photos, albums, favourites ----

    private JsonObject photo(Seed.Photo p, Seed.Mail m, Req r) {
        String url = r.base + "images/" + p.image;
        return obj("id", p.id, "mail_id", m.id, "image_url", url, "thumbnail_image_url", url,
                "is_favorite", r.user.favorites.contains(p.id));
    }

    /**
     * Photos grouped by receive date, newest first, photo_dates_per_page dates a page; last_date
     * (the oldest date of the previous page) starts the next page. from/to limit the dates.
     */
    private JsonObject photoPage(Req r, Predicate<Seed.Mail> mails, Predicate<Seed.Photo> photos, LocalDate from, LocalDate to) {
        LocalDate last = r.date("last_date");
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        int count = 0;
        LocalDate first = null, oldest = null;
        for (Seed.Mail m : s.mails) {
            LocalDate d = Store.date(m);
            if (!mails.test(m) || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            for (Seed.Photo p : m.photos) {
                if (!photos.test(p)) continue;
                count++;
                if (first == null) first = d;
                oldest = d;
                if (last == null || d.isBefore(last)) days.computeIfAbsent(d, k -> new JsonArray()).add(photo(p, m, r));
            }
        }
        List<LocalDate> dates = new ArrayList<>(days.keySet());
        int n = Math.min(dates.size(), s.seed.photo_dates_per_page);
        JsonArray page = new JsonArray();
        for (LocalDate d : dates.subList(0, n)) page.add(obj("receive_date", JP_DATE.format(d), "photos", days.get(d)));
        LocalDate start = from != null ? from : oldest, end = to != null ? to : first;
        return obj("photo_count", count, "all_photos", page, "has_next_page", dates.size() > n,
                "last_date", n == 0 ? null : dates.get(n - 1).toString(),
                "start_date", start == null ? null : JP_DATE.format(start), "end_date", end == null ? null : JP_DATE.format(end));
    }

    /** The newest photo's url among the matching mails and photos, or the fallback image. */
    private String cover(Req r, Predicate<Seed.Mail> mails, Predicate<Seed.Photo> photos, String fallback) {
        for (Seed.Mail m : s.mails) {
            if (!mails.test(m)) continue;
            for (Seed.Photo p : m.photos) if (photos.test(p)) return r.base + "images/" + p.image;
        }
        return r.base + "images/" + fallback;
    }

    private JsonObject album(int id, String name, String type, String image) {
        return obj("id", id, "name", name, "type", type, "image_url", image, "thumbnail_image_url", image);
    }

    private JsonObject albums(Req r) {
        Store.User u = r.user;
        JsonArray mine = new JsonArray(), members = new JsonArray();
        for (Seed.Album a : s.seed.albums) {
            mine.add(obj("album", album(a.id, a.name, a.type, cover(r, m -> true, p -> u.favorites.contains(p.id), a.image)),
                    "image_count", u.favorites.size()));
        }
        for (Seed.Member member : s.members.values()) {
            Predicate<Seed.Mail> own = m -> Objects.equals(m.member_id, member.id);
            int count = s.mails.stream().filter(own).mapToInt(m -> m.photos.size()).sum();
            if (count > 0) {
                members.add(obj("album", album(member.id, member.name, "member", cover(r, own, p -> true, member.image)), "image_count", count));
            }
        }
        return obj("my_albums", mine, "member_albums", members);
    }

    /** GET albums/{type}/{album_id}: the favourites album (type favorite) or a member's photos (type member). */
    private JsonObject albumDetail(Req r) {
        String type = r.path[1];
        int id;
        try {
            id = Integer.parseInt(r.path[2]);
        } catch (NumberFormatException e) {
            throw notFound("No album " + r.path[2]);
        }
        Predicate<Seed.Mail> mails = m -> true;
        Predicate<Seed.Photo> photos = p -> r.user.favorites.contains(p.id);
        JsonObject album = null;
        for (Seed.Album a : s.seed.albums) {
            if (a.id == id && a.type.equals(type)) album = album(a.id, a.name, a.type, cover(r, mails, photos, a.image));
        }
        Seed.Member member = s.members.get(id);
        if (album == null && type.equals("member") && member != null) {
            mails = m -> Objects.equals(m.member_id, id);
            photos = p -> true;
            album = album(id, member.name, type, cover(r, mails, photos, member.image));
        }
        if (album == null) throw notFound("No album " + type + "/" + id);
        JsonObject page = photoPage(r, mails, photos, r.date("start_date"), r.date("end_date"));
        page.remove("photo_count");
        page.add("album", album);
        return page;
    }

    /** PUT / DELETE favorite-photos with the JSON body {"photos":"id1,id2"}. */
    private JsonObject favorites(Req r, boolean add) {
        String ids = str(r.requiredJson(), "photos");
        if (ids == null || ids.trim().isEmpty()) throw badRequest("photos is required");
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!s.mailByPhotoId.containsKey(id.trim())) throw notFound("No photo " + id.trim());
            list.add(id.trim());
        }
        if (add) r.user.favorites.addAll(list);
        else r.user.favorites.removeAll(list);
        return obj("favorite_photos", new ArrayList<>(r.user.favorites), "photo_count", r.user.favorites.size());
    }

    // ---- announcements ----

    private JsonObject informations(Req r) {
        JsonArray list = new JsonArray();
        for (Seed.Info i : s.seed.informations) {
            if (LocalDateTime.parse(i.open_time, LONG_TIME).isAfter(LocalDateTime.now())) continue;
            list.add(obj("id", i.id, "open_time", i.open_time, "subject", i.subject, "content", i.content,
                    "detail_url", r.base + "web/" + i.page, "display_interval", i.display_interval));
        }
        return obj("informations", list);
    }

    private JsonObject menuInformations(Req r) {
        return obj("menu_informations", map(s.seed.menu_informations,
                i -> obj("id", i.id, "content_html", i.content_html, "detail_url", r.base + "web/" + i.page)));
    }

    // ---- courses and receiving members ----

    private Seed.Course courseOf(int id) {
        Seed.Course c = s.courses.get(id);
        if (c == null) throw notFound("No course " + id);
        return c;
    }

    private JsonObject course(Seed.Course c, Store.User u) {
        return obj("id", c.id, "number", c.number, "name", c.name, "description", c.description, "price", c.price,
                "available", c.available, "status", Store.status(u, c), "product_id", c.product_id, "group_id", c.group_id,
                "enable_select_number", c.enable_select_number);
    }

    private JsonObject courses(Req r) {
        int groupId = r.pathInt(1);
        if (!s.groups.containsKey(groupId)) throw notFound("No group " + groupId);
        JsonArray list = new JsonArray();
        for (Seed.Course c : s.courses.values()) if (c.group_id == groupId) list.add(course(c, r.user));
        return obj("courses", list);
    }

    /**
     * GET group-members/{course_id}: the course's group by team; each subscriber's course_id is this
     * course when the user receives the member through it, -1 when through another course, else 0.
     */
    private JsonObject groupMembers(Req r) {
        Seed.Course c = courseOf(r.pathInt(1));
        JsonArray teams = new JsonArray();
        teams(c.group_id, m -> true).forEach((team, list) -> teams.add(obj("team_name", team, "subscribers", map(list, m -> {
            Seed.Course through = s.receivingCourse(r.user, m.id);
            int courseId = through == null ? 0 : through.id == c.id ? c.id : -1;
            return obj("course_id", courseId, "member", member(m, r), "team_name", team);
        }))));
        return obj("course", course(c, r.user), "group", group(c.group_id), "max_select_number", c.enable_select_number,
                "team_members", teams);
    }

    /**
     * Every group with the user's purchased courses and the members chosen in each; a course's
     * unchosen places are members with id -1.
     */
    private JsonObject receivingMembers(Req r) {
        Store.User u = r.user;
        JsonArray groups = new JsonArray();
        for (Seed.Group g : s.groups.values()) {
            JsonArray subscriptions = new JsonArray();
            for (Seed.Course c : s.courses.values()) {
                if (c.group_id != g.id || !u.purchased.contains(c.id)) continue;
                JsonArray members = new JsonArray();
                for (int id : u.receiving.getOrDefault(c.id, new ArrayList<>())) members.add(member(s.members.get(id), r));
                while (members.size() < c.enable_select_number) members.add(obj("id", -1));
                subscriptions.add(obj("course", course(c, u), "members", members));
            }
            groups.add(obj("group", group(g.id), "courses", subscriptions));
        }
        return obj("receiving_members", groups);
    }

    /** PUT receiving-members: group_id, course_id and members ("3,7"; "" for none) for a purchased course. */
    private JsonObject updateReceivingMembers(Req r) {
        Store.User u = r.user;
        Seed.Course c = courseOf(r.requiredInt("course_id"));
        if (c.group_id != r.requiredInt("group_id")) throw badRequest("Course " + c.id + " is not in that group");
        if (!u.purchased.contains(c.id)) throw new ApiError(403, FORBIDDEN, "NotPurchased", "Course " + c.id + " is not purchased.");
        List<Integer> ids = new ArrayList<>();
        for (String part : Objects.toString(r.param("members"), "").split(",")) {
            if (part.trim().isEmpty()) continue;
            Seed.Member m;
            try {
                m = s.members.get(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                m = null;
            }
            if (m == null || m.group_id != c.group_id) throw badRequest("Member " + part + " is not in the group");
            Seed.Course through = s.receivingCourse(u, m.id);
            if (through != null && through.id != c.id) throw badRequest("Member " + m.id + " is received through course " + through.id);
            if (!ids.contains(m.id)) ids.add(m.id);
        }
        if (ids.size() > c.enable_select_number) throw badRequest("At most " + c.enable_select_number + " members");
        u.receiving.put(c.id, ids);
        return receivingMembers(r);
    }

    // ---- receipts ----

    /**
     * Reverses the app's receipt encoding: Base64 of the AES/CBC/PKCS7 cipher text, the key the
     * SHA-256 of the user id padded to 16 with '0', the IV the access token padded or cut to 16;
     * the plain text is the Base64 (MIME, wrapped lines) of the store's purchase JSON.
     */
    static String decrypt(String data, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(padEnd(key).getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = padEnd(iv).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        String encoded = new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        return new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    private static String padEnd(String text) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < 16) sb.append('0');
        return sb.toString();
    }

    /** The purchase JSONs of the body's receipts that decrypt with the caller's own id and token. */
    private List<JsonObject> purchases(Req r) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement receipts = r.requiredJson().get("receipts");
        if (receipts == null || !receipts.isJsonArray()) return result;
        for (JsonElement e : receipts.getAsJsonArray()) {
            try {
                String plain = decrypt(str(e.getAsJsonObject(), "receipt"), r.user.id, r.user.token);
                result.add(gson.fromJson(plain, JsonObject.class));
            } catch (RuntimeException | GeneralSecurityException ignored) {
                // not a receipt of this user: skipped
            }
        }
        return result;
    }

    private static String purchaseKey(JsonObject purchase) {
        String token = str(purchase, "purchaseToken");
        return token != null ? token : str(purchase, "orderId");
    }

    private static ApiError receiptNotFound() {
        return new ApiError(404, RECEIPT_NOT_FOUND, "ReceiptNotFound", "No valid receipt.");
    }

    /** POST receipts/android: each purchase's productId marks that available course purchased for the caller. */
    private JsonObject postReceipts(Req r) {
        Store.User u = r.user;
        Seed.Course bought = null;
        for (JsonObject p : purchases(r)) {
            String productId = str(p, "productId"), key = purchaseKey(p);
            Seed.Course c = s.courses.values().stream().filter(x -> x.product_id.equals(productId)).findFirst().orElse(null);
            if (c == null || !c.available || key == null) continue;
            String owner = s.purchaseOwners.putIfAbsent(key, u.id);
            if (owner != null && !owner.equals(u.id)) continue;
            u.purchased.add(c.id);
            bought = c;
        }
        if (bought == null) throw receiptNotFound();
        return obj("course", course(bought, u), "group", group(bought.group_id));
    }

    /** POST data_inherit_restore/android: the user who made one of these purchases. */
    private JsonObject restore(Req r) {
        for (JsonObject p : purchases(r)) {
            String key = purchaseKey(p), owner = key == null ? null : s.purchaseOwners.get(key);
            if (owner != null) return userInfo(s.users.get(owner));
        }
        throw receiptNotFound();
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], json(pairs[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(json(e));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static <T> JsonArray map(Collection<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(f.apply(item));
        return a;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, BAD_REQUEST, "BadRequest", message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, NOT_FOUND, "NotFound", message);
    }

    static LocalDate parseDate(String text) {
        return LocalDate.parse(text, DASH_DATE);
    }
}

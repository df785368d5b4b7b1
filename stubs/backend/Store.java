/*
 * Stands in for the app's backend (replaced here for running and testing): the in-memory state,
 * i.e. the seed's groups, members, mails, photos and courses shared by all, and per user the
 * tokens, read and star flags, favourites, customised names, purchases and receiving members.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Seed seed;
    /** Mails newest first. */
    final List<Seed.Mail> mails = new ArrayList<>();
    final Map<String, Seed.Mail> mailById = new HashMap<>();
    final Map<String, Seed.Mail> mailByPhotoId = new HashMap<>();
    final Map<Integer, Seed.Member> members = new LinkedHashMap<>();
    final Map<Integer, Seed.Group> groups = new LinkedHashMap<>();
    final Map<Integer, Seed.Course> courses = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    /** purchaseToken of a verified purchase -> id of the user who made it. */
    final Map<String, String> purchaseOwners = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static final class User {
        final String id, token;
        String nickname = "", countryCode, gender, birthday, pushToken;
        Integer prefectureId;
        int memberId;
        final Set<String> unread = new HashSet<>(), starred = new HashSet<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final Map<Integer, String> customNames = new HashMap<>();
        final Set<Integer> purchased = new HashSet<>();
        /** course id -> chosen member ids */
        final Map<Integer, List<Integer>> receiving = new HashMap<>();
        String inheritPassword;
        LocalDateTime inheritExpires;

        User(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    Store(String seedPath) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        }
        for (Seed.Group g : seed.groups) groups.put(g.id, g);
        for (Seed.Member m : seed.members) members.put(m.id, m);
        for (Seed.Course c : seed.courses) courses.put(c.id, c);
        mails.addAll(seed.mails);
        mails.sort(Comparator.comparing((Seed.Mail m) -> m.receive_datetime).reversed());
        for (Seed.Mail m : mails) {
            mailById.put(m.id, m);
            for (Seed.Photo p : m.photos) mailByPhotoId.put(p.id, m);
        }
    }

    /** A temporary user with a fresh id and token, holding the seed's mails with their flags. */
    User newUser() {
        String id;
        do {
            id = String.valueOf(10000000 + random.nextInt(90000000));
        } while (users.containsKey(id));
        User u = new User(id, randomString("0123456789abcdef", 32));
        for (Seed.Mail m : mails) {
            if (m.unread) u.unread.add(m.id);
            if (m.star) u.starred.add(m.id);
        }
        users.put(id, u);
        return u;
    }

    String randomString(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    Seed.Member member(Seed.Mail m) {
        return m.member_id == null ? null : members.get(m.member_id);
    }

    static LocalDate date(Seed.Mail m) {
        return LocalDateTime.parse(m.receive_datetime, DATETIME).toLocalDate();
    }

    /** The course's status for this user: 1 purchased, 0 not. */
    static int status(User u, Seed.Course c) {
        return u.purchased.contains(c.id) ? 1 : 0;
    }

    /** The user's purchased course of the member's group that receives the member, or null. */
    Seed.Course receivingCourse(User u, int memberId) {
        for (Map.Entry<Integer, List<Integer>> e : u.receiving.entrySet()) {
            if (u.purchased.contains(e.getKey()) && e.getValue().contains(memberId)) return courses.get(e.getKey());
        }
        return null;
    }
}

/*
 * Stands in for the app's backend (replaced here for running and testing): the shape of the plain
 * seed file stubs/backend/seed.json that the replacement's state starts from, read by Gson.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    int page_size = 10;
    int photo_dates_per_page = 3;
    int inherit_days = 7;
    String terms_version = "1";
    List<Group> groups = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Album> albums = new ArrayList<>();
    List<Mail> mails = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    Map<String, Country> countries = new LinkedHashMap<>();
    List<String> country_sort = new ArrayList<>();
    List<Info> informations = new ArrayList<>();
    List<MenuInfo> menu_informations = new ArrayList<>();
    Map<String, Page> web_pages = new LinkedHashMap<>();

    static final class Group {
        int id;
        String name;
    }

    static final class Member {
        int id;
        int group_id;
        String name, team_name, image, realname_ko, realname_in, realname_th;
    }

    /** A mail every user gets; unread and star are the flags a new user starts with. */
    static final class Mail {
        String id, subject, content, receive_datetime;
        Integer member_id;
        int group_id;
        boolean unread, star, information;
        List<Photo> photos = new ArrayList<>();
        /** subject_ko, content_th, ...: the other languages of subject and content. */
        Map<String, String> translations = new LinkedHashMap<>();
    }

    static final class Photo {
        String id, image;
    }

    static final class Album {
        int id;
        String name, type, image;
    }

    static final class Course {
        int id, group_id, number, enable_select_number;
        String name, description, price, product_id;
        boolean available;
    }

    static final class Country {
        String name;
        Map<String, String> prefecture_list = new LinkedHashMap<>();
    }

    static final class Info {
        int id, display_interval;
        String open_time, subject, content, page;
    }

    static final class MenuInfo {
        int id;
        String content_html, page;
    }

    static final class Page {
        String title, body;
        boolean agree;
    }
}

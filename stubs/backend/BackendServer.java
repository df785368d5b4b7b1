/*
 * Stands in for the app's backend (replaced here for running and testing): a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers the app's API calls from in-memory state
 * seeded from stubs/backend/seed.json, serves the placeholder images under images/ and the web
 * pages the app's WebViews open under web/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final int port;
    private Api api;
    private Store store;

    private BackendServer(int port) throws IOException {
        this.port = port;
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1:port, stopping one this class started there before. */
    public static synchronized BackendServer start(int port) {
        BackendServer old = RUNNING.remove(port);
        if (old != null) old.http.stop(0);
        try {
            BackendServer server = new BackendServer(port);
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        synchronized (BackendServer.class) {
            RUNNING.remove(port, this);
        }
    }

    /** Drops every user and all changes on the running servers: the state is the seed's again. */
    public static synchronized void reset() {
        for (BackendServer server : RUNNING.values()) {
            synchronized (server) {
                server.load();
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void load() {
        try {
            store = new Store(System.getProperty("backend.seed", "stubs/backend/seed.json"));
            api = new Api(store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, port);
            if (r.path.length > 0 && r.path[0].equals("images")) {
                image(ex, r);
            } else if (r.path.length > 0 && r.path[0].equals("web")) {
                web(ex, r);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api.handle(r)));
            }
        } catch (Api.ApiError e) {
            send(ex, e.status, "application/json; charset=utf-8", GSON.toJson(Api.obj("error", Api.obj("data", Api.obj(
                    "code", e.status, "debug_message", ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + ": " + e.getMessage(),
                    "id", e.id, "message", e.getMessage(), "name", e.name)))));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Api.obj("error", Api.obj("data", Api.obj(
                    "code", 500, "debug_message", String.valueOf(e), "id", "#B-9000-0500", "message", "Server error", "name", "ServerError")))));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET images/<name>.png from stubs/backend/images/ (property backend.images). */
    private void image(HttpExchange ex, Req r) throws IOException {
        Path dir = Paths.get(System.getProperty("backend.images", "stubs/backend/images"));
        if (r.path.length != 2 || !r.path[1].matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(dir.resolve(r.path[1]))) {
            throw Api.notFound("No image " + String.join("/", r.path));
        }
        send(ex, 200, "image/png", Files.readAllBytes(dir.resolve(r.path[1])));
    }

    /**
     * GET web/<path>: the seed's pages (a page marked agree ends with the terms link the app
     * intercepts, terms://agree?version=...), and web/mails/<id> for a mail's detail_url.
     */
    private void web(HttpExchange ex, Req r) throws IOException {
        String path = String.join("/", java.util.Arrays.copyOfRange(r.path, 1, r.path.length));
        String title, body;
        Seed.Page page = store.seed.web_pages.get(path);
        if (r.path.length == 3 && r.path[1].equals("mails") && store.mailById.containsKey(r.path[2])) {
            Seed.Mail m = store.mailById.get(r.path[2]);
            String lang = r.param("lang");
            Seed.Member member = store.member(m);
            title = escape(m.translations.getOrDefault("subject_" + lang, m.subject));
            StringBuilder sb = new StringBuilder("<p class=\"from\">" + escape(member == null ? store.groups.get(m.group_id).name : member.name)
                    + " " + escape(m.receive_datetime) + "</p><p class=\"content\">"
                    + escape(m.translations.getOrDefault("content_" + lang, m.content)) + "</p>");
            for (Seed.Photo p : m.photos) sb.append("<img src=\"").append(r.base).append("images/").append(p.image).append("\" width=\"64\">");
            body = sb.toString();
        } else if (page != null) {
            title = escape(page.title);
            body = page.body + (page.agree ? "<p><a id=\"agree\" href=\"terms://agree?version=" + store.seed.terms_version + "\">Agree</a></p>" : "");
        } else {
            send(ex, 404, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

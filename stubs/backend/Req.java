/*
 * Stands in for the app's backend (replaced here for running and testing): one HTTP request as
 * the endpoints read it, i.e. path segments, query string and form fields (URL-decoded), the JSON
 * body, the headers and the authenticated user.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {
    final String method;
    final String[] path;
    final String base;
    final Map<String, String> query, form;
    final JsonObject json;
    private final HttpExchange exchange;
    Store.User user;

    Req(HttpExchange ex, int port) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        List<String> segments = new ArrayList<>();
        for (String part : ex.getRequestURI().getRawPath().split("/")) {
            if (!part.isEmpty()) segments.add(decode(part.replace("+", "%2B")));
        }
        path = segments.toArray(new String[0]);
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + port) + "/";
        query = parseForm(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        form = type.contains("application/x-www-form-urlencoded") ? parseForm(body) : new HashMap<>();
        JsonObject parsed = null;
        if (form.isEmpty() && !body.trim().isEmpty()) {
            try {
                parsed = new Gson().fromJson(body, JsonObject.class);
            } catch (JsonParseException e) {
                throw Api.badRequest("The body is not a JSON object");
            }
        }
        json = parsed;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw Api.badRequest("Bad URL encoding: " + text);
        }
    }

    /** Matches the method and the path; "*" matches any one segment. */
    boolean is(String method, String... pattern) {
        if (!this.method.equals(method) || path.length != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) return false;
        }
        return true;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A form field, else a query parameter; empty counts as absent. */
    String param(String name) {
        String value = form.containsKey(name) ? form.get(name) : query.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    String required(String name) {
        String value = param(name);
        if (value == null) throw Api.badRequest(name + " is required");
        return value;
    }

    /** "true" or "1" are true, anything else false. */
    boolean bool(String name) {
        String value = param(name);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    Integer optInt(String name) {
        String value = param(name);
        if (value == null) return null;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw Api.badRequest(name + " must be a number");
        }
    }

    int requiredInt(String name) {
        Integer value = optInt(name);
        if (value == null) throw Api.badRequest(name + " is required");
        return value;
    }

    int pathInt(int index) {
        try {
            return Integer.parseInt(path[index]);
        } catch (NumberFormatException e) {
            throw Api.notFound("No such " + path[0] + " " + path[index]);
        }
    }

    /** A date parameter written yyyy-M-d, or null when absent. */
    LocalDate date(String name) {
        String value = param(name);
        if (value == null) return null;
        try {
            return Api.parseDate(value.trim());
        } catch (DateTimeParseException e) {
            throw Api.badRequest(name + " must be yyyy-M-d");
        }
    }

    JsonObject requiredJson() {
        if (json == null) throw Api.badRequest("A JSON body is required");
        return json;
    }
}

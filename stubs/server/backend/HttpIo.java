// Stand-in for the InFace app's REST backend (project test stub, not the real service): used by the tests and the start command.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Request parsing (query, JSON, url-encoded form, multipart) and response writing for BackendServer. */
final class HttpIo {
    private HttpIo() {}

    /** One multipart part that carried a filename (a file). */
    static final class Part { String name, filename, contentType; byte[] data; }

    /** A parsed request: query parameters and body fields merged into {@code params}; file parts in {@code files}. */
    static final class Req {
        String method, path, query;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        HttpExchange ex;

        /** Header value, with "" and the text "null" (an unset token in the app) read as absent. */
        String token(String header) {
            String v = ex.getRequestHeaders().getFirst(header);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || v.equals("null") ? null : v;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        r.query = ex.getRequestURI().getRawQuery();
        if (r.query != null) r.params.putAll(parseForm(r.query));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return r;
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement el = JsonParser.parseString(text);
                    if (el.isJsonObject()) {
                        el.getAsJsonObject().entrySet().forEach(e -> {
                            String v = flatten(e.getValue());
                            if (v != null) r.params.put(e.getKey(), v);
                        });
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: leave params as they are
                }
            } else {
                r.params.putAll(parseForm(text));
            }
        }
        return r;
    }

    private static String flatten(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonPrimitive()) return v.getAsString();
        if (v.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            v.getAsJsonArray().forEach(x -> { String s = flatten(x); if (s != null) parts.add(s); });
            return String.join(",", parts);
        }
        return v.toString();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    /** Text parts go to {@code r.params}, parts with a filename to {@code r.files}. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) break;
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, next);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    String v = line.substring(line.indexOf(':') + 1);
                    Matcher m = NAME.matcher(v);
                    if (m.find()) name = m.group(1);
                    m = FILENAME.matcher(v);
                    if (m.find()) filename = m.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (filename != null) {
                Part p = new Part();
                p.name = name; p.filename = filename; p.contentType = type; p.data = data;
                r.files.add(p);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int skipCrlf(byte[] b, int i) { return i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n' ? i + 2 : i; }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Image type sniffed from magic bytes: {extension, content type}, or null when not an image. */
    static String[] imageType(byte[] d) {
        if (d == null || d.length < 12) return null;
        String head = new String(d, 0, 12, StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u00ff\u00d8\u00ff")) return new String[]{"jpg", "image/jpeg"};
        if (head.startsWith("\u0089PNG")) return new String[]{"png", "image/png"};
        if (head.startsWith("GIF8")) return new String[]{"gif", "image/gif"};
        if (head.startsWith("BM")) return new String[]{"bmp", "image/bmp"};
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) return new String[]{"webp", "image/webp"};
        return null;
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
        ex.close();
    }
}

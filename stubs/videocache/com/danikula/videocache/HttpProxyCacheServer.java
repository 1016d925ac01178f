/*
 * This project's stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache),
 * which no reachable registry serves. Written from this app's callers (MyApplication /
 * StartCourseActivity), not from the original library.
 *
 * A small caching HTTP proxy on 127.0.0.1: getProxyUrl(url) returns
 * http://127.0.0.1:<port>/<url-encoded url>. The ServerSocket (port 0) is opened on the first
 * call and accepts on a daemon thread; each connection gets its own daemon thread. A request is
 * served from <cacheDir>/video-cache/<md5 of url>; on a miss the original is first downloaded in
 * full with HttpURLConnection into a temp file that is renamed into the cache once complete
 * (concurrent requests for the same url wait for that one download). Answers are 200 with
 * Content-Type (origin's, else application/octet-stream), Content-Length and Connection: close,
 * or 206 for "Range: bytes=N-" / "bytes=N-M" requests, as MediaPlayer seeks with ranges.
 */
package com.danikula.videocache;

import android.content.Context;

import java.io.*;
import java.net.*;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Map<String, Object> locks = new ConcurrentHashMap<>();
    private final Map<String, String> contentTypes = new ConcurrentHashMap<>();
    private ServerSocket server;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        try {
            return "http://127.0.0.1:" + start() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url; // proxy unavailable: let the player fetch the original directly
        }
    }

    private synchronized int start() throws IOException {
        if (server == null) {
            final ServerSocket s = new ServerSocket(0, 50, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
            daemon(() -> {
                try {
                    while (true) { Socket client = s.accept(); daemon(() -> serve(client)); }
                } catch (IOException ignored) { /* socket closed */ }
            });
            server = s;
        }
        return server.getLocalPort();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "video-cache-proxy");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try (Socket c = client; OutputStream out = new BufferedOutputStream(c.getOutputStream())) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "ISO-8859-1"));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                if (h.toLowerCase().startsWith("range:")) range = h.substring(6).trim();
            }
            if (request.length < 2 || request[1].length() < 2) { head(out, "400 Bad Request", "Content-Length: 0"); return; }
            String url = URLDecoder.decode(request[1].substring(1), "UTF-8");
            File file;
            try {
                file = cached(url);
            } catch (IOException e) { head(out, "502 Bad Gateway", "Content-Length: 0"); return; }
            long length = file.length(), start = 0, end = length - 1;
            String status = "200 OK", extra = "";
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] parts = range.substring(6).split("-", -1);
                start = Long.parseLong(parts[0]);
                if (!parts[1].isEmpty()) end = Math.min(end, Long.parseLong(parts[1]));
                if (start > end) { head(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + length + "\r\nContent-Length: 0"); return; }
                status = "206 Partial Content";
                extra = "\r\nContent-Range: bytes " + start + "-" + end + "/" + length;
            }
            head(out, status, "Content-Type: " + contentTypes.getOrDefault(url, "application/octet-stream")
                    + "\r\nContent-Length: " + (end - start + 1) + "\r\nAccept-Ranges: bytes" + extra);
            if ("HEAD".equals(request[0])) return;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(start);
                byte[] buf = new byte[64 * 1024];
                for (long left = end - start + 1, n; left > 0 && (n = raf.read(buf, 0, (int) Math.min(buf.length, left))) > 0; left -= n) {
                    out.write(buf, 0, (int) n);
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // client went away (MediaPlayer drops connections when seeking) or malformed request
        }
    }

    private static void head(OutputStream out, String status, String headers) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
    }

    /** Returns the fully cached file for url, downloading it first if needed. */
    private File cached(String url) throws IOException {
        String key = md5(url);
        // The cache here has no size limit and never deletes files, unlike the library's bounded
        // cache that drops the least recently used entries.
        File file = new File(cacheDir, key);
        synchronized (locks.computeIfAbsent(key, k -> new Object())) {
            // The whole file is downloaded before the first byte reaches the player, so playback
            // waits for the full download; the library streams to the player while it caches.
            if (file.isFile()) return file;
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException("no cache dir " + cacheDir);
            File temp = File.createTempFile(key, ".download", cacheDir);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                if (conn.getContentType() != null) contentTypes.put(url, conn.getContentType());
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) >= 0; ) out.write(buf, 0, n);
                }
                long expected = conn.getContentLengthLong();
                if (expected >= 0 && temp.length() != expected) throw new IOException("incomplete download of " + url);
                if (!temp.renameTo(file)) throw new IOException("cannot rename " + temp + " to " + file);
                return file;
            } finally {
                conn.disconnect();
                temp.delete();
            }
        }
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

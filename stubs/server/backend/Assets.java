// Stand-in for the InFace app's REST backend (project test stub, not the real service): used by the tests and the start command.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Small files the stand-in server makes itself: pictures, placeholder videos, the update package, HTML pages. */
final class Assets {
    private Assets() {}

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** A PNG whose colours are derived from {@code key} (same key, same picture). */
    static byte[] png(String key, int w, int h) {
        int hash = key.hashCode();
        Color a = Color.getHSBColor((hash & 0xff) / 255f, 0.35f, 0.95f);
        Color b = Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.55f, 0.75f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 120));
        int d = Math.min(w, h) / 2;
        g.fillOval(((hash >>> 16) & 0x7f) % Math.max(1, w - d), ((hash >>> 23) & 0x7f) % Math.max(1, h - d), d, d);
        g.dispose();
        return encode(img, "png");
    }

    static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A tiny MP4 container (ftyp + free box naming the segment). A placeholder: it has no media track. */
    static byte[] video(String label) {
        byte[] text = label.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buf = ByteBuffer.allocate(24 + 8 + text.length);
        buf.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII)).put("mp41".getBytes(StandardCharsets.US_ASCII));
        buf.putInt(8 + text.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(text);
        return buf.array();
    }

    /** The default update file: a small zip (an APK is a zip) naming the release. */
    static byte[] updatePackage(String version, String notes) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(("version=" + version + "\nnotes=" + notes + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] page(String title, String bodyHtml) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}

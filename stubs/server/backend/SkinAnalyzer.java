// Stand-in for the InFace app's REST backend (project test stub, not the real service): used by the tests and the start command.
package backend;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Derives a skin report from the uploaded face pictures (average pixel values) and the detection
 * form. Deterministic: the same pictures and form give the same report.
 */
final class SkinAnalyzer {
    private SkinAnalyzer() {}

    /** Per-picture averages over sampled pixels (lumStd = spread of luminance within a picture), averaged over the pictures. */
    record Stats(double r, double g, double b, double lum, double lumStd, double highlight,
                 double redness, double saturation) {}

    static Stats measure(List<BufferedImage> images) {
        double sr = 0, sg = 0, sb = 0, sl = 0, std = 0, hi = 0, red = 0, sat = 0;
        for (BufferedImage img : images) {
            int w = img.getWidth(), h = img.getHeight();
            int step = Math.max(1, (int) Math.sqrt((double) w * h / 40000.0));
            double ir = 0, ig = 0, ib = 0, il = 0, il2 = 0, ih = 0, ired = 0, isat = 0;
            long n = 0;
            for (int y = 0; y < h; y += step) {
                for (int x = 0; x < w; x += step) {
                    int rgb = img.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    double l = 0.299 * r + 0.587 * g + 0.114 * b;
                    int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                    ir += r; ig += g; ib += b; il += l; il2 += l * l;
                    if (l > 225) ih++;
                    ired += r - (g + b) / 2.0;
                    isat += max == 0 ? 0 : (max - min) / (double) max;
                    n++;
                }
            }
            double mean = il / n;
            sr += ir / n; sg += ig / n; sb += ib / n; sl += mean; hi += ih / n; red += ired / n; sat += isat / n;
            std += Math.sqrt(Math.max(0, il2 / n - mean * mean));
        }
        int k = Math.max(1, images.size());
        return new Stats(sr / k, sg / k, sb / k, sl / k, std / k, hi / k, red / k, sat / k);
    }

    /** Fills skin_type, skintone, sensitivity and tags of {@code rep}. */
    static void analyze(List<BufferedImage> images, Map<String, String> form, Model.Report rep) {
        Stats s = measure(images);
        int age = parseInt(form.get("age"), 0);
        boolean selfSensitive = "1".equals(form.get("sensitive")) || "true".equalsIgnoreCase(form.get("sensitive"));

        rep.skintone = s.lum() >= 190 ? "白皙" : s.lum() >= 150 ? "自然" : s.lum() >= 110 ? "小麦" : "古铜";
        if (s.highlight() > 0.12) rep.skin_type = "油性肌肤";
        else if (s.lumStd() >= 45) rep.skin_type = "混合性肌肤";
        else if (s.highlight() < 0.02 && s.saturation() < 0.25) rep.skin_type = "干性肌肤";
        else rep.skin_type = "中性肌肤";
        double redIndex = s.redness() + (selfSensitive ? 15 : 0);
        rep.sensitivity = redIndex >= 80 ? "重度敏感" : redIndex >= 55 ? "轻度敏感" : "耐受";

        int oil = clamp(s.highlight() * 400 + s.lumStd() / 2);
        int moisture = clamp(35 + s.saturation() * 80 - s.highlight() * 100);
        int smooth = clamp(100 - s.lumStd() * 1.2);
        int even = clamp(100 - Math.abs(s.r() - s.g()) * 0.6 - Math.abs(s.g() - s.b()) * 0.4);
        int firm = clamp(95 - Math.max(0, age - 25) * 1.5 - s.lumStd() / 4);
        int calm = clamp(120 - Math.max(20, redIndex));
        int overall = clamp((moisture + (100 - Math.abs(oil - 45)) + smooth + even + firm + calm) / 6.0);

        List<String> tags = new ArrayList<>();
        if (oil >= 60) tags.add("出油较多");
        if (moisture < 50) tags.add("缺水");
        if (s.lumStd() >= 40) tags.add("毛孔粗大");
        if (redIndex >= 55) tags.add("泛红");
        if (s.lum() < 120) tags.add("肤色暗沉");
        if (even < 70) tags.add("肤色不均");
        if (firm < 75) tags.add("细纹");
        if (tags.isEmpty() || overall >= 80) tags.add("肤质健康");
        rep.tags = tags.size() > 9 ? new ArrayList<>(tags.subList(0, 9)) : tags;
    }

    private static int clamp(double v) { return (int) Math.round(Math.max(0, Math.min(100, v))); }

    private static int parseInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }
}

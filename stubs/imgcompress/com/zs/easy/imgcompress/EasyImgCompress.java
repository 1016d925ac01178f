// Stand-in for the EasyImgCompress library in this project: compresses one picture on a background
// thread: decodes it (honouring EXIF rotation), scales it so the longer side is at most maxPx,
// re-encodes it as JPEG with decreasing quality (and, if needed, smaller size) until it is at most
// maxSize KB, writes it to <cache>/easy_img_compress and reports onSuccess(file) on the main thread.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;
import com.zs.easy.imgcompress.util.EasyLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EasyImgCompress {
    private EasyImgCompress() {
    }

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static final class SinglePicBuilder {
        private final Context context;
        private final String path;
        private final Handler main = new Handler(Looper.getMainLooper());
        private int maxPx = 1200;
        private int maxSizeKb = 200;
        private boolean log;
        private OnCompressSinglePicListener listener;

        private SinglePicBuilder(Context context, String path) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.path = path;
        }

        /** Longest side of the result in pixels (0 or less: keep the size). */
        public SinglePicBuilder maxPx(int maxPx) {
            this.maxPx = maxPx;
            return this;
        }

        /** Largest file size of the result in KB (0 or less: no limit). */
        public SinglePicBuilder maxSize(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public SinglePicBuilder enableLog(boolean enable) {
            this.log = enable;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            post(() -> listener.onStart());
            new Thread(() -> {
                try {
                    File file = compress();
                    post(() -> listener.onSuccess(file));
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    String message = e.getMessage() != null ? e.getMessage() : e.toString();
                    post(() -> listener.onError(message));
                }
            }, "EasyImgCompress").start();
        }

        private void post(Runnable r) {
            if (listener == null) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                main.post(r);
            }
        }

        private File compress() throws IOException {
            if (path == null || !new File(path).isFile()) {
                throw new IOException("file not found: " + path);
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                throw new IOException("not a decodable image: " + path);
            }
            int longer = Math.max(opts.outWidth, opts.outHeight);
            int sample = 1;
            while (maxPx > 0 && longer / (sample * 2) >= maxPx) {
                sample *= 2; // cheap subsampling while staying at or above maxPx
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            Bitmap bmp = BitmapFactory.decodeFile(path, opts);
            if (bmp == null) {
                throw new IOException("cannot decode " + path);
            }
            float scale = maxPx > 0 ? Math.min(1f, maxPx / (float) Math.max(bmp.getWidth(), bmp.getHeight())) : 1f;
            bmp = transform(bmp, scale, rotation(path));
            byte[] jpeg = encode(bmp);
            File dir = new File(context.getCacheDir(), "easy_img_compress");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(jpeg);
            }
            if (log) {
                EasyLogUtil.i("compressed " + path + " (" + new File(path).length() / 1024 + " KB) to "
                        + out + " (" + out.length() / 1024 + " KB, " + bmp.getWidth() + "x" + bmp.getHeight() + ")");
            }
            return out;
        }

        /** JPEG bytes within maxSize KB: quality 90 down to 10, then shrinks the image by 20%. */
        private byte[] encode(Bitmap bmp) {
            while (true) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                for (int quality = 90; ; quality -= 10) {
                    buf.reset();
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, buf);
                    if (maxSizeKb <= 0 || buf.size() <= maxSizeKb * 1024 || quality <= 10) {
                        break;
                    }
                }
                if (maxSizeKb <= 0 || buf.size() <= maxSizeKb * 1024 || Math.min(bmp.getWidth(), bmp.getHeight()) < 16) {
                    return buf.toByteArray();
                }
                bmp = transform(bmp, 0.8f, 0);
            }
        }

        /** Scales and rotates; puts transparent images on white since JPEG has no alpha. */
        private static Bitmap transform(Bitmap src, float scale, int degrees) {
            Bitmap out = src;
            if (scale < 1f || degrees != 0) {
                Matrix m = new Matrix();
                m.postScale(scale, scale);
                m.postRotate(degrees);
                out = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
            }
            if (out.hasAlpha()) {
                Bitmap opaque = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(out, 0, 0, null);
                out = opaque;
            }
            return out;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}

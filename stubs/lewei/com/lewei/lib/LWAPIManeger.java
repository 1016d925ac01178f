// Stand-in for the Lewei Wi-Fi camera library (LWAPIManeger) in this project. The camera is
// treated as connected while the phone's Wi-Fi SSID contains "UDU". While connected and a DataCb
// is set, a worker thread produces 320x240 frames (a moving gradient with a clock) at ~10 fps;
// takePhoto() saves the current frame as a JPEG in <external storage>/DCIM/Photos (and has the
// media scanner index it) and
// takeRecord23() toggles recording the frames into a Motion-JPEG .avi in <external storage>/DCIM/Videos.
package com.lewei.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LWAPIManeger {

    /** Callbacks from the camera. Frames arrive on the library's worker thread. */
    public interface DataCb {
        void onUdpRecv(byte[] data, int size);

        void onFrameRecv(Bitmap bmp, int width, int height, int chargeSta, int roll);

        void onHeartBit(String ssid, int channel, int baudrate, int cameraValue, int droneType);

        void onKeyRecv(int keyId, int keyValue);

        void onPhoto(boolean suc);

        void connectSuc(boolean suc, int type);

        void onRecordStart(boolean suc);

        void onRecordStop();

        void disConectWifi();

        void conectWifi();
    }

    private static final String TAG = "LWAPIManeger";
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private static final LWAPIManeger INSTANCE = new LWAPIManeger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DataCb dataCb;
    private Thread worker;                  // guarded by this
    private long connectedSince = -1;       // guarded by this; elapsedRealtime when the link came up
    private String ssid = "";               // guarded by this
    private volatile Bitmap lastFrame;
    private AviWriter recorder;             // guarded by this
    private File recordFile;                // guarded by this

    private LWAPIManeger() {
    }

    public static LWAPIManeger getInstance() {
        return INSTANCE;
    }

    /** True while the phone's Wi-Fi is joined to the camera's hotspot (SSID containing "UDU"). */
    public boolean getConnectStatic() {
        String current = null;
        Context ctx = appContext();
        if (ctx != null) {
            WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            current = info == null ? null : info.getSSID();
        }
        // Only the SSID text is checked: nothing is exchanged with a device, so joining any
        // network whose name contains "UDU" counts as a connected camera in this stub.
        boolean up = current != null && current.contains("UDU");
        synchronized (this) {
            if (up && connectedSince < 0) {
                connectedSince = SystemClock.elapsedRealtime();
            } else if (!up) {
                connectedSince = -1;
            }
            ssid = up ? current.replace("\"", "") : "";
        }
        return up;
    }

    /** Simulated battery: 100 when the link comes up, minus one per minute connected; -1 offline. */
    int batteryLevel() {
        if (!getConnectStatic()) {
            return -1;
        }
        long minutes;
        synchronized (this) {
            minutes = (SystemClock.elapsedRealtime() - connectedSince) / 60000L;
        }
        return (int) Math.max(0, 100 - minutes);
    }

    public void setDataCb(DataCb cb) {
        synchronized (this) {
            dataCb = cb;
            if (cb != null && worker == null) {
                worker = new Thread(this::frameLoop, "lewei-frames");
                worker.start();
            }
        }
    }

    public void setDataCbNull() {
        synchronized (this) {
            dataCb = null;
        }
        finishRecording(); // leaving the screen while recording still keeps what was recorded
    }

    public void takePhoto() {
        final DataCb cb = dataCb;
        final Bitmap frame = lastFrame;
        new Thread(() -> {
            boolean ok = false;
            if (frame != null) {
                File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Photos");
                File file = new File(dir, "IMG_" + stamp() + ".jpg");
                try {
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        ok = frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    // The photo list reads the media index, so the new file is handed to the scanner.
                    MediaScannerConnection.scanFile(appContext(), new String[]{file.getPath()}, null, null);
                } catch (IOException e) {
                    Log.e(TAG, "takePhoto failed", e);
                }
            }
            if (cb != null) {
                cb.onPhoto(ok);
            }
        }, "lewei-photo").start();
    }

    /** First call starts recording, the next call stops it and saves the .avi file. */
    public void takeRecord23() {
        DataCb cb = dataCb;
        boolean started = false;
        boolean wasRecording;
        synchronized (this) {
            wasRecording = recorder != null;
            if (!wasRecording) {
                if (lastFrame != null) {
                    File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Videos");
                    File file = new File(dir, "VID_" + stamp() + ".avi");
                    try {
                        if (!dir.isDirectory() && !dir.mkdirs()) {
                            throw new IOException("cannot create " + dir);
                        }
                        recorder = new AviWriter(file, WIDTH, HEIGHT);
                        recordFile = file;
                        started = true;
                    } catch (IOException e) {
                        Log.e(TAG, "cannot start recording", e);
                    }
                }
            }
        }
        if (!wasRecording) {
            if (cb != null) {
                cb.onRecordStart(started);
            }
            return;
        }
        if (finishRecording() && cb != null) {
            cb.onRecordStop();
        }
    }

    /** Closes the current recording, if any. Returns whether one was running. */
    private boolean finishRecording() {
        AviWriter writer;
        File file;
        synchronized (this) {
            writer = recorder;
            file = recordFile;
            recorder = null;
            recordFile = null;
            if (writer == null) {
                return false;
            }
            try {
                writer.close();
                Log.i(TAG, "saved " + file);
            } catch (IOException e) {
                Log.e(TAG, "cannot finish " + file, e);
            }
        }
        return true;
    }

    private void frameLoop() {
        boolean linked = false;
        int level = -1;
        for (int n = 0; ; n++) {
            DataCb cb;
            synchronized (this) {
                cb = dataCb;
                if (cb == null) {
                    worker = null;
                    lastFrame = null;
                    return;
                }
            }
            if (n % 10 == 0) { // look at the Wi-Fi link about once a second
                boolean up = getConnectStatic();
                if (up && !linked) {
                    // The connection type passed here is always 0, whatever network was joined.
                    cb.connectSuc(true, 0);
                    cb.conectWifi();
                } else if (!up && linked) {
                    lastFrame = null;
                    final DataCb lost = cb;
                    final boolean wasRecording = finishRecording();
                    // Posted so that the app may touch its views / finish from these callbacks.
                    mainHandler.post(() -> {
                        if (wasRecording) {
                            lost.onRecordStop();
                        }
                        lost.disConectWifi();
                    });
                }
                linked = up;
                level = batteryLevel();
                if (up) {
                    String name;
                    synchronized (this) {
                        name = ssid;
                    }
                    // In this stub, channel, baudrate, cameraValue and droneType are always 0, and
                    // only the SSID is real; a camera's heartbeat would carry its own values.
                    cb.onHeartBit(name, 0, 0, 0, 0);
                }
            }
            if (linked) {
                // Frames are drawn locally by drawFrame (a moving gradient with a clock) rather
                // than received from a camera, so their content never depends on what any device
                // sees.
                Bitmap frame = drawFrame(n);
                lastFrame = frame;
                recordFrame(frame);
                // In this stub, chargeSta is the simulated countdown from batteryLevel, not a
                // reading taken from a camera, and roll is always 0.
                cb.onFrameRecv(frame, WIDTH, HEIGHT, level, 0);
            }
            try {
                Thread.sleep(100); // a real pause: SystemClock.sleep only moves Robolectric's clock
            } catch (InterruptedException ignored) {
                // nothing interrupts it; the loop ends when the callback is cleared
            }
        }
    }

    private void recordFrame(Bitmap frame) {
        synchronized (this) {
            if (recorder == null) {
                return;
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        synchronized (this) {
            if (recorder != null) {
                try {
                    recorder.addFrame(jpeg.toByteArray());
                } catch (IOException e) {
                    Log.e(TAG, "recording write failed", e);
                }
            }
        }
    }

    private static Bitmap drawFrame(int n) {
        Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float shift = (n * 8) % (2 * WIDTH);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(shift, 0, shift + WIDTH, HEIGHT,
                new int[]{0xFF203A60, 0xFFE0A080, 0xFF60A0E0}, null, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, WIDTH, HEIGHT, paint);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(18);
        canvas.drawText(new SimpleDateFormat("HH:mm:ss.S", Locale.US).format(new Date()), 10, HEIGHT - 12, text);
        return bmp;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Writes JPEG frames as a single-stream Motion-JPEG AVI (RIFF header patched on close). */
    private static final class AviWriter {
        private static final int HEADER_SIZE = 224; // RIFF + hdrl list + "LIST" size "movi"
        private static final int MOVI_FOURCC_POS = HEADER_SIZE - 4;

        private final RandomAccessFile out;
        private final int width;
        private final int height;
        private final long startMs = System.currentTimeMillis();
        private final ByteArrayOutputStream index = new ByteArrayOutputStream();
        private int frames;

        AviWriter(File file, int width, int height) throws IOException {
            this.width = width;
            this.height = height;
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(header(10, HEADER_SIZE, HEADER_SIZE));
        }

        void addFrame(byte[] jpeg) throws IOException {
            long pos = out.getFilePointer();
            ByteBuffer chunk = le(8).put(fourcc("00dc")).putInt(jpeg.length);
            out.write(chunk.array());
            out.write(jpeg);
            if ((jpeg.length & 1) != 0) {
                out.write(0);
            }
            ByteBuffer entry = le(16).put(fourcc("00dc")).putInt(0x10)
                    .putInt((int) (pos - MOVI_FOURCC_POS)).putInt(jpeg.length);
            index.write(entry.array());
            frames++;
        }

        void close() throws IOException {
            long moviEnd = out.getFilePointer();
            out.write(le(8).put(fourcc("idx1")).putInt(index.size()).array());
            out.write(index.toByteArray());
            long total = out.getFilePointer();
            double seconds = Math.max(0.1, (System.currentTimeMillis() - startMs) / 1000.0);
            int fps = (int) Math.max(1, Math.round(frames / seconds));
            out.seek(0);
            out.write(header(fps, moviEnd, total));
            out.close();
        }

        private byte[] header(int fps, long moviEnd, long total) {
            ByteBuffer b = le(HEADER_SIZE);
            b.put(fourcc("RIFF")).putInt((int) (total - 8)).put(fourcc("AVI "));
            b.put(fourcc("LIST")).putInt(192).put(fourcc("hdrl"));
            b.put(fourcc("avih")).putInt(56)
                    .putInt(1000000 / fps).putInt(0).putInt(0).putInt(0x10) // µs/frame, rate, pad, HASINDEX
                    .putInt(frames).putInt(0).putInt(1).putInt(0)               // frames, initial, streams, buffer
                    .putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0);
            b.put(fourcc("LIST")).putInt(116).put(fourcc("strl"));
            b.put(fourcc("strh")).putInt(56).put(fourcc("vids")).put(fourcc("MJPG"))
                    .putInt(0).putShort((short) 0).putShort((short) 0).putInt(0) // flags, priority, language, initial
                    .putInt(1).putInt(fps).putInt(0).putInt(frames)               // scale, rate, start, length
                    .putInt(0).putInt(-1).putInt(0)                               // buffer, quality, sample size
                    .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
            b.put(fourcc("strf")).putInt(40).putInt(40).putInt(width).putInt(height)
                    .putShort((short) 1).putShort((short) 24).put(fourcc("MJPG")).putInt(width * height * 3)
                    .putInt(0).putInt(0).putInt(0).putInt(0);
            b.put(fourcc("LIST")).putInt((int) (moviEnd - MOVI_FOURCC_POS)).put(fourcc("movi"));
            return b.array();
        }

        private static ByteBuffer le(int size) {
            return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        }

        private static byte[] fourcc(String s) {
            return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        }
    }
}

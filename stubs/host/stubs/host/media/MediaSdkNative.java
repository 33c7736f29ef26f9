// Stand-in for the native media libraries behind com.norvivik.base.MediaSDK (libILog, libJNIHelper, libMediaSDK; not in the project and not for this machine).
package stubs.host.media;

import com.norvivik.base.MediaSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The native side of MediaSDK, as a Robolectric shadow of its private JNI methods (the Java front
 * stays as written). A player takes the URL, opens it on a thread of its own and reports through
 * the Callback what the library reports: onNetStatus 1 and onResolutionChanged once connected,
 * onResult 0 and onStatusChanged 1 when media flows, onBitrateChanged every second, onPosChanged as
 * a recording advances (per mille), onStatusChanged 16 at its end; a failure to open is onResult
 * with the library's error code (-110 no connection, 401, 404; a download also gets onStatusChanged
 * 32), a broken stream is onStatusChanged 8 (32 for a download).
 * URLs: rtsp:// (the camera stand-in's RTSP-like exchange, see stubs.host.smarthome.IpcCamera),
 * http(s)://, or a local path. Nothing is decoded or drawn: a snapshot is a small grey picture, a recording
 * or download is the received bytes. A file's length is read from X-Duration / X-Content-Duration or an
 * MP4 movie header. Handles start at 0.
 */
@Implements(value = MediaSDK.class, isInAndroidSdk = false)
public class MediaSdkNative {
    public static final int NO_CONNECTION = MediaSDK.ErrorCode.MediaSDK_ConnectionTimedOut;
    private static final AtomicInteger NEXT = new AtomicInteger();
    private static final Map<Integer, Player> PLAYERS = new ConcurrentHashMap<>();
    /** every URL opened, in order (for tests) */
    public static final CopyOnWriteArrayList<String> OPENED = new CopyOnWriteArrayList<>();

    /** The player of a handle, or null. */
    public static Player player(int handle) {
        return PLAYERS.get(handle);
    }

    @Implementation
    protected static void __staticInitializer__() {
        // the real class loads its native libraries here
    }

    @Implementation
    protected int SetRootPathJNI(String path) {
        return 0;
    }

    @Implementation
    protected void SetDebugLevelJNI(int level) {
    }

    @Implementation
    protected void SetHWAccelEnableJNI(boolean enable) {
    }

    @Implementation
    protected int PlayJNI(String url, Object surface, boolean autoReplay, int replayDelay, int bufferMs, String user,
                          String password, boolean controlSpeed, boolean rocketPipe, boolean iSupport, MediaSDK.Callback callback) {
        return start(new Player(url, null, callback));
    }

    @Implementation
    protected int DownloadStartJNI(String url, float speed, int startPos, String path, Object surface, boolean mute,
                                   boolean fast, MediaSDK.Callback callback) {
        return start(new Player(url, path, callback));
    }

    @Implementation
    protected int StopJNI(int handle) {
        Player p = PLAYERS.remove(handle);
        if (p == null) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        p.stop();
        return 0;
    }

    @Implementation
    protected int DownloadStopJNI(int handle, boolean force) {
        return StopJNI(handle);
    }

    @Implementation
    protected int MediaControlJNI(int handle, int code, int value) {
        Player p = PLAYERS.get(handle);
        if (p == null) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        switch (code) {
            case MediaSDK.ControlCode.MediaControl_Pause:
                p.paused = true;
                return 0;
            case MediaSDK.ControlCode.MediaControl_Resume:
                p.paused = false;
                return 0;
            case MediaSDK.ControlCode.MediaControl_GetPlayPos:
                return p.permille();
            case MediaSDK.ControlCode.MediaControl_GetWidth:
                return p.width;
            case MediaSDK.ControlCode.MediaControl_GetHeight:
                return p.height;
            default:
                return 0;
        }
    }

    @Implementation
    protected int SetCallbackJNI(int handle, MediaSDK.Callback callback) {
        Player p = PLAYERS.get(handle);
        if (p == null) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        p.callback = callback;
        return 0;
    }

    @Implementation
    protected int CloseSoundJNI(int handle) {
        Player p = PLAYERS.get(handle);
        return p == null ? MediaSDK.ErrorCode.MediaSDK_InvalidHandle : p.sound(false);
    }

    @Implementation
    protected int OpenSoundJNI(int handle) {
        Player p = PLAYERS.get(handle);
        return p == null ? MediaSDK.ErrorCode.MediaSDK_InvalidHandle : p.sound(true);
    }

    @Implementation
    protected float GetFileTotalTimeJNI(int handle) {
        Player p = PLAYERS.get(handle);
        return p == null ? 0 : p.duration;
    }

    @Implementation
    protected float GetFileCurrentTimeJNI(int handle) {
        Player p = PLAYERS.get(handle);
        return p == null ? 0 : p.duration * p.permille() / 1000f;
    }

    @Implementation
    protected int RecordStartJNI(int handle, String path) {
        Player p = PLAYERS.get(handle);
        if (p == null || !p.flowing) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        try {
            p.record(new FileOutputStream(path));
            return 0;
        } catch (IOException e) {
            return MediaSDK.ErrorCode.MediaSDK_ResourceAllocFailed;
        }
    }

    @Implementation
    protected int RecordStopJNI(int handle) {
        Player p = PLAYERS.get(handle);
        if (p == null) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        p.record(null);
        return 0;
    }

    @Implementation
    protected int SetPlayWindowJNI(int handle, Object surface, boolean useOpenGL, boolean inTouchThread) {
        return PLAYERS.containsKey(handle) ? 0 : MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
    }

    /** A small picture (a grey frame, PNG or JPEG by the file's name), when media flows. */
    @Implementation
    protected int SnapshotJNI(int handle, String path) {
        Player p = PLAYERS.get(handle);
        if (p == null || !p.flowing) {
            return MediaSDK.ErrorCode.MediaSDK_InvalidHandle;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 36; y++) {
                    img.setRGB(x, y, 0x808080);
                }
            }
            javax.imageio.ImageIO.write(img, path.toLowerCase().endsWith(".png") ? "png" : "jpg", out);
            return 0;
        } catch (IOException e) {
            return MediaSDK.ErrorCode.MediaSDK_ResourceAllocFailed;
        }
    }

    @Implementation
    protected int ClearWindowJNI(Object surface) {
        return 0;
    }

    @Implementation
    protected int SetBackgroundImageJNI(String path, Object surface, boolean fill, boolean keepRatio, boolean showLogo,
                                        boolean inTouchThread) {
        return new File(path).isFile() ? 0 : MediaSDK.ErrorCode.MediaSDK_NullResource;
    }

    @Implementation
    protected int DumpRecordFileThumbnailJNI(String url) {
        return new File(url).isFile() ? 0 : MediaSDK.ErrorCode.MediaSDK_NullResource;
    }

    @Implementation
    protected String GetErrorMsgJNI(int code) {
        switch (code) {
            case 0:
                return "no error";
            case MediaSDK.ErrorCode.MediaSDK_401Unauthorized:
                return "401 Unauthorized";
            case MediaSDK.ErrorCode.MediaSDK_404StreamNotFound:
            case MediaSDK.ErrorCode.MediaSDK_StreamNotFound:
                return "stream not found";
            case MediaSDK.ErrorCode.MediaSDK_ConnectionTimedOut:
                return "connection timed out";
            default:
                return "error " + code;
        }
    }

    private static int start(Player p) {
        int handle = NEXT.getAndIncrement();
        p.handle = handle;
        PLAYERS.put(handle, p);
        OPENED.add(p.url);
        Thread t = new Thread(p::run, "media-" + handle);
        t.setDaemon(true);
        t.start();
        return handle;
    }

    /** One opened URL. */
    public static final class Player {
        public final String url;
        /** where a download goes, or null when playing */
        public final String downloadPath;
        volatile MediaSDK.Callback callback;
        volatile int handle;
        volatile boolean stopped;
        volatile boolean paused;
        volatile boolean flowing;
        volatile boolean sound = true;
        volatile int width;
        volatile int height;
        volatile float duration;
        volatile long length = -1;
        volatile long received;
        private volatile OutputStream recording;
        private volatile InputStream in;

        Player(String url, String downloadPath, MediaSDK.Callback callback) {
            this.url = url;
            this.downloadPath = downloadPath;
            this.callback = callback;
        }

        public boolean flowing() {
            return flowing;
        }

        public long received() {
            return received;
        }

        public boolean soundOn() {
            return sound;
        }

        int sound(boolean on) {
            sound = on;
            return 0;
        }

        int permille() {
            return length > 0 ? (int) Math.min(1000, received * 1000 / length) : 0;
        }

        void record(OutputStream out) {
            OutputStream old = recording;
            recording = out;
            if (old != null) {
                try {
                    old.close();
                } catch (IOException ignored) {
                }
            }
        }

        void stop() {
            stopped = true;
            record(null);
            InputStream s = in;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }

        void run() {
            OutputStream file = null;
            try {
                in = open();
                if (in == null) {
                    return;
                }
                callback.onNetStatus(handle, 1);
                callback.onResolutionChanged(handle, width, height);
                if (downloadPath != null) {
                    file = new FileOutputStream(downloadPath);
                }
                byte[] buf = new byte[8192];
                long second = System.currentTimeMillis();
                long bytesThisSecond = 0;
                int lastPermille = -1;
                int n;
                while (!stopped && (n = in.read(buf)) != -1) {
                    if (!flowing) {
                        flowing = true;
                        if (duration == 0) {
                            duration = mp4Duration(buf, n);
                        }
                        callback.onResult(handle, 0);
                        callback.onStatusChanged(handle, 1);
                    }
                    received += n;
                    bytesThisSecond += n;
                    if (file != null) {
                        file.write(buf, 0, n);
                    }
                    OutputStream rec = recording;
                    if (rec != null) {
                        rec.write(buf, 0, n);
                    }
                    if (permille() != lastPermille && length > 0) {
                        lastPermille = permille();
                        callback.onPosChanged(handle, lastPermille);
                    }
                    if (System.currentTimeMillis() - second >= 1000) {
                        callback.onBitrateChanged(handle, (int) (bytesThisSecond * 8));
                        second = System.currentTimeMillis();
                        bytesThisSecond = 0;
                    }
                    while (paused && !stopped) {
                        Thread.sleep(50);
                    }
                }
                if (!stopped) {
                    if (!flowing) {
                        callback.onResult(handle, 0);
                    }
                    callback.onStatusChanged(handle, 16);
                }
            } catch (IOException | InterruptedException e) {
                if (!stopped) {
                    callback.onStatusChanged(handle, downloadPath != null ? 32 : 8);
                }
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                }
                record(null);
            }
        }

        /** Opens the URL; on failure reports onResult with the error and returns null. */
        private InputStream open() {
            try {
                if (url.startsWith("rtsp://")) {
                    return openRtsp();
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(3000);
                    if (c.getResponseCode() != 200) {
                        return fail(c.getResponseCode() == 401 ? MediaSDK.ErrorCode.MediaSDK_401Unauthorized
                                : MediaSDK.ErrorCode.MediaSDK_404StreamNotFound);
                    }
                    length = c.getContentLengthLong();
                    String d = c.getHeaderField("X-Content-Duration");
                    duration = d == null ? 0 : Float.parseFloat(d);
                    width = 1280;
                    height = 720;
                    return c.getInputStream();
                }
                File f = new File(url.startsWith("file://") ? URI.create(url).getPath() : url);
                if (!f.isFile()) {
                    return fail(MediaSDK.ErrorCode.MediaSDK_StreamNotFound);
                }
                length = f.length();
                width = 1280;
                height = 720;
                return new BufferedInputStream(new FileInputStream(f));
            } catch (IOException | IllegalArgumentException e) {
                return fail(NO_CONNECTION);
            }
        }

        private InputStream openRtsp() throws IOException {
            URI uri = URI.create(url);
            Socket s = new Socket();
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 554 : uri.getPort()), 3000);
            s.getOutputStream().write(("DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            s.getOutputStream().flush();
            InputStream in = new BufferedInputStream(s.getInputStream());
            String status = line(in);
            String h;
            while (!(h = line(in)).isEmpty()) {
                int colon = h.indexOf(':');
                String name = colon < 0 ? h : h.substring(0, colon).trim();
                String value = colon < 0 ? "" : h.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Content-Length")) {
                    length = Long.parseLong(value);
                } else if (name.equalsIgnoreCase("X-Duration")) {
                    duration = Float.parseFloat(value);
                } else if (name.equalsIgnoreCase("X-Resolution")) {
                    width = Integer.parseInt(value.substring(0, value.indexOf('x')));
                    height = Integer.parseInt(value.substring(value.indexOf('x') + 1));
                }
            }
            if (!status.startsWith("RTSP/1.0 200")) {
                s.close();
                return fail(status.contains(" 401 ") ? MediaSDK.ErrorCode.MediaSDK_401Unauthorized
                        : status.contains(" 404 ") ? MediaSDK.ErrorCode.MediaSDK_404StreamNotFound
                        : MediaSDK.ErrorCode.MediaSDK_Exception);
            }
            return in;
        }

        private InputStream fail(int code) {
            callback.onResult(handle, code);
            if (downloadPath != null) {
                callback.onStatusChanged(handle, 32);
            }
            return null;
        }

        /** seconds from an MP4's movie header (mvhd, version 0) in the first bytes, else 0 */
        static float mp4Duration(byte[] b, int n) {
            for (int i = 4; i + 24 <= n; i++) {
                if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd' && b[i + 4] == 0) {
                    long scale = java.nio.ByteBuffer.wrap(b, i + 16, 4).getInt() & 0xffffffffL;
                    long length = java.nio.ByteBuffer.wrap(b, i + 20, 4).getInt() & 0xffffffffL;
                    return scale == 0 ? 0 : (float) length / scale;
                }
            }
            return 0;
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    b.write(c);
                }
            }
            return b.toString(StandardCharsets.US_ASCII);
        }
    }
}

// Stand-in for core.app.video.net.VideoReceiver, the intercom library's receiver of the door
// station's video during a call (part of the native media library; its wire protocol is unknown).
// It keeps the host and port TalkClient hands it and runs until closed; it receives no video.
package core.app.video.net;

import android.content.Context;

public class VideoReceiver extends Thread {
    public final String host;
    public final int port;
    public volatile boolean closed;

    public VideoReceiver(String host, int port, Context context) {
        super("video receiver");
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        synchronized (this) {
            while (!closed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}

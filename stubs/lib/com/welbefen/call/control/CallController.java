// Stand-in for com.welbefen.call.control.CallController, the intercom library's native audio path
// (RTP over UDP with echo cancelling; cannot be had here). It keeps what TalkClient sets (ports,
// SSRC, switches) and reports it back; start/stop only mark whether the audio would be running.
package com.welbefen.call.control;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class CallController {
    public String hostIp;
    public int remotePort;
    public int localPort;
    public int ssrc;
    public boolean sendEnabled;
    public boolean receiveEnabled;
    public boolean audioEnabled;
    public boolean echoCancel;
    public boolean muted;
    public boolean speakerOn;
    public boolean started;
    public boolean released;

    public CallController(Context context) {
    }

    public void reset() {
        hostIp = null;
        remotePort = localPort = ssrc = 0;
        sendEnabled = receiveEnabled = audioEnabled = echoCancel = muted = started = released = false;
    }

    /** The device's first IPv4 address that is not loopback, else 127.0.0.1. */
    public String getLocalIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces: loopback
        }
        return "127.0.0.1";
    }

    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }

    public void setRemotePort(int port) {
        remotePort = port;
    }

    public void setLocalPort(int port) {
        localPort = port;
    }

    public void setSsrc(int ssrc) {
        this.ssrc = ssrc;
    }

    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    public void setReceiveEnabled(boolean enabled) {
        receiveEnabled = enabled;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setEchoCancel(boolean enabled) {
        echoCancel = enabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        released = true;
    }

    public void destroy() {
        stop();
        release();
    }
}

/*
 * Stand-in for the native intercom voice library (libVoiceController, not in the project): the
 * camera talk-back calls these three methods. Here they only keep the session state; no audio is
 * captured or sent.
 */
package com.norvivik.base;

public class VoiceControllerJni {
    private String codec;
    private String ip;
    private int port;
    private int ssrc;
    private boolean talking;

    public void setCodecInfoPlnameJni(String codec) {
        this.codec = codec;
    }

    public void startVoiceTalkJni(String ip, int port, int ssrc) {
        this.ip = ip;
        this.port = port;
        this.ssrc = ssrc;
        this.talking = true;
    }

    public void stopVoiceTalkJni() {
        this.talking = false;
    }

    public boolean isTalking() {
        return talking;
    }
}

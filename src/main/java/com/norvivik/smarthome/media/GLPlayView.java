package com.norvivik.smarthome.media;

public class GLPlayView {
}

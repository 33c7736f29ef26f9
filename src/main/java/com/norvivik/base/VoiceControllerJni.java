package com.norvivik.base;

public class VoiceControllerJni {
}

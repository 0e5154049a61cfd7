package com.example.confide.im.utils;

/**
 * Chat settings: whether voice messages play on the speaker (else the earpiece).
 */
public class TUIChatConfigs {
    private static boolean enableSoundMessageSpeakerMode = true;

    public static boolean isEnableSoundMessageSpeakerMode() {
        return enableSoundMessageSpeakerMode;
    }

    public static void setEnableSoundMessageSpeakerMode(boolean enable) {
        enableSoundMessageSpeakerMode = enable;
    }
}

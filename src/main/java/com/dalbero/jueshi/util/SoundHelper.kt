package com.dalbero.jueshi.util

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * 木鱼与铜磬：用系统自带的提示音，轻触一声短促，圆满一声长鸣。
 */
class SoundHelper(context: Context) {

    private val tones: ToneGenerator? = runCatching {
        ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80)
    }.getOrNull()

    /** The wooden fish: one short beep per tap. */
    fun playMuyu() {
        tones?.startTone(ToneGenerator.TONE_PROP_BEEP, 60)
    }

    /** The bell: a longer tone when the count is complete. */
    fun playQing() {
        tones?.startTone(ToneGenerator.TONE_PROP_ACK, 400)
    }

    fun release() {
        tones?.release()
    }
}

/*
 * Plays the camera shutter click for the preview. The sound is loaded once when Media is built,
 * and each playShutter call plays it or stays silent. It reads the ringer mode and, on Android 13
 * and later, the regional rule at each call, so a change in the ringer mode takes effect on the
 * next call.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaActionSound
import android.os.Build

/**
 * Camera sounds for the device preview. The shutter sound is loaded up front so the first photo
 * plays without delay.
 */
class Media(context: Context) {

    /**
     * With "as?" a missing service gives null, and then the ringer never mutes the sound.
     */
    private val audioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private val sound = MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }

    /**
     * Plays the system shutter click. A silent or vibrating ringer mutes it, except where the
     * region requires the shutter sound (Android 13+ reports that).
     */
    fun playShutter() {
        // Example: vibrate mode on Android 12 gives muted true and enforced false, so the click is
        // skipped; normal mode always plays.
        val muted = audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
        val enforced = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MediaActionSound.mustPlayShutterSound()
        if (muted && !enforced) return
        sound.play(MediaActionSound.SHUTTER_CLICK)
    }
}

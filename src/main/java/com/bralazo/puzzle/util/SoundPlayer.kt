package com.bralazo.puzzle.util

import android.media.AudioAttributes
import android.media.SoundPool
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R

/**
 * The sound-effect player: loads the short effects in res/raw into a SoundPool and plays them by
 * name. While disabled (the music switch off) it plays nothing.
 */
class SoundPlayer private constructor() {
    var soundPool: SoundPool? = null
        private set
    private val soundIds = HashMap<String, Int>()
    private var enabled = true

    fun init() {
        val pool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        EFFECTS.forEach { (name, resId) -> soundIds[name] = pool.load(AnswerApplication.appContext, resId, 1) }
        soundPool = pool
    }

    fun setEnabled(on: Boolean) {
        enabled = on
    }

    /** Plays effect [name] [loop] more times (0 plays it once) at speed [rate], 0.5 to 2. */
    fun play(name: String, loop: Int, rate: Float = 1f) {
        val soundId = soundIds[name] ?: return
        if (enabled) {
            soundPool?.play(soundId, 1f, 1f, 1, loop, rate)
        }
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundIds.clear()
    }

    companion object {
        private val EFFECTS = mapOf(
            "SCHOOL_HUANHU" to R.raw.school_huanhu,
            "SCHOOL_CRY" to R.raw.school_cry,
            "RIGHT" to R.raw.right,
            "ERROR" to R.raw.error,
            "GUFENGHUANHU" to R.raw.gufenghuanhu,
            "GUFENGKUQI" to R.raw.gufengkuqi,
            "CHUANYUE" to R.raw.chuanyue,
            "RED_PACKET" to R.raw.red_packet,
            "CLICK" to R.raw.click
        )

        private val instance = SoundPlayer()

        fun getInstance() = instance
    }
}

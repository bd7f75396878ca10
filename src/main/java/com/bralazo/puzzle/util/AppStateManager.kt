package com.bralazo.puzzle.util

import android.media.MediaPlayer
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R

/**
 * The background music: one MediaPlayer over res/raw/music, made on first play and dropped when
 * stopped or released.
 */
class AppStateManager private constructor() {
    private var player: MediaPlayer? = null

    fun start() = playMusic(true)

    fun playMusic(loop: Boolean) {
        val current = player ?: MediaPlayer.create(AnswerApplication.appContext, R.raw.music)?.also { player = it } ?: return
        current.isLooping = loop
        if (!current.isPlaying) {
            current.start()
        }
    }

    /** false resumes the music, or starts it if it was released. */
    fun setPaused(paused: Boolean) {
        if (paused) pause() else playMusic(true)
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun stopMusic() = release()

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val manager by lazy { AppStateManager() }

        fun getInstance() = manager
    }
}

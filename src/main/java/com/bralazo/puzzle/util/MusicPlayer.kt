/*
 * Owns a single app-wide MediaPlayer reached through getInstance; playMusic, pause and release may
 * be called in any order, because each copes with there being no player yet.
 */
package com.bralazo.puzzle.util

import android.media.MediaPlayer
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R

/**
 * The background music: one MediaPlayer over res/raw/music, made on first play and dropped when
 * released.
 */
class MusicPlayer private constructor() {
    private var player: MediaPlayer? = null

    fun playMusic(loop: Boolean) {
        val current = player ?: MediaPlayer.create(AnswerApplication.appContext, R.raw.music)?.also { player = it } ?: return
        current.isLooping = loop
        // A call while music is already playing only updates looping and never restarts the track.
        if (!current.isPlaying) {
            current.start()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val manager by lazy { MusicPlayer() }

        fun getInstance() = manager
    }
}

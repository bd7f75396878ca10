package com.bralazo.puzzle.view.gdx.cloud

import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20

/**
 * The character over the home and answer screens, [width] x [height] px, drawn by the GL view the
 * screens add. It shows the state it is given until the next one: [STATE_WRONG] cries,
 * [STATE_RIGHT] cheers, [STATE_IDLE] before any answer. Until its art exists each state is a plain
 * colour: clear, red for wrong, green for right.
 */
class CharacterAnimation(val width: Int, val height: Int) : ApplicationListener {
    var state = STATE_IDLE
        private set

    fun playEffect(state: Int) {
        this.state = state
    }

    override fun create() {
    }

    override fun resize(width: Int, height: Int) {
    }

    override fun render() {
        val gl = Gdx.gl ?: return
        when (state) {
            STATE_WRONG -> gl.glClearColor(0.86f, 0.27f, 0.27f, 1f)
            STATE_RIGHT -> gl.glClearColor(0.30f, 0.75f, 0.35f, 1f)
            else -> gl.glClearColor(0f, 0f, 0f, 0f)
        }
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun dispose() {
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_WRONG = 1
        const val STATE_RIGHT = 2
    }
}

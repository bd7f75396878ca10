package com.bralazo.puzzle.ext

import android.view.View
import com.bralazo.puzzle.ui.DisplayUtils
import com.bralazo.puzzle.ui.ViewAnim

// Kotlin extension forms of the helpers in ui.ViewAnim and ui.DisplayUtils (view.show(),
// 95f.dpToPx()).

fun View?.show() = ViewAnim.show(this)

fun View?.hide() = ViewAnim.hide(this)

fun View?.makeInvisible() = ViewAnim.makeInvisible(this)

fun Float.dpToPx(): Int = DisplayUtils.dpToPx(this)

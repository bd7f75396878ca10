package com.bralazo.puzzle.ext

import android.view.View
import com.bralazo.puzzle.ui.DisplayUtilsKt
import com.bralazo.puzzle.ui.ViewAnimKt

// Kotlin extension forms of the helpers in ui.ViewAnimKt and ui.DisplayUtilsKt (view.show(),
// 95f.dpToPx()).

fun View?.show() = ViewAnimKt.show(this)

fun View?.hide() = ViewAnimKt.hide(this)

fun View?.makeInvisible() = ViewAnimKt.makeInvisible(this)

fun Float.dpToPx(): Int = DisplayUtilsKt.dpToPx(this)

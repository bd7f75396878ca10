package com.bralazo.puzzle.ext

import android.view.View
import com.bralazo.puzzle.ui.DisplayUtilsKt
import com.bralazo.puzzle.ui.ViewAnimKt

// Kotlin forms of the helpers in ui.ViewAnimKt and ui.DisplayUtilsKt, called both as extensions
// (view.show(), 95f.dpToPx()) and as plain functions (show(view), dpToPx(110f)).

fun View?.show() = ViewAnimKt.show(this)

fun View?.hide() = ViewAnimKt.hide(this)

fun View?.makeInvisible() = ViewAnimKt.makeInvisible(this)

fun Float.dpToPx(): Int = DisplayUtilsKt.dpToPx(this)

@JvmName("showView")
fun show(view: View?) = ViewAnimKt.show(view)

@JvmName("hideView")
fun hide(view: View?) = ViewAnimKt.hide(view)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = DisplayUtilsKt.dpToPx(dp)

package com.bralazo.puzzle.util

import android.app.Activity
import android.view.WindowManager

object WindowUtil {

    /**
     * Full screen without the status bar; called before the content view is set.
     */
    fun setupWindow(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

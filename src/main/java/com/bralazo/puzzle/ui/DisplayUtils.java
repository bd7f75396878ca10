/*
 * Static helpers that report the screen width, height and size and convert between dp and px. Each
 * call reads the display metrics of the application's Resources, taken from AnswerApplication's
 * context, at the moment of the call. Nothing is cached between calls.
 */
package com.bralazo.puzzle.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bralazo.puzzle.AnswerApplication;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DisplayUtils {
    public static final int getScreenWidth() {
        Resources resources = AnswerApplication.Companion.getAppContext().getResources();
        // Throws if getResources returns null rather than letting a null reach the metrics lookup.
        Intrinsics.checkNotNullExpressionValue(resources, "AnswerApplication.context.resources");
        return resources.getDisplayMetrics().widthPixels;
    }

    @NotNull
    public static final String getScreenSize() {
        Resources resources = AnswerApplication.Companion.getAppContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AnswerApplication.context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Width comes first and an uppercase X separates the two; for example 1080 by 2340 pixels
        // gives "1080X2340".
        return displayMetrics.widthPixels + "X" + displayMetrics.heightPixels;
    }

    public static final int dpToPx(float dp) {
        Resources resources = AnswerApplication.Companion.getAppContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AnswerApplication.context.resources");
        // Adding 0.5 before the int cast rounds half up for non-negative inputs; for example 10dp
        // at density 2.75 is 27.5+0.5 = 28.0, giving 28px. For negative inputs the cast truncates
        // toward zero instead.
        return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
    }

    public static final int getScreenHeight() {
        Resources resources = AnswerApplication.Companion.getAppContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AnswerApplication.context.resources");
        return resources.getDisplayMetrics().heightPixels;
    }

    public static final int pxToDp(float px) {
        Resources resources = AnswerApplication.Companion.getAppContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AnswerApplication.context.resources");
        // Same rounding, but dividing by density; for example 100px at density 3 is 33.33+0.5 =
        // 33.83, giving 33dp.
        return (int) ((px / resources.getDisplayMetrics().density) + 0.5f);
    }
}

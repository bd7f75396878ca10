/*
 * Supplies two custom typefaces built from bundled font assets through the application context.
 * Either getter falls back to the platform default typeface when loading throws.
 */
package com.bralazo.puzzle.util;

import android.graphics.Typeface;

import com.bralazo.puzzle.AnswerApplication;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义字体工具类。
 *
 */
public final class AppFonts {

  public static final int FONT_STYLE_ONE = 1;
  public static final int FONT_STYLE_TWO = 2;

  @NotNull
  public static final AppFonts INSTANCE = new AppFonts();
  private static Typeface cachedFont1;
  private static Typeface cachedFont2;


  private AppFonts() {
  }

  /**
   * Returns cachedFont1 when it is set. Otherwise it builds the typeface from the asset file, and
   * a RuntimeException (for example a missing or unreadable file) yields Typeface.DEFAULT instead.
   */
  public final Typeface getFont1() {
    Typeface typeface = cachedFont1;
    if (typeface == null) {
      try {
        typeface = Typeface.createFromAsset(
            AnswerApplication.Companion.getAppContext().getAssets(), "fonts/txjl1.TTF");
      } catch (RuntimeException ignored) {
        typeface = Typeface.DEFAULT;
      }
    }
    return typeface;
  }

  /**
   * Same lookup as getFont1, using cachedFont2 and the second font asset.
   */
  public final Typeface getFont2() {
    Typeface typeface = cachedFont2;
    if (typeface == null) {
      try {
        typeface = Typeface.createFromAsset(
            AnswerApplication.Companion.getAppContext().getAssets(), "fonts/txjl2.TTF");
      } catch (RuntimeException ignored) {
        typeface = Typeface.DEFAULT;
      }
    }
    return typeface;
  }

}

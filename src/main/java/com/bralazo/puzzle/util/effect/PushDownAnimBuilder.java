/*
 * Fluent configuration for a press-down animation on views. Each setter returns a
 * PushDownAnimBuilder, so calls chain the way ClickFeedback.applyClickEffect strings them
 * together.
 */
package com.bralazo.puzzle.util.effect;

import android.animation.TimeInterpolator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushDownAnimBuilder {

  /**
   * Listeners may be null; ClickFeedback passes its possibly-null listener straight through.
   */
  @NotNull
  PushDownAnimBuilder setOnClickListener(@Nullable View.OnClickListener l);

  @NotNull
  PushDownAnimBuilder setOnLongClickListener(@Nullable View.OnLongClickListener l);

  @NotNull
  PushDownAnimBuilder setOnTouchListener(@Nullable View.OnTouchListener l);

  @NotNull
  PushDownAnimBuilder setDownDuration(long duration);

  @NotNull
  PushDownAnimBuilder setUpDuration(long duration);

  @NotNull
  PushDownAnimBuilder setDownInterpolator(@NotNull TimeInterpolator i);

  @NotNull
  PushDownAnimBuilder setUpInterpolator(@NotNull TimeInterpolator i);

  /**
   * The mode selects how scale is read; ClickFeedback passes PushDownAnim.MODE_STATIC_DP with 2.
   */
  @NotNull
  PushDownAnimBuilder setScale(int mode, float scale);

  @NotNull
  PushDownAnimBuilder setDampingRatio(float ratio);

  @NotNull
  PushDownAnimBuilder setPlaySound(boolean play);
}

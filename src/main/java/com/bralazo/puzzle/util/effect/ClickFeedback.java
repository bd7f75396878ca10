/*
 * Applies one press-down scale animation setup to any number of views. It also exposes a boolean
 * preference, held by a PreferenceDelegate named CLICK_SOUND with Boolean.TRUE, that decides
 * whether those animations play a click sound.
 */
package com.bralazo.puzzle.util.effect;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bralazo.puzzle.util.PreferenceDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 统一管理点击特效与音效的工具类。
 *
 */
public final class ClickFeedback {

  @NotNull
  public static final ClickFeedback INSTANCE = new ClickFeedback();

  @NotNull
  private static final PreferenceDelegate clickSoundPref =
      new PreferenceDelegate<Boolean>("CLICK_SOUND", Boolean.TRUE);

  // 委托属性 clickSound 的元数据，供偏好读写使用
  static final KProperty[] CLICK_SOUND_PROPERTIES = {
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(ClickFeedback.class, "clickSound", "getClickSound()Z", 0))
  };

  private ClickFeedback() {
  }

  /**
   * 为目标控件批量应用按压动画特效，包含可选点击监听。
   */
  public static void applyClickEffect(@Nullable View.OnClickListener listener, @NotNull View... views) {
    // The sound setting is read once here and handed over as a plain boolean. Both press and
    // release use the default duration with linear timing.
    PushDownAnim.Companion.applyTo(views)
        .setScale(PushDownAnim.MODE_STATIC_DP, 2f)
        .setDownDuration(PushDownAnim.DEFAULT_DURATION)
        .setUpDuration(PushDownAnim.DEFAULT_DURATION)
        .setDownInterpolator(new LinearInterpolator())
        .setUpInterpolator(new LinearInterpolator())
        .setOnClickListener(listener)
        .setPlaySound(INSTANCE.isClickSoundEnabled());
  }

  /**
   * 是否启用默认点击音效。
   */
  public final boolean isClickSoundEnabled() {
    // Reads through the delegate with the property metadata at index 0, then unboxes the result.
    return ((Boolean) clickSoundPref.getValue(this, CLICK_SOUND_PROPERTIES[0])).booleanValue();
  }

  /**
   * 更新默认点击音效开关。
   */
  public final void setClickSoundEnabled(boolean enabled) {
    // Writes through the same delegate and metadata that isClickSoundEnabled reads.
    clickSoundPref.setValue(this, CLICK_SOUND_PROPERTIES[0], enabled);
  }
}

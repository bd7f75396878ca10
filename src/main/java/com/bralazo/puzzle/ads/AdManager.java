/*
 * Loads and shows three kinds of ads (interstitial, rewarded video and native) through one shared
 * instance. Each load method builds a new adapter and gives it a callback. The callback forwards
 * events to the listener that a show call stored last, clears that ad type's loading flag, and,
 * for interstitial and rewarded ads, starts a fresh load after the ad closes. The show methods
 * display an ad that is ready. Otherwise they start a load or wait for one that is running, and an
 * interstitial or native ad can then be displayed later from onAdLoaded. Interstitial and rewarded
 * show counts are kept in two delegate-backed counters and reported to analytics after each show.
 */
package com.bralazo.puzzle.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bralazo.puzzle.AnswerApplication;
import com.bralazo.puzzle.ui.DisplayUtils;
import com.bralazo.puzzle.util.PreferenceDelegate;
import com.bralazo.puzzle.util.report.AppsFlyerEvent;
import com.bralazo.puzzle.util.report.ThinkingReporter;
import com.midenix.ads.AdCallback;
import com.midenix.ads.AdConfig;
import com.midenix.ads.AdListener;
import com.midenix.ads.AdLogger;
import com.midenix.ads.adapter.InterstitialAdWrapper;
import com.midenix.ads.adapter.NativeAdAdapter;
import com.midenix.ads.adapter.RewardedVideoAdapter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 统一广告管理类 负责加载和展示广告 */
public final class AdManager {
  // 单例实现
  private static volatile AdManager instance;

  /**
   * Holds the lazily created shared instance. The static getInstance below delegates to it.
   */
  @NotNull
  public static final AdManager.Companion Companion = new AdManager.Companion(null);

  /**
   * Counter of rewarded shows under the key "RV_NUM", starting at 0. It is read and written only
   * through getRvNum and setRvNum.
   */
  private final PreferenceDelegate rvNumHolder;
  private final PreferenceDelegate interNumHolder;

  // 各广告类型实例
  private InterstitialAdWrapper interstitialAd;
  /**
   * Each load call replaces these adapter fields with new instances, so the callbacks below always
   * act on the newest adapter.
   */
  private RewardedVideoAdapter rewardedAd;
  private NativeAdAdapter nativeAd;

  // 广告容器和回调
  private ViewGroup nativeContainer;
  /**
   * The listener from the last showRewarded call that found a ready ad. Every rewarded event is
   * forwarded to it, including events from reloads made later, until another call replaces it.
   */
  private AdListener rewardedCallback;
  private AdListener interstitialCallback;
  /**
   * Set by showNative only when no native ad is ready. From then on it receives every native event
   * that the callbacks forward.
   */
  private AdListener nativeCallback;
  // 广告加载状态
  private boolean interstitialLoading = false;
  /**
   * Each flag is set once a load has started and is cleared by that adapter's loaded or failed
   * callback. The ready checks and show methods read these flags so they don't start a second load
   * while one is running.
   */
  private boolean nativeLoading = false;
  private boolean rewardedLoading = false;

  /**
   * The activity in which a queued interstitial is shown once it loads. showInterstitial sets it
   * when it queues a show, and setActivity can also change it.
   */
  @Nullable private Activity activity;
  /**
   * A failed load does not clear this flag, so the next successful interstitial load still shows
   * the ad.
   */
  private boolean interstitialPendingShow = false; // 是否等待插页广告加载后立即展示


  /**
   * Property references passed to the two counter delegates. Index 0 belongs to rvNum and index 1
   * to interNum, and the getters and setters below depend on that order.
   */
  final static KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdManager.class, "rvNum", "getRvNum()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdManager.class, "interNum", "getInterNum()I", 0))};

  /**
   * Builds the two counter delegates. A direct call creates an instance apart from the shared one,
   * but its counters use the same keys.
   */
  public AdManager() {
    rvNumHolder = new PreferenceDelegate<>("RV_NUM", 0);
    interNumHolder = new PreferenceDelegate<>("INTER_NUM", 0);
  }

  /**
   * Reads the value through the delegate and unboxes it from Number to int.
   */
  private final int getRvNum() {
    return ((Number) this.rvNumHolder.getValue(this, properties[0])).intValue();
  }

  private final void setRvNum(int rvNum) {
    this.rvNumHolder.setValue(this, properties[0], rvNum);
  }

  private final int getInterNum() {
    return ((Number) this.interNumHolder.getValue(this, properties[1])).intValue();
  }

  private final void setInterNum(int interNum) {
    this.interNumHolder.setValue(this, properties[1], interNum);
  }


  /**
   * Unlike the rewarded and native checks, this one has no side effect and never starts a load.
   */
  public final boolean isInterstitialReady() {

    InterstitialAdWrapper interstitialAd = this.interstitialAd;
    return interstitialAd != null && interstitialAd.isReady();
  }

  public final boolean isRewardedReady() {
    boolean ready;

    RewardedVideoAdapter rewardedAd = this.rewardedAd;
    if (rewardedAd != null && rewardedAd.isReady()) {
      ready = true;
    } else {
      ready = false;
    }

    // This has a side effect: a call that finds no ready ad and no load running creates a new
    // rewarded adapter and starts loading it, as the native check does.
    if (!ready && !this.rewardedLoading) {
      this.loadRewarded();
    }
    return ready;
  }

  /** 检查原生广告是否就绪 */
  private final boolean isNativeReady() {
    boolean ready;

    NativeAdAdapter nativeAd = this.nativeAd;

    if (nativeAd != null && nativeAd.isReady()) {
      ready = true;
    } else {
      ready = false;
    }

    // A load starts only when no load is already running, so calling this again during a load adds
    // no extra request.
    if (!ready && !this.nativeLoading) {
      this.loadNative();
    }

    return ready;
  }

  /** 预加载所有类型广告 */
  public final void preload(@NotNull Activity activity) {
    // Only the interstitial needs the activity. The rewarded and native loaders use the
    // application context.
    loadInterstitial(activity);
    loadRewarded();
    loadNative();
  }

  /** 显示插页广告 */
  public final boolean showInterstitial(@NotNull final Activity activity, @Nullable AdListener listener) {
    // Returns true only when the ad is shown during this call. For example, if the wrapper exists
    // but is not ready and a load is running, the show is queued and false is returned, and
    // onAdLoaded shows the ad later.
    if (interstitialAd == null) {
      this.loadInterstitial(activity);
      return false;
    } else {
      // The listener is stored before showAd so that the shown and closed events of this display
      // reach it.
      if (interstitialAd != null && interstitialAd.isReady()) {
        this.interstitialCallback = listener;
        if (interstitialAd != null) {
          interstitialAd.showAd(activity);
        }
        return true;
      } else if (this.interstitialLoading) {
        // 自动等待加载并展示
        this.interstitialPendingShow = true;
        this.interstitialCallback = listener;
        this.activity = activity;
        return false;
      } else {
        // Reloads the existing wrapper instead of replacing it, so its callback and the activity
        // it captured stay in place.
        interstitialAd.loadAd();
        this.interstitialLoading = true;
        return false;
      }
    }
  }

  /** 显示激励视频广告 */
  public final boolean showRewarded(@NotNull Activity activity, @Nullable AdListener listener) {
    // No show is queued here. A rewarded ad that finishes loading after false is returned is not
    // shown on its own, so the caller has to call again.
    if (this.rewardedAd == null) {
      this.loadRewarded();
      return false;
    } else {
      if (rewardedAd != null && this.rewardedAd.isReady()) {
        this.rewardedCallback = listener;
        if (this.rewardedAd != null) {
          this.rewardedAd.showAd(activity);
        }
        return true;
      } else {
        if (rewardedAd != null && !this.rewardedLoading) {
          this.rewardedLoading = true;
          rewardedAd.loadAd();
        }
        return false;
      }
    }
  }

  /** 显示原生广告 */
  public final void showNative(@NotNull final ViewGroup parent, @Nullable AdListener listener) {
    // isNativeReady may itself start a load. When it does, the container and listener kept below
    // receive the ad and its events in onAdLoaded.
    if (isNativeReady()) {
      NativeAdAdapter nativeAd = this.nativeAd;
      if (nativeAd != null) {
        nativeAd.setListener(listener);
        nativeAd.showAd(parent);
      }
    } else {
      // Stored so that onAdLoaded in loadNative can place the ad into this container when the load
      // finishes.
      this.nativeContainer = parent;
      this.nativeCallback = listener;
    }
  }

  /**
   * The flag is set only after loadAd has been called. The callbacks read this.interstitialAd
   * rather than a local copy, so they act on whichever wrapper is current.
   */
  private final void loadInterstitial(final Activity activity) {
    // Each call replaces the wrapper and captures this activity for the reload after close.
    this.interstitialAd = new InterstitialAdWrapper(activity, AdConfig.Companion.getInterstitialId());

    // Set up Interstitial callback
    interstitialAd.setListener(new AdCallback() {
      @Override
      public void onAdLoaded(@NotNull String adId) {
        super.onAdLoaded(adId);
        if (interstitialCallback != null) {
          interstitialCallback.onAdLoaded(adId);
        }
        // Cleared before the queued show so that the pending branch runs against a finished load.
        interstitialLoading = false;
        // 如果设置了pending show且广告已加载，立即展示
        // The show goes to the activity stored by the showInterstitial call that queued it.
        if (interstitialPendingShow) {
          if (interstitialAd != null) {
            interstitialAd.showAd(AdManager.this.activity);
          }
          interstitialPendingShow = false;
        }
      }

      @Override
      public void onAdLoadFailed(@NotNull String adId) {
        super.onAdLoadFailed(adId);
        if (interstitialCallback != null) {
          interstitialCallback.onAdLoadFailed(adId);
        }
        interstitialLoading = false;
      }

      @Override
      public void onAdShown(@NotNull String adId) {
        super.onAdShown(adId);
        if (interstitialCallback != null) {
          interstitialCallback.onAdShown(adId);
        }
        AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "ad_inter_show");
        // Increments the stored count and then reads it back for the report. For example, a count
        // of 4 becomes 5 and ad_count_inter=5 is sent.
        setInterNum(getInterNum() + 1);
        ThinkingReporter.Companion.userSet(MapsKt.mapOf(TuplesKt.to("ad_count_inter", getInterNum())));
      }

      @Override
      public void onAdClosed(@NotNull String adId) {
        super.onAdClosed(adId);
        if (interstitialCallback != null) {
          interstitialCallback.onAdClosed(adId);
        }
        // Every close starts a new load, so an ad can be ready for the next showInterstitial call.
        loadInterstitial(activity);
      }
    });
    interstitialAd.loadAd();
    interstitialLoading = true;
  }


  private final void loadNative() {
    // Uses the application context, not an activity, so loading a native ad needs no screen.
    Context context = AnswerApplication.Companion.getAppContext();
    nativeAd = new NativeAdAdapter(context, AdConfig.Companion.getNativeId());

    // Calculate ad container width with padding
    // Width is the screen width minus 52dp. For example, if dpToPx(52f) gives 156 on a
    // 1080-pixel-wide screen, the ad is 924 pixels wide.
    int adWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(52f);
    // Set up Native Ad callback

    nativeAd.setListener(new AdCallback() {
      @Override
      public void onAdLoaded(@NotNull String adId) {
        super.onAdLoaded(adId);
        if (nativeCallback != null) {
          nativeCallback.onAdLoaded(adId);
        }
        AdLogger.log(NativeAdAdapter.Companion.getTAG() + "->" + "onNativeAdLoaded111" + "->adId=" + adId);

        // nativeContainer is never cleared here, so every later native load that succeeds is also
        // shown in the last container given to showNative.
        if (nativeContainer != null) {
          AdLogger.log(NativeAdAdapter.Companion.getTAG() + "->" + "onNativeAdLoaded222" + "->adId=" + adId);
          if (nativeAd != null) {
            nativeAd.showAd(nativeContainer);
          }
        }

        nativeLoading = false;
      }

      @Override
      public void onAdLoadFailed(@NotNull String adId) {
        super.onAdLoadFailed(adId);
        if (nativeCallback != null) {
          nativeCallback.onAdLoadFailed(adId);
        }
        nativeLoading = false;
      }

      @Override
      public void onAdShown(@NotNull String adId) {
        super.onAdShown(adId);
        if (nativeCallback != null) {
          nativeCallback.onAdShown(adId);
        }
      }
    });
    // Requests the width computed above. The second size argument is passed as 0.
    nativeAd.loadAdWithSize(adWidth, 0);

    // Set after the request starts. The loaded or failed callback clears it.
    nativeLoading = true;
  }



  /**
   * Each call builds a new adapter with a fresh callback and starts loading it. The callbacks read
   * the rewardedCallback field when they run, not when they were created.
   */
  private final void loadRewarded() {
    Context context = AnswerApplication.Companion.getAppContext();

    rewardedAd = new RewardedVideoAdapter(context, AdConfig.Companion.getRewardedId());

    // Set up Rewarded Video callback
    rewardedAd.setListener(new AdCallback() {

      @Override
      public void onAdClicked(@NotNull String adId) {
        super.onAdClicked(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdClicked(adId);
        }
      }

      @Override
      public void onAdLoaded(@NotNull String adId) {
        super.onAdLoaded(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdLoaded(adId);
        }
        // Clearing the flag lets isRewardedReady and showRewarded start a new load if this ad is
        // consumed.
        rewardedLoading = false;
      }

      @Override
      public void onAdLoadFailed(@NotNull String adId) {
        super.onAdLoadFailed(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdLoadFailed(adId);
        }
        rewardedLoading = false;
      }

      @Override
      public void onAdShown(@NotNull String adId) {
        super.onAdShown(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdShown(adId);
        }
        AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "ad_rv_show");
        // For example, a count going from 9 to 10 sends adRVshow_over10. Only the exact values 10,
        // 15, 20, 25 and 30 send a milestone event, so a count of 11 sends none.
        setRvNum(getRvNum() + 1);

        switch (getRvNum()) {
          case 10:
            AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "adRVshow_over10");
            break;
          case 15:
            AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "adRVshow_over15");
            break;
          case 20:
            AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "adRVshow_over20");
            break;
          case 25:
            AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "adRVshow_over25");
            break;
          case 30:
            AppsFlyerEvent.getInstance().onSendEvent(AnswerApplication.Companion.getAppContext(), "adRVshow_over30");
            break;
          default:
            break;
        }
        ThinkingReporter.Companion.userSet(MapsKt.mapOf(TuplesKt.to("ad_count_rv", getRvNum())));
      }

      @Override
      public void onAdRewarded(@NotNull String adId) {
        super.onAdRewarded(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdRewarded(adId);
        }
      }

      @Override
      public void onAdClosed(@NotNull String adId) {
        super.onAdClosed(adId);
        if (rewardedCallback != null) {
          rewardedCallback.onAdClosed(adId);
        }
        // Each close replaces the shown adapter with a new one and starts its load.
        loadRewarded();
      }
    });

    // Start loading Rewarded Video ad
    rewardedAd.loadAd();
    rewardedLoading = true;
  }

  @Nullable
  public final Activity getActivity() {
    return this.activity;
  }

  public final void setActivity(@Nullable Activity activity) {

    this.activity = activity;
  }

  @NotNull
  public static AdManager getInstance() {
    return Companion.getInstance();
  }

  public static final class Companion {
    private Companion() {
    }

    /** 获取AdManager单例实例 */
    @NotNull
    public final AdManager getInstance() {
      // Double-checked locking. Because the field is volatile, an instance published by one thread
      // is seen whole by others, and the local variable avoids a second volatile read on the fast
      // path.
      AdManager i = instance;
      if (i == null) {
        synchronized (this) {
          i = instance;
          if (i == null) {
            i = new AdManager();
            instance = i;
          }
        }
      }

      return i;
    }

    /**
     * Passes straight to the private constructor. The static Companion field is created through
     * this constructor with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

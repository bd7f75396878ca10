/*
 * Glide helpers that load an image from a URL into an ImageView, using the view's own context.
 * loadImage lets the caller shape the RequestOptions. loadRoundedImage rounds the corners using a
 * dp radius, unless the radius is zero.
 */
package com.bralazo.puzzle.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralazo.puzzle.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader {
    public static final void loadImage(@NotNull ImageView imageView, @NotNull String url, @NotNull Function1<? super RequestOptions, ? extends RequestOptions> options) {
        Intrinsics.checkNotNullParameter(imageView, "$this$load");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(options, "options");

        // The function receives a fresh RequestOptions, and whatever it returns is applied, so the
        // caller can extend that object or return a different one.
        Glide.with(imageView.getContext()).load(url).apply(options.invoke(new RequestOptions())).into(imageView);
    }

    public static final void loadRoundedImage(@NotNull ImageView imageView, @NotNull String url, float radius, @NotNull RoundedCornersTransformation.CornerType cornerType) {
        Intrinsics.checkNotNullParameter(imageView, "$this$load");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cornerType, "cornerType");

        // A radius of exactly zero skips both the corner transformation and the placeholder,
        // giving a plain load.
        if (radius == 0.0f) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
            return;
        }
        // The radius is in dp and is converted with dpToPx, so 8 at density 2 gives 16px corners
        // with margin 0. The placeholder drawable shows while the image loads.
        RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DisplayUtils.dpToPx(radius), 0, cornerType)).placeholder(R.drawable.shape_album_loading_bg);
        Glide.with(imageView.getContext()).load(url).apply(roundedOptions).into(imageView);
    }

    /**
     * Bit 2 sets the radius to 0, which leads to a plain load, and bit 4 rounds all corners; bit 1
     * is not tested, so the view and url must always be passed.
     */
    public static /* synthetic */ void loadRoundedImage(ImageView imageView, String url, float radius, RoundedCornersTransformation.CornerType cornerType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            radius = 0.0f;
        }
        if ((mask & 4) != 0) {
            cornerType = RoundedCornersTransformation.CornerType.ALL;
        }
        loadRoundedImage(imageView, url, radius, cornerType);
    }
}

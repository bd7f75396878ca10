/*
 * Draws a horizontal progress bar in four layers: a bitmap body, a gradient rounded track whose
 * right edge grows with progress, a coloured thumb circle with an inner ring, and the progress
 * number centred on the thumb. Colours and sizes come from XML attributes in the two-argument
 * constructor, which also builds the paints and loads the bitmap that onDraw uses. onMeasure
 * records the width that onDraw lays out against. setProgress stores the value and requests a
 * redraw.
 */
package com.bralazo.puzzle.util.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.bralazo.puzzle.R;

/**
 * 介绍：自定义进度条
 */

public class HProgressBar extends View {


  private Paint borderPaint, gradientPaint, bitmapPaint, thumbPaint, ringPaint, highlightPaint, textPaint;


  /**
   * viewWidth is filled in by onMeasure; onDraw derives every horizontal position from it.
   */
  private int borderColor = 0xFFFFFFFF, viewWidth, fillColor = 0xFFFFFFFF, thumbColor = 0xFFFBEC6E, textColor = 0xFFFFFFFF, highlightColor = 0x50FFFFFF;


  /**
   * Sizes are in pixels; XML dimensions override these defaults.
   */
  private float thumbSize = 56f, barHeight = 40f, trackHeight = 30f, extraHeight = 35f, textPadding = 25f, offset = 0f,
      textSize = 32f, maxProgress = 100f;

  /**
   * Volatile so that a value written by setProgress on another thread is seen by onDraw on the UI
   * thread.
   */
  private volatile float progress = 0;

  private Bitmap progressBitmap;

  public HProgressBar(Context context) {
    super(context);
  }

  public HProgressBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Must run before the paints are built, because they copy the colour and size fields as they
    // stand at that moment.
    readAttributes(attributeSet);
    borderPaint = new Paint();
    borderPaint.setColor(borderColor);
    borderPaint.setAntiAlias(true);
    borderPaint.setStrokeWidth(2);
    borderPaint.setStyle(Paint.Style.STROKE);

    gradientPaint = new Paint();
    // Vertical gradient from y = 0 to y = trackHeight in canvas coordinates; CLAMP repeats the end
    // colours beyond that range.
    gradientPaint.setShader(
        new LinearGradient(0, 0, 0, trackHeight, Color.parseColor("#ebf557"), Color.parseColor("#6dba50"),
            Shader.TileMode.CLAMP));
    gradientPaint.setAntiAlias(true);

    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bitmapPaint.setFilterBitmap(true);
    bitmapPaint.setDither(true);

    thumbPaint = new Paint();
    thumbPaint.setColor(thumbColor);
    thumbPaint.setAntiAlias(true);

    ringPaint = new Paint();
    ringPaint.setColor(0xFFF0AD3D);
    ringPaint.setAntiAlias(true);

    highlightPaint = new Paint();
    highlightPaint.setColor(highlightColor);
    highlightPaint.setAntiAlias(true);

    textPaint = new Paint();
    textPaint.setColor(textColor);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(textSize);
    textPaint.setTextAlign(Paint.Align.CENTER);

    textPaint.setTextSize(textSize);

    loadBitmap();
  }

  public HProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  public HProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }


  private void loadBitmap() {
    // The cast throws ClassCastException if the resource is not a plain bitmap drawable.
    progressBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_mrrw_jindu1)).getBitmap();
  }

  /**
   * Dimensions are truncated to whole pixels before being stored.
   */
  private void readAttributes(AttributeSet attrs) {
    // Progress and maximum are read as integers, each defaulting to the current field value.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HProgress);
    borderColor = a.getColor(R.styleable.HProgress_hp_borderColor, borderColor);
    fillColor = a.getColor(R.styleable.HProgress_hp_fillColor, fillColor);
    thumbColor = a.getColor(R.styleable.HProgress_hp_thumbColor, thumbColor);
    textColor = a.getColor(R.styleable.HProgress_hp_textColor, textColor);
    highlightColor = a.getColor(R.styleable.HProgress_hp_highlightColor, highlightColor);
    thumbSize = (int) a.getDimension(R.styleable.HProgress_hp_thumbSize, thumbSize);
    barHeight = (int) a.getDimension(R.styleable.HProgress_hp_barHeight, barHeight);
    trackHeight = (int) a.getDimension(R.styleable.HProgress_hp_trackHeight, trackHeight);
    extraHeight = (int) a.getDimension(R.styleable.HProgress_hp_extraHeight, extraHeight);
    textSize = (int) a.getDimension(R.styleable.HProgress_hp_textSize, textSize);
    textPadding = (int) a.getDimension(R.styleable.HProgress_hp_textPadding, textPadding);
    offset = (int) a.getDimension(R.styleable.HProgress_hp_offset, offset);
    progress = a.getInteger(R.styleable.HProgress_hp_progress, (int) progress);
    maxProgress = a.getInteger(R.styleable.HProgress_hp_max, (int) maxProgress);
    a.recycle();
  }

  /**
   * Truncates the stored float, so every drawn position and label uses whole progress steps.
   */
  public int getProgress() {
    return (int) progress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Rect rect = new Rect();
    textPaint.getTextBounds(String.valueOf(getProgress()), 0, String.valueOf(getProgress()).length(), rect);
    int textWidth = rect.width();


    // With the defaults (thumb 56, bar 40, track 30) and a width of 600: startOffset = 8,
    // startBarPadding = 5, trackStart = 33, trackEnd = 567, trackWidth = 504. At progress 50 of
    // 100, progressWidth = 33 + 15 + 252 = 300. The thumb centre therefore runs from 48 at zero to
    // 552 at the maximum.
    float startOffset = (thumbSize - barHeight) / 2;
    float startBarPadding = (barHeight - trackHeight) / 2;
    float trackStart = startBarPadding + thumbSize / 2;
    float trackEnd = viewWidth - trackStart;
    float trackWidth = trackEnd - trackStart - trackHeight;
    float progressWidth = trackStart + trackHeight / 2 + getProgress() * trackWidth / maxProgress;

    float textLeftX = progressWidth - (float) (textWidth / 2) - textPadding;
    float textRightX = progressWidth + (float) (textWidth / 2) + textPadding;
    if (textLeftX < 0f) {

    }
    if (textRightX > viewWidth) {

    }

    // The source rectangle is cut from the bitmap's top-left corner and stretched into the body
    // rectangle, which is inset by half a thumb on each side.
    RectF bodyRect = new RectF(thumbSize / 2, startOffset, viewWidth - thumbSize / 2, barHeight + startOffset);
    Rect src_body = new Rect(0, 0, (int) (viewWidth - thumbSize / 2), (int) (barHeight + startOffset));
    canvas.drawBitmap(progressBitmap, src_body, bodyRect, bitmapPaint);

    // At zero progress the track is exactly trackHeight wide, so the corner radius of trackHeight
    // / 2 makes it a rounded cap. At the maximum its right edge reaches trackEnd (567 in the
    // example above), always 15 px past the thumb centre.
    RectF rectBar = new RectF(trackStart, startOffset + startBarPadding, trackHeight + trackStart + getProgress() * trackWidth / maxProgress, trackHeight + startOffset);
    canvas.drawRoundRect(rectBar, trackHeight / 2, trackHeight / 2, gradientPaint);
    canvas.drawCircle(progressWidth, thumbSize / 2, thumbSize / 2, thumbPaint);

    // Drawn over the thumb 5 px smaller, so the thumb colour shows only as an outer band.
    canvas.drawCircle(progressWidth, thumbSize / 2, thumbSize / 2 - 5, ringPaint);
    // Centred horizontally by Align.CENTER, with the baseline 10 px below the thumb centre.
    canvas.drawText(getProgress() + "", progressWidth, thumbSize / 2 + 10, textPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    // Width is taken from the spec whatever its mode; height is extraHeight + thumbSize, 91 px
    // with the defaults.
    setMeasuredDimension(viewWidth, (int) (extraHeight + thumbSize));
  }

  /**
   * A value equal to the maximum is accepted; anything above it throws. postInvalidate lets this
   * be called from any thread.
   */
  public void setProgress(int progress) {
    if (progress > maxProgress) {
      throw new RuntimeException("progress mast less than  mMaxProgress");
    }
    this.progress = progress;
    postInvalidate();
  }

  /**
   * Does not redraw and does not recheck the current progress; the new maximum takes effect on the
   * next draw.
   */
  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
  }
}

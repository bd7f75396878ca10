// Stand-in for libGDX's Android backend, under the names the code calls (f0, E): E hands back a plain
// view for the listener and drives the listener's lifecycle with that view. No GL runs.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.ApplicationListener;

public class f0 {
    private final Context context;

    public f0(Context context, WindowManager windowManager) {
        this.context = context;
    }

    public View E(final ApplicationListener listener, d_2 config) {
        return new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.create();
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                listener.resize(w, h);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                listener.render();
            }

            @Override
            protected void onDetachedFromWindow() {
                listener.dispose();
                super.onDetachedFromWindow();
            }
        };
    }
}

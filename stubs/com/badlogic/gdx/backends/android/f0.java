// Stand-in for libGDX's Android backend, under the names the code calls (f0, E): E hands back a plain
// view in place of the GL view. No GL runs, so the listener is never driven.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.ApplicationListener;

public class f0 {
    private final Context context;

    public f0(Context context, WindowManager windowManager) {
        this.context = context;
    }

    public View E(ApplicationListener listener, d_2 config) {
        return new View(context);
    }
}

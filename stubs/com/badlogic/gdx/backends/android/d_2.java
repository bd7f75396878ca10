// Stand-in for libGDX's Android application configuration, under the name the code calls (d_2):
// only the four colour bit depths the screens set.
package com.badlogic.gdx.backends.android;

public class d_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}

/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package com.bralazo.puzzle;

public class CommonConstants {
    public static final int DEFAULT_VALUE = 0;
}

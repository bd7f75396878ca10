/*
 * Holds binding field ids; _all, zero, stands for every field at once.
 */
package com.bralazo.puzzle;

public class BR {
  public static final int _all = 0;
}

/*
 * Holds four fixed integer constants, 0 through 3, one per listed name.
 */
package com.calterio.shipping;

public class BR {

  public static final int _all = 0;

  public static final int viewHolder = 1;

  public static final int itemEventHandler = 2;

  public static final int model = 3;
}

package com.calterio.shipping;

/**
 * Permission names below start with the application id com.calterio.shipping.
 */
public final class Manifest {
  public static final class permission {
    public static final String XGPUSH_RECEIVE = "com.calterio.shipping.permission.XGPUSH_RECEIVE";

    public static final String MIPUSH_RECEIVE = "com.calterio.shipping.permission.MIPUSH_RECEIVE";
  }
}

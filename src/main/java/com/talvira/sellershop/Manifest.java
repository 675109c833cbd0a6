/*
 * Holds permission name strings as constants in a nested permission class, so code can reference
 * these permissions by name.
 */
package com.talvira.sellershop;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.talvira.sellershop.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.talvira.sellershop.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.talvira.sellershop.permission.RECEIVE_MSG";
  }
}

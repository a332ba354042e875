// Stand-in for the maker's runtime (com.belnevo.sfxnet): the empty value of a point holder.
package com.belnevo.sfxnet.internal;

public final class ValueDefaults {

  /** The point (0, 0); copy it with assign, never change it. */
  public static final Point EMPTY = new Point();
}

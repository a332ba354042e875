// Stand-in for the maker's runtime (com.belnevo.sfxnet): the base of value types, which are
// copied rather than shared.
package com.belnevo.sfxnet.internal;

public abstract class Copyable extends com.belnevo.sfxnet.System.Object {

  /** A copy of this value, as its own instance. */
  public abstract Copyable copyAsCopyable();
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): a member found through Type, reduced to
// the type it gives.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class MethodInfo extends com.belnevo.sfxnet.System.Object {

  private final Type type;

  public MethodInfo(Type type) {
    this.type = type;
  }

  public Type getReturnType() {
    return type;
  }
}

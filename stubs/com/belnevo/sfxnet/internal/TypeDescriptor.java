// Stand-in for the maker's runtime (com.belnevo.sfxnet): finds the converter of a type.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public final class TypeDescriptor {

  public static TypeConverter getConverter(Type type) {
    return new TypeConverter(type);
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's IEqualityComparer<T>, which decides
// when two keys of a Dictionary are the same.
package com.belnevo.sfxnet.internal;

public interface EqualityComparer<T> {

  boolean equals(T x, T y);

  int getHashCode(T obj);
}

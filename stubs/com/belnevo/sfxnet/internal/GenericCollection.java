// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's ICollection<T>, the base of typed
// collections; the library reads items only through the interfaces built on it.
package com.belnevo.sfxnet.internal;

public interface GenericCollection<T> {
}

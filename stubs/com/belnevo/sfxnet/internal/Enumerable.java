// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's IEnumerable.
package com.belnevo.sfxnet.internal;

public interface Enumerable {

  Enumerator getEnumerator();
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's IEnumerator, which starts before
// the first item.
package com.belnevo.sfxnet.internal;

public interface Enumerator {

  boolean moveNext();

  com.belnevo.sfxnet.System.Object getCurrent();
}

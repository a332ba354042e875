// Stand-in for the maker's runtime (com.belnevo.sfxnet): an object that holds resources and frees
// them when dispose is called.
package com.belnevo.sfxnet.internal;

public interface Disposable {
  void dispose();
}

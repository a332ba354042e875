// Stand-in for the maker's runtime (com.belnevo.sfxnet): a property source or sink that is
// closed when a load or save is done.
package com.belnevo.sfxnet.internal;

public interface e {

  void flushAll();
}

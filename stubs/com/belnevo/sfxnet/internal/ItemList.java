// Stand-in for the maker's runtime (com.belnevo.sfxnet): a list whose items are read by position.
package com.belnevo.sfxnet.internal;

public interface ItemList {

  int getCount();

  com.belnevo.sfxnet.System.Object getItem(int index);
}

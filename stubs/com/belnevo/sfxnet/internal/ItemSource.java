// Stand-in for the maker's runtime (com.belnevo.sfxnet): something whose items can be listed.
package com.belnevo.sfxnet.internal;

public interface ItemSource {

  ItemList getItems();
}

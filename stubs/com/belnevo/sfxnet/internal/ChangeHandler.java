// Stand-in for the maker's runtime (com.belnevo.sfxnet): a handler of change notifications, which
// the library only passes on.
package com.belnevo.sfxnet.internal;

public interface ChangeHandler {
}

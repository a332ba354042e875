// Stand-in for the maker's runtime (com.belnevo.sfxnet): the format context that a property
// reader or writer carries for the objects it creates; the caller supplies it.
package com.belnevo.sfxnet.internal;

public interface FormatProvider {
}

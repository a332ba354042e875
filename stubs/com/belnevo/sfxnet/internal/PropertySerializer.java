// Stand-in for the maker's runtime (com.belnevo.sfxnet): marks a property sink that writes what it
// is given to a stream.
package com.belnevo.sfxnet.internal;

public interface PropertySerializer {
}

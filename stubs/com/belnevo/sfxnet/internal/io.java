// Stand-in for the maker's runtime (com.belnevo.sfxnet): the drawing target that FontHost renders
// item values onto; this library calls none of its members.
package com.belnevo.sfxnet.internal;

public class io extends com.belnevo.sfxnet.System.Object {
}

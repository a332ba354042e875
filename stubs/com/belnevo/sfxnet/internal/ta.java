// Stand-in for the maker's runtime (com.belnevo.sfxnet): the text source a FontHost supplies;
// this library calls none of its members.
package com.belnevo.sfxnet.internal;

public class ta extends com.belnevo.sfxnet.System.Object {
}

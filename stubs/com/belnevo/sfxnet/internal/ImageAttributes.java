// Stand-in for the maker's runtime (com.belnevo.sfxnet): settings for how an image's colours are
// drawn; the files pass it along and set nothing on it, so images are drawn as they are.
package com.belnevo.sfxnet.internal;

public final class ImageAttributes extends com.belnevo.sfxnet.System.Object {
}

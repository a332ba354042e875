// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's ImageFormat, an image file format
// named as javax.imageio names it.
package com.belnevo.sfxnet.internal;

public class ImageFormats extends com.belnevo.sfxnet.System.Object {

  private static final ImageFormats PNG = new ImageFormats("png");

  private final String name;

  public ImageFormats(String name) {
    this.name = name;
  }

  /** The javax.imageio format name, such as "png". */
  public String getName() {
    return name;
  }

  /** PNG, the format used when an image's own one cannot be written. */
  public static ImageFormats getDefault() {
    return PNG;
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): a bitmap of 32-bit ARGB pixels, all
// transparent when created.
package com.belnevo.sfxnet.System.Drawing;

import java.awt.image.BufferedImage;

public class Bitmap extends Image {
  public Bitmap(int width, int height) {
    super(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
  }

  Bitmap(BufferedImage pixels) {
    super(pixels);
  }

  public Color getPixel(int x, int y) {
    int argb = pixels.getRGB(x, y);
    return Color.fromArgb(argb >>> 24, (argb >> 16) & 255, (argb >> 8) & 255, argb & 255);
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): an image held as a
// java.awt.image.BufferedImage; files are read with javax.imageio.
package com.belnevo.sfxnet.System.Drawing;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class Image extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Disposable {
  protected BufferedImage pixels;
  protected com.belnevo.sfxnet.internal.ImageFormats rawFormat = new com.belnevo.sfxnet.internal.ImageFormats("memorybmp");

  protected Image(BufferedImage pixels) {
    this.pixels = pixels;
  }

  public static Image fromFile(java.lang.String path) {
    try {
      BufferedImage read = ImageIO.read(new File(path));
      if (read == null)
        throw new IllegalArgumentException("Not an image file: " + path);
      BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
      argb.createGraphics().drawImage(read, 0, 0, null);
      Bitmap bitmap = new Bitmap(argb);
      try (javax.imageio.stream.ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
        bitmap.rawFormat = new com.belnevo.sfxnet.internal.ImageFormats(ImageIO.getImageReaders(in).next().getFormatName());
      }
      return bitmap;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int getWidth() {
    return pixels.getWidth();
  }

  public int getHeight() {
    return pixels.getHeight();
  }

  /** Writes the image as PNG. */
  public void save(java.lang.String path) {
    try {
      ImageIO.write(pixels, "png", new File(path));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * The format the image was read in; an image made in memory has .NET's MemoryBmp, which no
   * encoder writes.
   */
  public com.belnevo.sfxnet.internal.ImageFormats getRawFormat() {
    return rawFormat;
  }

  /** Encodes the image onto stream; a format with no javax.imageio writer throws ImageEncoderException. */
  public void save(com.belnevo.sfxnet.internal.DataStream stream, com.belnevo.sfxnet.internal.ImageFormats format) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    try {
      if (!ImageIO.write(pixels, format.getName(), out))
        throw new com.belnevo.sfxnet.internal.ImageEncoderException("No encoder writes the image format " + format.getName());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    stream.write(out.toByteArray(), 0, out.size());
  }

  public BufferedImage getBufferedImage() {
    return pixels;
  }

  /** Frees the pixels; the image cannot be used afterwards. */
  public void dispose() {
    if (pixels != null)
      pixels.flush();
    pixels = null;
  }
}

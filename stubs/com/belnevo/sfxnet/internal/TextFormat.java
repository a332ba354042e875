// Stand-in for the maker's runtime (com.belnevo.sfxnet): how text is placed in its layout box.
// Alignments are 0 near, 1 centre, 2 far; format flag 0x1 runs text right to left (near is the
// right edge) and 0x4000 stops clipping to the layout box.
package com.belnevo.sfxnet.internal;

public final class TextFormat extends com.belnevo.sfxnet.System.Object {
  private int alignment = 0;
  private int lineAlignment = 0;
  private int formatFlags = 0;

  public TextFormat() {
  }

  public int getAlignment() {
    return alignment;
  }

  public void setAlignment(int value) {
    alignment = value;
  }

  public int getLineAlignment() {
    return lineAlignment;
  }

  public void setLineAlignment(int value) {
    lineAlignment = value;
  }

  public int getFormatFlags() {
    return formatFlags;
  }

  public void setFormatFlags(int value) {
    formatFlags = value;
  }
}

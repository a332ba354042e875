// Stand-in for the maker's runtime (com.belnevo.sfxnet): a font (family, size, style bits 1 bold,
// 2 italic, 4 underline, 8 strikeout, and the unit of the size), over java.awt.Font.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.RenderContext;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

public final class Font extends com.belnevo.sfxnet.System.Object {
  private final java.lang.String name;
  private final float size;
  private final int style;
  private final int unit;
  private final java.awt.Font awtFont;

  /** unit: 2 pixel, 3 point, 4 inch, 5 document (1/300 inch), 6 millimetre; sizes map at 96 dpi. */
  public Font(java.lang.String name, float size, int style, int unit) {
    // The name is kept as given even when no such family is installed, unlike .NET, whose Name
    // then reports the substitute family it used.
    this.name = name;
    // There is no check on size here, while .NET throws ArgumentException for a size of zero,
    // below zero or not finite.
    this.size = size;
    this.style = style;
    this.unit = unit;
    Map<TextAttribute, java.lang.Object> attrs = new HashMap<>();
    attrs.put(TextAttribute.FAMILY, name);
    attrs.put(TextAttribute.SIZE, size * pixelsPerUnit(unit));
    attrs.put(TextAttribute.WEIGHT, (style & 1) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
    attrs.put(TextAttribute.POSTURE, (style & 2) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
    if ((style & 4) != 0)
      attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    if ((style & 8) != 0)
      attrs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
    this.awtFont = new java.awt.Font(attrs);
  }

  private static float pixelsPerUnit(int unit) {
    switch (unit) {
    case 3:
      return 96f / 72f;
    case 4:
      return 96f;
    case 5:
      return 96f / 300f;
    case 6:
      return 96f / 25.4f;
    default:
      return 1f;
    }
  }

  public java.lang.String getName() {
    return name;
  }

  public float getSize() {
    return size;
  }

  public int getStyle() {
    return style;
  }

  public boolean isBold() {
    return (style & 1) != 0;
  }

  public boolean isItalic() {
    return (style & 2) != 0;
  }

  public boolean isUnderline() {
    return (style & 4) != 0;
  }

  public boolean isStrikeout() {
    return (style & 8) != 0;
  }

  /** The line spacing of this font in pixels, as measured on the given context. */
  public float getHeight(RenderContext graphics) {
    return graphics.getLineHeight(this);
  }

  public java.awt.Font toAwtFont() {
    return awtFont;
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Font && ((Font) obj).name.equals(name) && ((Font) obj).size == size
        && ((Font) obj).style == style && ((Font) obj).unit == unit;
  }

  @Override
  protected int computeHashCode() {
    return name.hashCode() ^ Float.floatToIntBits(size) ^ (style << 24) ^ unit;
  }
}

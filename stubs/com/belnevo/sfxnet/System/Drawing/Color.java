// Stand-in for the maker's runtime (com.belnevo.sfxnet): a colour value (alpha, red, green, blue),
// over java.awt.Color. Empty is the colour that was never set.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.Copyable;

public final class Color extends Copyable {
  public static final Color Empty = new Color();

  private int argb = 0;
  private boolean isSet = false;
  private int knownColor = 0;

  // The named web colours in the order of their known-colour numbers, from Transparent (27) on.
  private static final java.lang.String[] NAMED;

  static {
    java.lang.String table = "Transparent=00FFFFFF AliceBlue=F0F8FF AntiqueWhite=FAEBD7 Aqua=00FFFF Aquamarine=7FFFD4 "
        + "Azure=F0FFFF Beige=F5F5DC Bisque=FFE4C4 Black=000000 BlanchedAlmond=FFEBCD Blue=0000FF BlueViolet=8A2BE2 "
        + "Brown=A52A2A BurlyWood=DEB887 CadetBlue=5F9EA0 Chartreuse=7FFF00 Chocolate=D2691E Coral=FF7F50 "
        + "CornflowerBlue=6495ED Cornsilk=FFF8DC Crimson=DC143C Cyan=00FFFF DarkBlue=00008B DarkCyan=008B8B "
        + "DarkGoldenrod=B8860B DarkGray=A9A9A9 DarkGreen=006400 DarkKhaki=BDB76B DarkMagenta=8B008B "
        + "DarkOliveGreen=556B2F DarkOrange=FF8C00 DarkOrchid=9932CC DarkRed=8B0000 DarkSalmon=E9967A "
        + "DarkSeaGreen=8FBC8B DarkSlateBlue=483D8B DarkSlateGray=2F4F4F DarkTurquoise=00CED1 DarkViolet=9400D3 "
        + "DeepPink=FF1493 DeepSkyBlue=00BFFF DimGray=696969 DodgerBlue=1E90FF Firebrick=B22222 FloralWhite=FFFAF0 "
        + "ForestGreen=228B22 Fuchsia=FF00FF Gainsboro=DCDCDC GhostWhite=F8F8FF Gold=FFD700 Goldenrod=DAA520 "
        + "Gray=808080 Green=008000 GreenYellow=ADFF2F Honeydew=F0FFF0 HotPink=FF69B4 IndianRed=CD5C5C "
        + "Indigo=4B0082 Ivory=FFFFF0 Khaki=F0E68C Lavender=E6E6FA LavenderBlush=FFF0F5 LawnGreen=7CFC00 "
        + "LemonChiffon=FFFACD LightBlue=ADD8E6 LightCoral=F08080 LightCyan=E0FFFF LightGoldenrodYellow=FAFAD2 "
        + "LightGray=D3D3D3 LightGreen=90EE90 LightPink=FFB6C1 LightSalmon=FFA07A LightSeaGreen=20B2AA "
        + "LightSkyBlue=87CEFA LightSlateGray=778899 LightSteelBlue=B0C4DE LightYellow=FFFFE0 Lime=00FF00 "
        + "LimeGreen=32CD32 Linen=FAF0E6 Magenta=FF00FF Maroon=800000 MediumAquamarine=66CDAA MediumBlue=0000CD "
        + "MediumOrchid=BA55D3 MediumPurple=9370DB MediumSeaGreen=3CB371 MediumSlateBlue=7B68EE "
        + "MediumSpringGreen=00FA9A MediumTurquoise=48D1CC MediumVioletRed=C71585 MidnightBlue=191970 "
        + "MintCream=F5FFFA MistyRose=FFE4E1 Moccasin=FFE4B5 NavajoWhite=FFDEAD Navy=000080 OldLace=FDF5E6 "
        + "Olive=808000 OliveDrab=6B8E23 Orange=FFA500 OrangeRed=FF4500 Orchid=DA70D6 PaleGoldenrod=EEE8AA "
        + "PaleGreen=98FB98 PaleTurquoise=AFEEEE PaleVioletRed=DB7093 PapayaWhip=FFEFD5 PeachPuff=FFDAB9 "
        + "Peru=CD853F Pink=FFC0CB Plum=DDA0DD PowderBlue=B0E0E6 Purple=800080 Red=FF0000 RosyBrown=BC8F8F "
        + "RoyalBlue=4169E1 SaddleBrown=8B4513 Salmon=FA8072 SandyBrown=F4A460 SeaGreen=2E8B57 SeaShell=FFF5EE "
        + "Sienna=A0522D Silver=C0C0C0 SkyBlue=87CEEB SlateBlue=6A5ACD SlateGray=708090 Snow=FFFAFA "
        + "SpringGreen=00FF7F SteelBlue=4682B4 Tan=D2B48C Teal=008080 Thistle=D8BFD8 Tomato=FF6347 "
        + "Turquoise=40E0D0 Violet=EE82EE Wheat=F5DEB3 White=FFFFFF WhiteSmoke=F5F5F5 Yellow=FFFF00 "
        + "YellowGreen=9ACD32";
    NAMED = table.split(" ");
  }

  public Color() {
  }

  public static Color fromArgb(int red, int green, int blue) {
    return fromArgb(255, red, green, blue);
  }

  public static Color fromArgb(int alpha, int red, int green, int blue) {
    Color c = new Color();
    c.argb = new java.awt.Color(red, green, blue, alpha).getRGB();
    c.isSet = true;
    return c;
  }

  public int toArgb() {
    return argb;
  }

  public boolean isEmpty() {
    return !isSet;
  }

  /** The named web colour, the name in any case; null for a name that is not one. */
  public static Color fromName(java.lang.String name) {
    // Searches web colours only, while .NET's FromName also finds system colours such as Control.
    for (int i = 0; i < NAMED.length; i++) {
      java.lang.String[] parts = NAMED[i].split("=");
      if (parts[0].equalsIgnoreCase(name)) {
        long argb = Long.parseLong(parts[1], 16);
        Color c = new Color();
        c.argb = (int) (parts[1].length() > 6 ? argb : argb | 0xFF000000L);
        c.isSet = true;
        c.knownColor = 27 + i;
        return c;
      }
    }
    // An unknown name gives null here, while .NET's FromName gives a colour with that name and all
    // components 0.
    return null;
  }

  /** Whether the colour was made from a known colour by its name. */
  public boolean isKnownColor() {
    return knownColor != 0;
  }

  /** The number of the known colour; 0, as in .NET, for a colour that is not one. */
  public int toKnownColor() {
    return knownColor;
  }

  /** Alpha, 0..255. */
  public short getA() {
    return (short) (argb >>> 24);
  }

  public short getR() {
    return (short) ((argb >> 16) & 255);
  }

  public short getG() {
    return (short) ((argb >> 8) & 255);
  }

  public short getB() {
    return (short) (argb & 255);
  }

  public java.awt.Color toAwtColor() {
    return new java.awt.Color(argb, true);
  }

  public void assign(Color value) {
    argb = value.argb;
    isSet = value.isSet;
    knownColor = value.knownColor;
  }

  public Color copy() {
    Color c = new Color();
    c.assign(this);
    return c;
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Color && ((Color) obj).argb == argb && ((Color) obj).isSet == isSet && ((Color) obj).knownColor == knownColor;
  }

  @Override
  protected int computeHashCode() {
    return argb ^ (isSet ? 1 : 0);
  }

  @Override
  public java.lang.String toStringValue() {
    // Known colours print their components here, while .NET prints the name, e.g. "Color [Red]".
    return isSet ? java.lang.String.format("Color [A=%d, R=%d, G=%d, B=%d]", argb >>> 24, (argb >> 16) & 255,
        (argb >> 8) & 255, argb & 255) : "Color [Empty]";
  }
}

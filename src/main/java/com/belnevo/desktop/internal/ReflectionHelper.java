package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.PointValue;

import java.lang.reflect.Method;

/**
 * Base of the property readers and writers, with the static helpers they use to find types,
 * create objects, fill collections and parse values.
 */
public abstract class ReflectionHelper extends com.belnevo.sfxnet.System.Object {

  /** A named color such as "Red" (any case), or "#rrggbb" / "#aarrggbb" in hexadecimal. */
  public static Color parseColor(String text) {
    String s = text.trim();
    if (s.startsWith("#")) {
      long argb = Long.parseLong(s.substring(1), 16);
      int alpha = s.length() > 7 ? (int) (argb >>> 24) & 0xFF : 255;
      return Color.fromArgb(alpha, (int) (argb >> 16) & 0xFF, (int) (argb >> 8) & 0xFF, (int) argb & 0xFF);
    }
    Integer argb = NAMED_COLORS.get(s.toLowerCase(java.util.Locale.ROOT));
    if (argb == null)
      throw new IllegalArgumentException(text + " is not a valid value for Color");
    return Color.fromArgb(argb >>> 24, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
  }

  // The known colors by lower-case name, as ARGB.
  private static final java.util.Map<String, Integer> NAMED_COLORS = new java.util.HashMap<>();

  static {
    String table = "Transparent=00FFFFFF AliceBlue=F0F8FF AntiqueWhite=FAEBD7 Aqua=00FFFF Aquamarine=7FFFD4 "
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
    for (String entry : table.split(" ")) {
      String[] parts = entry.split("=");
      long argb = Long.parseLong(parts[1], 16);
      NAMED_COLORS.put(parts[0].toLowerCase(java.util.Locale.ROOT), (int) (parts[1].length() > 6 ? argb : argb | 0xFF000000L));
    }
  }

  /** A point written as "x, y". */
  public static PointValue getDefaultValue(String text) {
    String[] parts = text.split("[,;]");
    return new PointValue(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** Whether values of the type are written as plain text: numbers, booleans, chars, strings, enums. */
  public static boolean isSimpleType(Type type) {
    return Type.getTypeCode(type) != 1 || type.isEnum();
  }

  /** A new instance through the type's constructor without parameters; null when it has none. */
  public static com.belnevo.sfxnet.System.Object createInstance(Type type, FormatProvider provider, Assembly assembly) {
    try {
      java.lang.reflect.Constructor<?> constructor = type.getJavaClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      return (com.belnevo.sfxnet.System.Object) constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  /** The assembly of that name; its types are found on the class path. */
  public static Assembly loadAssembly(String name) {
    Assembly assembly = new Assembly();
    assembly.je = name;
    return assembly;
  }

  /** The type of that full name, or null when there is none. */
  public static Type findType(Assembly assembly, String fullName) {
    try {
      return Type.typeOf(Class.forName(fullName, true, ReflectionHelper.class.getClassLoader()));
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /** Empties a collection through its clear method. */
  public static void clearCollection(com.belnevo.sfxnet.System.Object collection) {
    invoke(collection, "clear");
  }

  /** Adds value to a collection through its add method. */
  public static void addToCollection(com.belnevo.sfxnet.System.Object collection, com.belnevo.sfxnet.System.Object value) {
    invoke(collection, "add", value);
  }

  // Calls the public method of that name (any case) whose parameters take the given values.
  private static void invoke(com.belnevo.sfxnet.System.Object target, String name, com.belnevo.sfxnet.System.Object... values) {
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equalsIgnoreCase(name) || method.getParameterCount() != values.length)
        continue;
      Object[] args = new Object[values.length];
      try {
        method.setAccessible(true);
        for (int i = 0; i < values.length; i++)
          args[i] = com.belnevo.sfxnet.System.Array.unboxElement(values[i], method.getParameterTypes()[i]);
        method.invoke(target, args);
        return;
      } catch (IllegalArgumentException | ClassCastException e) {
        // the parameters do not take these values; try the next method of that name
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException(target.getType().getFullName() + " has no " + name + " method for these values");
  }
}

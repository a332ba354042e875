package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.Point;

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
    Color named = Color.fromName(s);
    if (named == null)
      throw new IllegalArgumentException(text + " is not a valid value for Color");
    return named;
  }

  /** A point written as "x, y". */
  public static Point parsePoint(String text) {
    String[] parts = text.split("[,;]");
    return new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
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

  /** The type of that full name in the assembly's class loader (else the library's), or null when there is none. */
  public static Type findType(Assembly assembly, String fullName) {
    if (fullName == null)
      return null;
    ClassLoader loader = (assembly != null) && (assembly.classLoader != null) ? assembly.classLoader : ReflectionHelper.class.getClassLoader();
    try {
      return Type.typeOf(Class.forName(fullName, true, loader));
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

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Enum. An enum value is a
// subclass (the library's "Underlying" classes) with an int field mValue and one public static
// final int per named constant; text and parsing work from those through java.lang.reflect.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Copyable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Enum extends Copyable {

  /** Whether the values are bit flags that combine with OR. */
  public abstract boolean isFlags();

  /** The Java enum constant of this value. */
  public abstract java.lang.Enum<?> toEnum();

  /** The Java enum constants that make up this value. */
  public abstract EnumSet<?> toEnumSet();

  public abstract Enum copyAsEnum();

  /** Every enum type here stores its value as an Int32. */
  public static Type getUnderlyingType(Type enumType) {
    try {
      return Type.typeOf(enumType.getJavaClass().getField("mValue").getType() == int.class ? Int32.class : Int64.class);
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(enumType.getFullName() + " is not an enum type", e);
    }
  }

  /**
   * Parses a constant name, a decimal number, or (for any enum) a comma list of names whose values are
   * ORed, into a new value of enumType.
   */
  public static Object parse(Type enumType, java.lang.String text, boolean ignoreCase) {
    Class<?> cls = enumType.getJavaClass();
    Map<java.lang.String, Integer> names = namesOf(cls);
    int value = 0;
    for (java.lang.String part : text.split(",")) {
      java.lang.String name = part.trim();
      Integer found = null;
      for (Map.Entry<java.lang.String, Integer> e : names.entrySet())
        if (ignoreCase ? e.getKey().equalsIgnoreCase(name) : e.getKey().equals(name)) {
          found = e.getValue();
          break;
        }
      if (found == null) {
        try {
          found = Integer.parseInt(name);
        } catch (NumberFormatException ex) {
          throw new IllegalArgumentException("Requested value '" + name + "' was not found.");
        }
      }
      value |= found;
    }
    try {
      return (Object) cls.getConstructor(int.class).newInstance(value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The text of the value: its constant's name, for flags a comma list, else the number. */
  @Override
  public java.lang.String toStringValue() {
    int value = valueOf(this);
    Map<java.lang.String, Integer> names = namesOf(getClass());
    for (Map.Entry<java.lang.String, Integer> e : names.entrySet())
      if (e.getValue() == value)
        return e.getKey();
    if (!isFlags() || value == 0)
      return Integer.toString(value);
    List<java.lang.String> parts = new ArrayList<>();
    int rest = value;
    List<Map.Entry<java.lang.String, Integer>> entries = new ArrayList<>(names.entrySet());
    entries.sort((a, b) -> Integer.compareUnsigned(b.getValue(), a.getValue()));
    for (Map.Entry<java.lang.String, Integer> e : entries) {
      int v = e.getValue();
      if (v != 0 && (rest & v) == v) {
        parts.add(0, e.getKey());
        rest &= ~v;
      }
    }
    return rest == 0 ? java.lang.String.join(", ", parts) : Integer.toString(value);
  }

  /** The int held by an enum value. */
  public static int valueOf(Enum e) {
    try {
      return e.getClass().getField("mValue").getInt(e);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException(ex);
    }
  }

  private static Map<java.lang.String, Integer> namesOf(Class<?> cls) {
    Map<java.lang.String, Integer> names = new LinkedHashMap<>();
    for (Field f : cls.getDeclaredFields()) {
      int m = f.getModifiers();
      if (Modifier.isPublic(m) && Modifier.isStatic(m) && Modifier.isFinal(m) && f.getType() == int.class) {
        try {
          names.put(f.getName(), f.getInt(null));
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return names;
  }
}

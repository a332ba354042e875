// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Array over a Java array.
// Items go in and out as the runtime's boxed values (Int32, String, ...) or runtime objects.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class Array extends Object implements Enumerable {

  private final java.lang.Object data;

  private Array(java.lang.Object data) {
    this.data = data;
  }

  /** The Array over a Java array; null stays null. */
  public static Array wrap(java.lang.Object javaArray) {
    return javaArray == null ? null : new Array(javaArray);
  }

  /** The Java array under an Array. */
  public static java.lang.Object unwrap(Array array) {
    return array.data;
  }

  public static Enumerable asEnumerable(Array array) {
    return array;
  }

  /** The strings as a collection of boxed strings. */
  public static Enumerable toCollection(java.lang.String[] items) {
    return wrap(items);
  }

  /** A new array of length items of elementType, each at its default value. */
  public static Array createInstance(Type elementType, int length) {
    return new Array(java.lang.reflect.Array.newInstance(elementType.getJavaClass(), length));
  }

  /** The type of the array itself, e.g. int[]; its element type comes from getElementType. */
  @Override
  public Type getType() {
    return Type.typeOf(data.getClass());
  }

  public int getLength() {
    return java.lang.reflect.Array.getLength(data);
  }

  /** The length of the given dimension, dimension 0 being the outermost. */
  public int getLength(int dimension) {
    java.lang.Object level = data;
    for (int i = 0; i < dimension; i++)
      level = java.lang.reflect.Array.get(level, 0);
    return java.lang.reflect.Array.getLength(level);
  }

  public Object getValue(int index) {
    return boxElement(java.lang.reflect.Array.get(data, index));
  }

  public void setValue(Object value, int index) {
    java.lang.reflect.Array.set(data, index, unboxElement(value, data.getClass().getComponentType()));
  }

  /** Copies every item into destination, starting at destination's index. */
  public void copyTo(Array destination, int index) {
    java.lang.System.arraycopy(data, 0, destination.data, index, getLength());
  }

  @Override
  public Enumerator getEnumerator() {
    return new Enumerator() {
      private int position = -1;

      public boolean moveNext() {
        return ++position < getLength();
      }

      public Object getCurrent() {
        return getValue(position);
      }
    };
  }

  /** A Java value as the runtime sees it: primitives and strings boxed, runtime objects as they are. */
  public static Object boxElement(java.lang.Object value) {
    if (value == null || value instanceof Object)
      return (Object) value;
    if (value instanceof java.lang.String)
      return String.box((java.lang.String) value);
    if (value instanceof java.lang.Integer)
      return Int32.box((java.lang.Integer) value);
    if (value instanceof java.lang.Boolean)
      return Boolean.box((java.lang.Boolean) value);
    if (value instanceof java.lang.Character)
      return Char.box((java.lang.Character) value);
    if (value instanceof java.lang.Byte)
      return SByte.box((java.lang.Byte) value);
    if (value instanceof java.lang.Short)
      return Int16.box((java.lang.Short) value);
    if (value instanceof java.lang.Long)
      return Int64.box((java.lang.Long) value);
    if (value instanceof java.lang.Float)
      return Single.box((java.lang.Float) value);
    if (value instanceof java.lang.Double)
      return Double.box((java.lang.Double) value);
    throw new IllegalArgumentException("not a runtime value: " + value.getClass().getName());
  }

  /** A runtime value as a Java value of the given class: boxed values unboxed, others as they are. */
  public static java.lang.Object unboxElement(Object value, Class<?> type) {
    if (value == null || type.isInstance(value))
      return value;
    if (type == int.class || type == java.lang.Integer.class)
      return Int32.unbox(value);
    if (type == boolean.class || type == java.lang.Boolean.class)
      return Boolean.unbox(value);
    if (type == char.class || type == java.lang.Character.class)
      return Char.unbox(value);
    if (type == byte.class || type == java.lang.Byte.class)
      return SByte.unbox(value);
    if (type == short.class || type == java.lang.Short.class)
      return Int16.unbox(value);
    if (type == long.class || type == java.lang.Long.class)
      return Int64.unbox(value);
    if (type == float.class || type == java.lang.Float.class)
      return Single.unbox(value);
    if (type == double.class || type == java.lang.Double.class)
      return Double.unbox(value);
    if (type == java.lang.String.class)
      return String.toJavaString(value);
    return value;
  }
}

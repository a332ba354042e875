// Stand-in for the maker's runtime (com.belnevo.sfxnet), which is not in this repository:
// the root of its object model, over java.lang.Object.
package com.belnevo.sfxnet.System;

public class Object implements Cloneable {

  /** Copies the state of source into this object; subclasses add their fields after super. */
  public Object copyFrom(Object source) {
    return this;
  }

  /**
   * A shallow copy: a value-type (Copyable) field of the copy holds its own copy of the value,
   * every other field refers to what this object's field refers to.
   */
  public Object memberwiseCopy() {
    try {
      Object copy = (Object) super.clone();
      for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass())
        for (java.lang.reflect.Field f : c.getDeclaredFields()) {
          if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || !com.belnevo.sfxnet.internal.Copyable.class.isAssignableFrom(f.getType()))
            continue;
          f.setAccessible(true);
          com.belnevo.sfxnet.internal.Copyable value = (com.belnevo.sfxnet.internal.Copyable) f.get(this);
          if (value != null)
            f.set(copy, value.copyAsCopyable());
        }
      return copy;
    } catch (CloneNotSupportedException | IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Puts the object back to its state after construction; subclasses renew their fields. */
  public void reinitialize() {
  }

  public Type getType() {
    return Type.typeOf(getClass());
  }

  public java.lang.String toStringValue() {
    return getClass().getName();
  }

  protected boolean isEqualTo(Object obj) {
    return this == obj;
  }

  protected int computeHashCode() {
    return System.identityHashCode(this);
  }

  public boolean objectEquals(Object obj) {
    return isEqualTo(obj);
  }

  public int objectHashCode() {
    return computeHashCode();
  }

  @Override
  public boolean equals(java.lang.Object obj) {
    return (obj instanceof Object) && isEqualTo((Object) obj);
  }

  @Override
  public int hashCode() {
    return computeHashCode();
  }

  @Override
  public java.lang.String toString() {
    return toStringValue();
  }
}

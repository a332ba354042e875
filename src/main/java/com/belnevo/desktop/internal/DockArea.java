/*
 * Maps four dock positions, with values 0 through 3, to an integer-backed Underlying wrapper and
 * back. Each constant owns one Underlying built in its constructor. underlyingOf hands out that
 * same object, while the Underlying(DockArea) constructor copies the value into a new one. toEnum
 * needs an exact value match, fromSet ORs the values of a set, toEnumSet tests each constant's
 * value as a bit mask, and isFlags reports false.
 */
package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum DockArea {

  Left (0x0000),
  Top (0x0001),
  Right (0x0002),
  Bottom (0x0003);

  /**
   * Built once per constant; underlyingOf returns this object itself, so every caller shares it.
   */
  public final DockArea.Underlying mUnderlyingValue;

  private DockArea (int value) {
    mUnderlyingValue = new DockArea.Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    public int mValue;

    static public final int Left = 0x0000;
    static public final int Top = 0x0001;
    static public final int Right = 0x0002;
    static public final int Bottom = 0x0003;
    public Underlying () {
      this(0);
    }

    public Underlying (int value) {
      this.mValue = value;
    }

    public Underlying (DockArea value) {
      // Goes through assign and copyFrom, so the new wrapper gets the value without sharing the
      // constant's own object.
      this.assign(value.mUnderlyingValue);
    }

    public Underlying copy () {
      return (Underlying)memberwiseCopy();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object source) {
      // Runs the base copy first and then the value; a source that is not an Underlying throws
      // ClassCastException at the cast.
      super.copyFrom(source);
      this.mValue = ((Underlying)source).mValue;
      return this;
    }

    public Underlying assign (Underlying source) {
      return (Underlying)copyFrom(source);
    }

    protected boolean isEqualTo (com.belnevo.sfxnet.System.Object obj) {
      if (obj == null) {
        return false;
      }
      // Compares exact classes, so a subclass with the same value is not equal. computeHashCode
      // adds the value to the class hash, which keeps it consistent with this test.
      if (!obj.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)obj).mValue;
    }

    protected int computeHashCode () {
      return Underlying.class.hashCode() + mValue;
    }

    public static Underlying fromValue (int value) {
      return new Underlying(value);
    }

    public static int getValue (Underlying u) {
      return u.mValue;
    }

    public static int getValue (com.belnevo.sfxnet.System.Enum e) {
      return getValue((Underlying)e);
    }

    public static int getValue (com.belnevo.sfxnet.System.Object o) {
      return getValue((Underlying)o);
    }

    public static Underlying underlyingOf (DockArea em) {
      return em.mUnderlyingValue;
    }

    public static Underlying fromSet (EnumSet<DockArea> es) {
      Iterator<DockArea> it = es.iterator();
      int v = 0;
      while (it.hasNext()) {
        v |= it.next().mUnderlyingValue.mValue;
      }
      return new Underlying(v);
    }

    /**
     * Scans the constants one by one; any value without a constant, such as 4, throws
     * IllegalArgumentException.
     */
    public static DockArea toEnum (Underlying u) {
      for (DockArea em : DockArea.values()) {
        if (em.mUnderlyingValue.mValue == u.mValue) {
          return em;
        }
      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<DockArea> toEnumSet (Underlying u) {
      DockArea[] values = DockArea.values();
      Arrays.sort(values);
      EnumSet<DockArea> result = EnumSet.noneOf(DockArea.class);
      int uVal = u.mValue;
      for (DockArea em : values) {
        // Left's value is 0, so it passes for every input. Tracing value 2: Left is added, Top
        // fails since 1 & 2 is 0, Right matches and uVal drops to 0, and Bottom fails, giving
        // {Left, Right}.
        if ((em.mUnderlyingValue.mValue & uVal) == em.mUnderlyingValue.mValue) {
          uVal -= em.mUnderlyingValue.mValue;
          result.add(em);
        }
      }
      return result;
    }

    @Override
    public boolean isFlags () {
      return false;
    }

    public Enum<?> toEnum () {
      return Underlying.toEnum(this);
    }

    public EnumSet<?> toEnumSet () {
      return Underlying.toEnumSet(this);
    }

    @Override
    public com.belnevo.sfxnet.System.Enum copyAsEnum () {
      return copy();
    }

    @Override
    public Copyable copyAsCopyable () {
      return copy();
    }

    public static Assembly GetAssembly () {
      return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
    }


  }



}

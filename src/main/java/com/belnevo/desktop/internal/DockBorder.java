/*
 * Maps three border modes, None 0, External 1 and Internal 2, to an integer-backed Underlying
 * wrapper and back. Each constant keeps a single Underlying created in its constructor. toEnum
 * looks up the constant whose value matches exactly, and fromSet and toEnumSet convert between an
 * EnumSet and an ORed integer. isFlags returns false.
 */
package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum DockBorder {

  /**
   * No borders are shown.
   */
  None (0x0000),
  /**
   * External borders are shown.
   */
  External (0x0001),
  /**
   * Internal borders are shown.
   */
  Internal (0x0002);

  /**
   * Shared as is by underlyingOf; the Underlying(DockBorder) constructor is the way to get a
   * separate copy.
   */
  public final DockBorder.Underlying mUnderlyingValue;

  private DockBorder (int value) {
    mUnderlyingValue = new DockBorder.Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    public int mValue;

    static public final int None = 0x0000;
    static public final int External = 0x0001;
    static public final int Internal = 0x0002;
    public Underlying () {
      this(0);
    }

    public Underlying (int value) {
      this.mValue = value;
    }

    public Underlying (DockBorder value) {
      // assign routes through copyFrom, so only the value is copied and the constant's wrapper is
      // not aliased.
      this.assign(value.mUnderlyingValue);
    }

    public Underlying copy () {
      return (Underlying)memberwiseCopy();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object source) {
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
      // Only an exact Underlying matches; null or any other class, including subclasses, gives
      // false.
      if (!obj.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)obj).mValue;
    }

    protected int computeHashCode () {
      // Equal values give equal hashes, matching isEqualTo.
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

    public static Underlying underlyingOf (DockBorder em) {
      return em.mUnderlyingValue;
    }

    /**
     * An empty set yields 0. For example {External, Internal} ORs 1 and 2 into 3.
     */
    public static Underlying fromSet (EnumSet<DockBorder> es) {
      Iterator<DockBorder> it = es.iterator();
      int v = 0;
      while (it.hasNext()) {
        v |= it.next().mUnderlyingValue.mValue;
      }
      return new Underlying(v);
    }

    public static DockBorder toEnum (Underlying u) {
      for (DockBorder em : DockBorder.values()) {
        if (em.mUnderlyingValue.mValue == u.mValue) {
          return em;
        }
      }
      // Reached when no constant has the value, for example 3.
      throw new IllegalArgumentException();
    }

    public static EnumSet<DockBorder> toEnumSet (Underlying u) {
      DockBorder[] values = DockBorder.values();
      Arrays.sort(values);
      EnumSet<DockBorder> result = EnumSet.noneOf(DockBorder.class);
      int uVal = u.mValue;
      for (DockBorder em : values) {
        // None's value 0 matches every input. For 3: None is added, External matches and uVal
        // becomes 2, then Internal matches and uVal becomes 0, giving all three constants. For 2
        // the result is {None, Internal}.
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

/*
 * Maps sixteen hit-test result kinds, with values 0x0 through 0xF, to an integer-backed Underlying
 * wrapper and back. Each constant holds one Underlying made in its constructor, and underlyingOf
 * returns that object unchanged. toEnum finds the constant with the same value and throws when
 * there is none. fromSet ORs values together, and toEnumSet treats each constant's value as a bit
 * mask over the input. isFlags reports false.
 */
package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HitType {

  None (0x0000),
  Background (0x0001),
  InsideArea (0x0002),
  Between (0x0003),
  /**
   * A data point.
   */
  Point (0x0004),
  Axis (0x0005),
  Title (0x0006),
  CustomGridLine (0x0007),
  Drag (0x0008),
  Crosshair (0x0009),
  Zoom (0x000A),
  Scroll (0x000B),
  /**
   * The legend box.
   */
  LegendBox (0x000C),
  DataGrid (0x000D),
  Other (0x000E),
  AxisSection (0x000F);

  /**
   * One object per constant, shared with every underlyingOf caller.
   */
  public final HitType.Underlying mUnderlyingValue;

  private HitType (int value) {
    mUnderlyingValue = new HitType.Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    public int mValue;

    static public final int None = 0x0000;
    static public final int Background = 0x0001;
    static public final int InsideArea = 0x0002;
    static public final int Between = 0x0003;
    static public final int Point = 0x0004;
    static public final int Axis = 0x0005;
    static public final int Title = 0x0006;
    static public final int CustomGridLine = 0x0007;
    static public final int Drag = 0x0008;
    static public final int Crosshair = 0x0009;
    static public final int Zoom = 0x000A;
    static public final int Scroll = 0x000B;
    static public final int LegendBox = 0x000C;
    static public final int DataGrid = 0x000D;
    static public final int Other = 0x000E;
    static public final int AxisSection = 0x000F;
    public Underlying () {
      this(0);
    }

    public Underlying (int value) {
      this.mValue = value;
    }

    public Underlying (HitType value) {
      // Copies the constant's value through assign and copyFrom into this fresh object.
      this.assign(value.mUnderlyingValue);
    }

    public Underlying copy () {
      return (Underlying)memberwiseCopy();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object source) {
      // The base class copy runs before the value is taken; a non-Underlying source throws
      // ClassCastException.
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
      // Exact class test, so null, other types and subclasses all compare unequal.
      if (!obj.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)obj).mValue;
    }

    protected int computeHashCode () {
      // Class hash plus value, so equal values hash alike as isEqualTo requires.
      return Underlying.class.hashCode() + mValue;
    }

    public static Underlying fromValue (int value) {
      return new Underlying(value);
    }

    public static int getValue (Underlying u) {
      return u.mValue;
    }

    public static int getValue (com.belnevo.sfxnet.System.Enum e) {
      // This overload and the next only cast, so a different runtime type throws
      // ClassCastException.
      return getValue((Underlying)e);
    }

    public static int getValue (com.belnevo.sfxnet.System.Object o) {
      return getValue((Underlying)o);
    }

    public static Underlying underlyingOf (HitType em) {
      return em.mUnderlyingValue;
    }

    public static Underlying fromSet (EnumSet<HitType> es) {
      Iterator<HitType> it = es.iterator();
      int v = 0;
      while (it.hasNext()) {
        v |= it.next().mUnderlyingValue.mValue;
      }
      return new Underlying(v);
    }

    /**
     * Linear scan; any value above 0xF or below 0 throws IllegalArgumentException.
     */
    public static HitType toEnum (Underlying u) {
      for (HitType em : HitType.values()) {
        if (em.mUnderlyingValue.mValue == u.mValue) {
          return em;
        }
      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<HitType> toEnumSet (Underlying u) {
      HitType[] values = HitType.values();
      Arrays.sort(values);
      EnumSet<HitType> result = EnumSet.noneOf(HitType.class);
      int uVal = u.mValue;
      for (HitType em : values) {
        // None's value 0 always passes. Tracing 5 (Axis): None is added; Background matches since
        // 1 & 5 is 1, and uVal drops to 4; InsideArea and Between fail against 4; Point matches
        // and uVal becomes 0; nothing later passes, so the result is {None, Background, Point}.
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

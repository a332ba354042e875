package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Bit flags. Every value except None and GroupHead is a single bit, so members combine with OR and
 * isFlags reports true.
 */
public enum CommandStyles {

  /**
   * Specifies that no style is applied to a command.
   */
  None (0x0000),
  /**
   * Specifies that a command has two states - checked and unchecked.
   */
  TwoState (0x0001),
  /**
   * Specifies that a command can function as a group.
   */
  Group (0x0002),
  Head (0x0004),
  /**
   * Specifies that a command has the combined styling of Group and Head.
   */
  GroupHead (0x0006),
  Selector (0x0008),
  /**
   * Specifies that a command has image and text and the image should appear in preference to text as a button face.
   */
  PreferImage (0x0010),
  /**
   * Specifies that a command should be drawn in a custom way.
   */
  OwnerDraw (0x0020),
  ChildImage (0x0040),
  VirtualList (0x0080),
  SmartList (0x0100),
  /**
   * Specifies that the command should be displayed only with text.
   */
  ShowTextOnly (0x0200),
  SelectorChild (0x0400),
  Transposed (0x0800),
  DropDownForm (0x1000);

  public final CommandStyles.Underlying mUnderlyingValue;

  private CommandStyles (int value) {
    mUnderlyingValue = new CommandStyles.Underlying(value);
  }

  /**
   * Indicates that an enumeration type declares a bit field (that is, a set of flags).
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    public int mValue;

    static public final int None = 0x0000;
    static public final int TwoState = 0x0001;
    static public final int Group = 0x0002;
    static public final int Head = 0x0004;
    static public final int GroupHead = 0x0006;
    static public final int Selector = 0x0008;
    static public final int PreferImage = 0x0010;
    static public final int OwnerDraw = 0x0020;
    static public final int ChildImage = 0x0040;
    static public final int VirtualList = 0x0080;
    static public final int SmartList = 0x0100;
    static public final int ShowTextOnly = 0x0200;
    static public final int SelectorChild = 0x0400;
    static public final int Transposed = 0x0800;
    static public final int DropDownForm = 0x1000;
    public Underlying () {
      this(0);
    }

    public Underlying (int value) {
      this.mValue = value;
    }

    /**
     * Copies the constant's value into a new instance instead of sharing its mUnderlyingValue.
     */
    public Underlying (CommandStyles value) {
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
      // Requires the exact class, so subclasses never compare equal. computeHashCode uses the same
      // class plus the value.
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

    /**
     * Returns the constant's shared instance, whose mValue is public and mutable, so take copy()
     * before changing it.
     */
    public static Underlying underlyingOf (CommandStyles em) {
      return em.mUnderlyingValue;
    }

    /**
     * ORs the members' values, so order does not matter. An empty set gives 0, the None value, and
     * {TwoState, Group} gives 0x3.
     */
    public static Underlying fromSet (EnumSet<CommandStyles> es) {
      Iterator<CommandStyles> it = es.iterator();
      int v = 0;
      while (it.hasNext()) {
        v |= it.next().mUnderlyingValue.mValue;
      }
      return new Underlying(v);
    }

    /**
     * Matches exact values only. A combination with no constant of its own, such as 0x3, throws
     * IllegalArgumentException.
     */
    public static CommandStyles toEnum (Underlying u) {
      for (CommandStyles em : CommandStyles.values()) {
        if (em.mUnderlyingValue.mValue == u.mValue) {
          return em;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Walks the constants in declaration order and subtracts each match, so a combined constant
     * declared after its parts is never added, and None (0) always matches. Example: 0x6 gives
     * {None, Group, Head}, not GroupHead.
     */
    public static EnumSet<CommandStyles> toEnumSet (Underlying u) {
      CommandStyles[] values = CommandStyles.values();
      Arrays.sort(values);
      EnumSet<CommandStyles> result = EnumSet.noneOf(CommandStyles.class);
      int uVal = u.mValue;
      for (CommandStyles em : values) {
        if ((em.mUnderlyingValue.mValue & uVal) == em.mUnderlyingValue.mValue) {
          uVal -= em.mUnderlyingValue.mValue;
          result.add(em);
        }
      }
      return result;
    }

    @Override
    public boolean isFlags () {
      return true;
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

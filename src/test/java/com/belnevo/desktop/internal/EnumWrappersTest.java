/*
 * Checks the Underlying wrappers of the enums: turning a value into a constant or an EnumSet and
 * back, and combining flags. It also checks equality and hashing by value and type, copies that
 * stay separate from the constant they came from, and the text form that Enum.parse reads back.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.desktop.internal.Internal.AdornmentElement;
import com.belnevo.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Type;
import java.util.EnumSet;
import org.junit.Test;

public class EnumWrappersTest {

  @Test
  public void valueConstantAndSet() {
    // 0x6 gives the set None, Group and Head, and also the single constant GroupHead.
    assertEquals(EnumSet.of(CommandStyles.None, CommandStyles.Group, CommandStyles.Head),
        CommandStyles.Underlying.toEnumSet(CommandStyles.Underlying.fromValue(0x6)));
    assertSame(CommandStyles.GroupHead, CommandStyles.Underlying.fromValue(0x6).toEnum());
    AdornmentFlags.Underlying flags = AdornmentFlags.Underlying.combine(EnumSet.of(AdornmentFlags.Paint, AdornmentFlags.FullBorder));
    // Paint and FullBorder combine to 5, and the set comes back unchanged.
    assertEquals(5, flags.mValue);
    assertEquals(EnumSet.of(AdornmentFlags.Paint, AdornmentFlags.FullBorder), flags.toEnumSet());
    assertTrue(flags.isFlags());
    // AdornmentFlags combines as flags; AdornmentElement does not.
    assertFalse(new AdornmentElement.Underlying(AdornmentElement.BackColor).isFlags());
  }

  @Test(expected = IllegalArgumentException.class)
  public void combinedValueHasNoConstant() {
    // 5 exists only as the combination of two flags, so there is no single constant for it.
    AdornmentFlags.Underlying.fromInt(5).toEnum();
  }

  @Test
  public void equalityHashAndCopy() {
    PersFlags.Underlying a = PersFlags.Underlying.fromValue(0x12);
    PersFlags.Underlying b = new PersFlags.Underlying(0x12);
    assertTrue(a.objectEquals(b));
    assertEquals(a.objectHashCode(), b.objectHashCode());
    assertFalse(a.objectEquals(PersFlags.Underlying.fromValue(0x2)));
    // Equality needs the same wrapper type as well as the same value, so 0x12 in AdornmentFlags is
    // not equal.
    assertFalse(a.objectEquals(AdornmentFlags.Underlying.fromInt(0x12)));

    CommandStyles.Underlying shared = CommandStyles.Underlying.underlyingOf(CommandStyles.Head);
    CommandStyles.Underlying copy = (CommandStyles.Underlying) shared.copyAsEnum();
    assertNotSame(shared, copy);
    copy.mValue = 0x10;
    // Changing the copy to 0x10 must leave the Head constant's own value at 0x4.
    assertEquals(0x4, CommandStyles.Head.mUnderlyingValue.mValue);
    assertTrue(new CommandStyles.Underlying(CommandStyles.Head).objectEquals(shared));
  }

  @Test
  public void enumTextParsesBack() {
    String text = CommandStyles.Underlying.fromValue(0x9).toStringValue();
    // Flag names are joined by a comma and a space, and with the third argument true the
    // upper-cased text parses back to 0x9.
    assertEquals("TwoState, Selector", text);
    Object parsed = com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(CommandStyles.Underlying.class), text.toUpperCase(), true);
    assertEquals(0x9, ((CommandStyles.Underlying) parsed).mValue);
    assertEquals("Right", DockArea.Underlying.fromValue(2).toStringValue());
    // A value without a name prints as its number, and digits parse as a number, so "015" gives
    // 15.
    assertEquals("6", DockArea.Underlying.fromValue(6).toStringValue());
    parsed = com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(DockArea.Underlying.class), "015", true);
    assertEquals(15, ((DockArea.Underlying) parsed).mValue);
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownNameDoesNotParse() {
    // An unknown name is neither a constant nor a number, so parse throws.
    com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(DockArea.Underlying.class), "Middle", true);
  }
}

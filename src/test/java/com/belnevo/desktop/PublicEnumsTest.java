/*
 * Checks how the public enums convert between int codes, single constants and EnumSets.
 */
package com.belnevo.desktop;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;
import org.junit.Test;

public class PublicEnumsTest {

  @Test
  public void codeConstantAndSetConvert() {
    assertEquals(CommandStyles.GROUP_HEAD, CommandStyles.getEnumValue(6));
    // 6 splits into GROUP and HEAD; each set returned in this test also holds NONE.
    assertEquals(EnumSet.of(CommandStyles.NONE, CommandStyles.GROUP, CommandStyles.HEAD), CommandStyles.getEnumSetValue(6));
    assertEquals(0x1001, CommandStyles.getUnderlyingValue(EnumSet.of(CommandStyles.TWO_STATE, CommandStyles.DROP_DOWN_FORM)));
    assertEquals(DockArea.BOTTOM, DockArea.getEnumValue(3));
    assertEquals(EnumSet.of(DockBorder.NONE, DockBorder.EXTERNAL, DockBorder.INTERNAL), DockBorder.getEnumSetValue(3));
    assertEquals(EnumSet.of(HitType.NONE, HitType.BACKGROUND, HitType.POINT), HitType.getEnumSetValue(5));
    assertEquals(3, HitType.getUnderlyingValue(EnumSet.of(HitType.BACKGROUND, HitType.INSIDE_AREA)));
  }

  @Test(expected = IllegalArgumentException.class)
  public void combinationWithoutConstantHasNoEnumValue() {
    // 3 is not the code of any constant, so no single constant comes back, unlike 6, which has
    // GROUP_HEAD.
    CommandStyles.getEnumValue(3);
  }
}

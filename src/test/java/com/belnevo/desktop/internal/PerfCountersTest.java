/*
 * Checks that each PerfCounters call adds one to its static rect or text counter and that
 * resetCounters sets both back to zero, reading the private fields by reflection.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;

public class PerfCountersTest {

  /**
   * Reads a private static int field by name; renaming the field makes this throw
   * NoSuchFieldException.
   */
  private static int counter(String name) throws Exception {
    Field f = PerfCounters.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.getInt(null);
  }

  @Test
  public void countsAndResets() throws Exception {
    PerfCounters.resetCounters();
    PerfCounters.countRect();
    PerfCounters.countRect();
    PerfCounters.countText();
    assertEquals(2, counter("rectCount"));
    assertEquals(1, counter("textCount"));
    PerfCounters.resetCounters();
    PerfCounters.logElapsed();
    assertEquals(0, counter("rectCount"));
    assertEquals(0, counter("textCount"));
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.TimeSpan, a span of time in
// 100-nanosecond ticks.
package com.belnevo.sfxnet.System;

public final class TimeSpan extends Object {

  private final long value;

  public TimeSpan(long value) {
    this.value = value;
  }

  public TimeSpan subtract(TimeSpan other) {
    return new TimeSpan(value - other.value);
  }

  /** The span in ticks. */
  public long getValue() {
    return value;
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's non-generic Stack, enumerated
// from the top down.
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class Stack extends com.belnevo.sfxnet.System.Object implements Enumerable {

  private final java.util.ArrayDeque<java.util.Optional<com.belnevo.sfxnet.System.Object>> items = new java.util.ArrayDeque<>();

  public void push(com.belnevo.sfxnet.System.Object item) {
    items.push(java.util.Optional.ofNullable(item));
  }

  /** Removes and returns the top item; an empty stack throws. */
  public com.belnevo.sfxnet.System.Object pop() {
    // IllegalStateException here, where .NET throws InvalidOperationException.
    if (items.isEmpty())
      throw new IllegalStateException("Stack empty.");
    return items.pop().orElse(null);
  }

  @Override
  public Enumerator getEnumerator() {
    // Walks a snapshot; changes mid-walk don't throw, as .NET's would.
    java.util.Iterator<java.util.Optional<com.belnevo.sfxnet.System.Object>> it = new java.util.ArrayList<>(items).iterator();
    return new Enumerator() {
      private com.belnevo.sfxnet.System.Object current;

      public boolean moveNext() {
        if (!it.hasNext())
          return false;
        current = it.next().orElse(null);
        return true;
      }

      public com.belnevo.sfxnet.System.Object getCurrent() {
        return current;
      }
    };
  }
}

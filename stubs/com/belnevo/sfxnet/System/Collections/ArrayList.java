// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's non-generic ArrayList.
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class ArrayList extends com.belnevo.sfxnet.System.Object implements Enumerable {

  private final java.util.ArrayList<com.belnevo.sfxnet.System.Object> items = new java.util.ArrayList<>();

  public int add(com.belnevo.sfxnet.System.Object item) {
    items.add(item);
    return items.size() - 1;
  }

  public void Clear() {
    items.clear();
  }

  public int getCount() {
    return items.size();
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index) {
    return items.get(index);
  }

  @Override
  public Enumerator getEnumerator() {
    // Enumerates a snapshot, so changes mid-walk don't throw, unlike .NET, which throws
    // InvalidOperationException.
    java.util.Iterator<com.belnevo.sfxnet.System.Object> it = new java.util.ArrayList<>(items).iterator();
    return new Enumerator() {
      private com.belnevo.sfxnet.System.Object current;

      public boolean moveNext() {
        if (!it.hasNext())
          return false;
        current = it.next();
        return true;
      }

      public com.belnevo.sfxnet.System.Object getCurrent() {
        return current;
      }
    };
  }
}

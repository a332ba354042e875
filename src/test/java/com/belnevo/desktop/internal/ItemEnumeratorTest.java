/*
 * Checks that ItemEnumerator walks the items an ItemSource supplies in index order, returns itself
 * as its own enumerator, and after reset walks the same items again from the start.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.ItemSource;
import org.junit.Test;

public class ItemEnumeratorTest {

  @Test
  public void walksEveryItemOnceAndAgainAfterReset() {
    com.belnevo.sfxnet.System.Object[] items = {String.box("a"), String.box("b"), String.box("c")};
    // The source builds a list over the fixed array, and the enumerator reads the count and each
    // item through that list.
    ItemSource source = () -> new ItemList() {
      public int getCount() {
        return items.length;
      }

      public com.belnevo.sfxnet.System.Object getItem(int index) {
        return items[index];
      }
    };
    ItemEnumerator en = new ItemEnumerator(source);
    assertSame(en, en.getEnumerator());
    // The second pass yields "abc" only if reset moves the position back to before the first item.
    for (int pass = 0; pass < 2; pass++) {
      StringBuilder seen = new StringBuilder();
      while (en.moveNext())
        seen.append(en.getCurrent().toStringValue());
      assertEquals("abc", seen.toString());
      en.reset();
    }
  }
}

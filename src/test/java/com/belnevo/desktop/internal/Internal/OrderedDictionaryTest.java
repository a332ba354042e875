/*
 * Checks OrderedDictionary, a list that also finds each item by the key that getKey gives it.
 * Items keys by name. Recorder looks up a key inside each change handler, so the recorded text
 * shows whether the list and key index had already changed when the handler ran. In that text,
 * adds show kind 1, replacement 4, removal 2 and Clear 0.
 */
package com.belnevo.desktop.internal.Internal;

import static org.junit.Assert.*;

import com.belnevo.sfxnet.internal.bl;
import com.belnevo.sfxnet.internal.jf;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderedDictionaryTest {

  static class Item extends com.belnevo.sfxnet.System.Object {
    final String name;

    Item(String name) {
      this.name = name;
    }
  }

  static class Items extends OrderedDictionary<String, Item> {
    @Override
    protected String getKey(Item value) {
      return value.name;
    }
  }

  /** Records each change as "kind,index,count,found" where found is what get() gives for key. */
  static class Recorder extends jf {
    final List<String> heard = new ArrayList<>();
    String key;

    @Override
    protected void invoke(Object sender, bl e) {
      Items items = (Items) sender;
      // Looking the key up here shows whether the key index was updated before the handlers were
      // told.
      Item found = key == null ? null : items.get(key);
      heard.add(e.getKind() + "," + e.getIndex() + "," + items.getCount() + ","
          + (found == null ? "-" : found.name));
    }
  }

  @Test
  public void keepsOrderAndKeyIndexAndReportsEachChangeAfterIt() {
    Items items = new Items();
    Recorder rec = new Recorder();
    items.addChangeHandler(rec);
    Item a = new Item("A"), b = new Item("B"), c = new Item("C");
    rec.key = "A";
    items.add(a);
    rec.key = "B";
    items.add(b);
    rec.key = "C";
    items.add(c);
    assertEquals("B", items.getItem(1).name);
    assertSame(b, items.get("B"));
    assertNull(items.get("Z"));

    Item d = new Item("D");
    rec.key = "D";
    // Replacing position 1 drops B's key and adds D's.
    items.set(1, d);
    assertNull(items.get("B"));
    assertSame(d, items.get("D"));
    assertSame(d, items.getItem(1));

    rec.key = "A";
    assertTrue(items.remove(a));
    assertNull(items.get("A"));
    assertSame(c, items.get("C"));
    assertEquals("D", items.getItem(0).name);

    rec.key = "C";
    items.Clear();
    assertEquals(0, items.getCount());
    assertNull(items.get("C"));
    assertNull(items.get("D"));

    // Each entry already sees its change: A is found on its own add, D on the replacement, A is
    // gone when its removal is reported, and Clear reports index -1 with count 0.
    assertEquals(List.of("1,0,1,A", "1,1,2,B", "1,2,3,C", "4,1,3,D", "2,0,2,-", "0,-1,0,-"),
        rec.heard);
  }

  @Test
  public void removedHandlerHearsNothingWhileOthersStill() {
    Items items = new Items();
    Recorder kept = new Recorder(), removed = new Recorder();
    items.addChangeHandler(kept);
    items.addChangeHandler(removed);
    items.add(new Item("A"));
    items.removeChangeHandler(removed);
    items.insert(0, new Item("B"));
    // The removed handler heard only the first add; the insert at 0 is reported as kind 1 at index
    // 0 with count 2.
    assertEquals(List.of("1,0,1,-", "1,0,2,-"), kept.heard);
    assertEquals(List.of("1,0,1,-"), removed.heard);
    assertEquals("B", items.getItem(0).name);
  }

  @Test
  public void insertPastTheEndThrowsAndLeavesNoKey() {
    Items items = new Items();
    items.add(new Item("A"));
    items.add(new Item("B"));
    try {
      items.insert(5, new Item("E"));
      fail();
    } catch (IndexOutOfBoundsException expected) {
      assertNull(items.get("E"));
      assertEquals(2, items.getCount());
    }
  }
}

/*
 * Checks that ResourcePropertyStore reads a Loadable's properties from a Preferences node named by
 * a backslash-separated key. Plain values become strings and ints, a child node becomes a nested
 * Font, and the child nodes under Parts become array elements placed by their index values. The
 * test calls isPropertySet before load and flushAll after it. A key that does not exist reports no
 * properties set and can still be flushed without error.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.ru;
import java.util.prefs.Preferences;
import org.junit.After;
import org.junit.Test;

public class ResourcePropertyStoreTest {

  /**
   * One element of the Parts array; its only property is Name.
   */
  public static class Part extends com.belnevo.sfxnet.System.Object implements Loadable {
    String name;

    public void load(boolean save, StyledElement e) {
      StyledElement.StringProperty n = new StyledElement.StringProperty("Name", name);
      e.tryApplyStringProperty(n);
      name = n.value;
    }
  }

  public static class Setup extends com.belnevo.sfxnet.System.Object implements Loadable {
    String path;
    int count;
    Font font;
    Array parts = Array.wrap(new Part[0]);

    public void load(boolean save, StyledElement e) {
      StyledElement.StringProperty p = new StyledElement.StringProperty("PathName", path);
      e.tryApplyStringProperty(p);
      path = p.value;
      StyledElement.IntProperty c = new StyledElement.IntProperty("Count", count, 0);
      e.tryApplyIntProperty(c);
      count = c.value;
      StyledElement.FontProperty f = new StyledElement.FontProperty("Font", font);
      e.tryApplyFontProperty(f);
      font = f.font;
      // The store builds a new array, so the result of getObjectProperty has to be assigned back
      // to the field.
      parts = (Array) e.getObjectProperty("Parts", parts, null, 32);
    }
  }

  @After
  public void removeKey() throws Exception {
    Preferences.userRoot().node("Software/Example Vendor Ltd/StoreTest").removeNode();
  }

  @Test
  public void readsValuesNestedKeyAndChildren() throws Exception {
    Preferences key = Preferences.userRoot().node("Software/Example Vendor Ltd/StoreTest");
    key.put("PathName", "/opt/demo");
    // Stored as the text "3"; the store converts it for the int property.
    key.put("Count", "3");
    key.node("Font").put("Name", "Serif");
    key.node("Font").put("Size", "11");
    // The second child is written before the first; the index values put A at position 0 and B at
    // position 1.
    key.node("Parts/second").put("index", "1");
    key.node("Parts/second").put("Name", "B");
    key.node("Parts/first").put("index", "0");
    key.node("Parts/first").put("Name", "A");
    key.flush();

    ResourcePropertyStore store = new ResourcePropertyStore(ru.wY, "Software\\Example Vendor Ltd\\StoreTest");
    Setup setup = new Setup();
    // Returns true because the key exists; the call comes before load reads any property.
    assertTrue(store.isPropertySet(setup, null, 0));
    setup.load(false, store);
    store.flushAll();
    assertEquals("/opt/demo", setup.path);
    assertEquals(3, setup.count);
    assertEquals("Serif", setup.font.getName());
    assertEquals(11f, setup.font.getSize(), 0f);
    assertEquals(2, setup.parts.getLength());
    assertEquals("A", ((Part) setup.parts.getValue(0)).name);
    assertEquals("B", ((Part) setup.parts.getValue(1)).name);
  }

  @Test
  public void missingKeyIsNotSetAndFlushesQuietly() {
    ResourcePropertyStore store = new ResourcePropertyStore(ru.wY, "Software\\Example Vendor Ltd\\NoSuchKey");
    // With no such key, isPropertySet is false, and flushAll must not throw.
    assertFalse(store.isPropertySet(new Setup(), null, 0));
    store.flushAll();
  }
}

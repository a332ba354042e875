/*
 * Checks that a ResetVisitor driven through a Loadable's load puts each property back to its
 * default. With mode 0, ints and enums take the default passed to them, while the string, the font
 * and the colour are cleared. Mode 1 keeps the string but still resets the int. An object reached
 * both through a field and through a collection is loaded only once, and collection items are
 * visited.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import org.junit.Test;

public class ResetVisitorTest {

  public static class Box extends com.belnevo.sfxnet.System.Object implements Loadable {
    int size = 5;
    String label = "x";
    Color color = Color.fromArgb(10, 20, 30);
    Font font = new Font("Serif", 9f, 0, 3);
    DockArea.Underlying dock = new DockArea.Underlying(DockArea.Right);
    Box inner;
    ArrayList items;
    /**
     * Counts load calls, so the tests can tell whether the visitor reached this object more than
     * once.
     */
    int loads;

    public void load(boolean save, StyledElement e) {
      loads++;
      StyledElement.IntProperty s = new StyledElement.IntProperty("Size", size, 7);
      e.tryApplyIntProperty(s);
      size = s.value;
      StyledElement.StringProperty l = new StyledElement.StringProperty("Label", label);
      e.tryApplyStringProperty(l);
      label = l.value;
      e.tryApplyColorProperty(new StyledElement.ColorProperty("Color", color));
      StyledElement.FontProperty f = new StyledElement.FontProperty("Font", font);
      e.tryApplyFontProperty(f);
      font = f.font;
      // The enum property returns the value to keep; under a reset that is the default, Top.
      dock = (DockArea.Underlying) e.getEnumProperty("Dock", dock, new DockArea.Underlying(DockArea.Top));
      inner = (Box) e.getObjectProperty("Inner", inner, null, 0);
      items = (ArrayList) e.getObjectProperty("Items", items, null, 4);
    }
  }

  @Test
  public void resetsEveryFieldToItsDefault() {
    Box box = new Box();
    ResetVisitor visitor = new ResetVisitor(0);
    box.load(false, visitor);
    visitor.flushAll();
    assertEquals(7, box.size);
    assertNull(box.label);
    // The colour is reset through the property object, so the Box's own Color instance ends up
    // empty rather than replaced.
    assertTrue(box.color.isEmpty());
    assertNull(box.font);
    assertEquals(DockArea.Underlying.Top, box.dock.mValue);

    Box keeps = new Box();
    // Mode 1 leaves the label as "x" but still resets the size to its default of 7.
    keeps.load(false, new ResetVisitor(1));
    assertEquals("x", keeps.label);
    assertEquals(7, keeps.size);
  }

  @Test
  public void eachObjectOnceAndCollectionItemsVisited() {
    Box root = new Box();
    Box shared = new Box();
    Box listed = new Box();
    root.inner = shared;
    root.items = new ArrayList();
    root.items.add(shared);
    root.items.add(listed);
    // shared is reachable both as inner and as the first list item; a load count of 1 shows the
    // visitor remembers objects it has already visited.
    root.load(false, new ResetVisitor(0));
    assertEquals(1, shared.loads);
    assertEquals(1, listed.loads);
    assertEquals(7, listed.size);
  }
}

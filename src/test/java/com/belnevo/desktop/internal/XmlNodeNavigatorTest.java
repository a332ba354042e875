/*
 * Loads a Settings object from XML through XmlNodeNavigator, to check how element text becomes
 * field values. The load helper sets the flags, opens the root with isPropertySet, lets
 * Settings.load pull each property from the navigator, then calls flushAll. The cases cover
 * element names matched regardless of case, colours given as hex or by name, fonts built from
 * child elements, enums, and images read from a file path. They also cover nested objects created
 * from a type attribute or loaded in place, a reference back to an object already read, item
 * collections, index attributes and malformed input.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.XmlReader;
import com.belnevo.sfxnet.System.Drawing.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlNodeNavigatorTest {

  /** A caller's object: each field is read through the element in load. */
  public static class Settings extends com.belnevo.sfxnet.System.Object implements Loadable {
    /**
     * Each field starts away from the default given in load, so a test can tell a kept value from
     * a reset one; for example, width starts at 5 against a default of 7.
     */
    int width = 5;
    boolean visible;
    String title = "old";
    /**
     * Colours are updated in place through ColorProperty, so these fields start as blank Color
     * instances rather than null.
     */
    Color backColor = new Color();
    Color foreColor = new Color();
    Font font;
    Point offset = new Point(1, 1);
    DockArea.Underlying dock = new DockArea.Underlying(DockArea.Left);
    Child child;
    Child again;
    Image icon;
    Grid grid = new Grid();
    Numbers items = new Numbers();
    Array values = Array.wrap(new int[] { 1, 2 });

    public void load(boolean save, StyledElement e) {
      StyledElement.IntProperty w = new StyledElement.IntProperty("Width", width, 7);
      e.tryApplyIntProperty(w);
      width = w.value;
      StyledElement.BoolProperty v = new StyledElement.BoolProperty("Visible", visible, true);
      e.tryApplyBoolProperty(v);
      visible = v.value;
      StyledElement.StringProperty t = new StyledElement.StringProperty("Title", title);
      e.tryApplyStringProperty(t);
      title = t.value;
      e.tryApplyColorProperty(new StyledElement.ColorProperty("BackColor", backColor));
      e.tryApplyColorProperty(new StyledElement.ColorProperty("ForeColor", foreColor));
      // Offset is read as a generic object property; the text "3, 4" becomes a Point with y of 4.
      e.tryApplyObjectProperty(new StyledElement.ObjectProperty("Offset", offset));
      StyledElement.FontProperty f = new StyledElement.FontProperty("Font", font);
      e.tryApplyFontProperty(f);
      font = f.font;
      dock = (DockArea.Underlying) e.getEnumProperty("Dock", dock, new DockArea.Underlying(DockArea.Bottom));
      child = (Child) e.getObjectProperty("Child", child, null, 0);
      // Read with 2 rather than 0. The tests show that the text 0 resolves to the Child just
      // created, and that an absent element leaves the field null.
      again = (Child) e.getObjectProperty("Again", again, null, 2);
      StyledElement.ImageProperty i = new StyledElement.ImageProperty("Icon", icon);
      e.tryApplyImageProperty(i);
      icon = i.image;
      // Grid and Items are read with 4 and Values with 32. Each keeps its existing container,
      // filled from the ITEM elements.
      grid = (Grid) e.getObjectProperty("Grid", grid, null, 4);
      items = (Numbers) e.getObjectProperty("Items", items, null, 4);
      values = (Array) e.getObjectProperty("Values", values, null, 32);
    }
  }

  public static class Child extends com.belnevo.sfxnet.System.Object implements Loadable {
    String name;

    @Override
    public String toStringValue() {
      // Returns the name, which the class-loader test reads back as the child's string form.
      return name;
    }

    public void load(boolean save, StyledElement e) {
      StyledElement.StringProperty n = new StyledElement.StringProperty("Name", name);
      e.tryApplyStringProperty(n);
      name = n.value;
    }
  }

  /** A caller's collection: its typed getItem gives the item type. */
  public static class Numbers extends com.belnevo.sfxnet.System.Object {
    /**
     * Starts with one item, 9, so a test can tell whether the navigator empties the list before
     * adding.
     */
    final List<Integer> list = new ArrayList<>(Arrays.asList(9));

    public int getItem(int index) {
      return list.get(index);
    }

    /**
     * Only this call can remove the 9, so the loaded list being [1, 2] shows the navigator called
     * it before adding.
     */
    public void clear() {
      list.clear();
    }

    public void add(int value) {
      list.add(value);
    }
  }

  /** A caller's two-index collection. */
  public static class Grid extends com.belnevo.sfxnet.System.Object implements ArrayBuffer {
    /**
     * A 2-by-2 grid of children, each with no name until it is loaded.
     */
    final Child[][] cells = { { new Child(), new Child() }, { new Child(), new Child() } };

    /**
     * Reports two indices named row and col, so an ITEM element needs both attributes to address a
     * cell.
     */
    public int getIndexInfo(ArrayBuffer.IndexInfo info) {
      info.names = new String[] { "row", "col" };
      return 2;
    }

    /**
     * Returns the existing cell, which the navigator then loads in place.
     */
    public com.belnevo.sfxnet.System.Object getItem(int[] indices) {
      return cells[indices[0]][indices[1]];
    }

    /**
     * Finds the row and column of snapshot.item by identity and writes them back; an item not in
     * the grid leaves the indices unset.
     */
    public void resolve(ArrayBuffer.ArraySnapshot snapshot) {
      for (int r = 0; r < 2; r++)
        for (int c = 0; c < 2; c++)
          if (cells[r][c] == snapshot.item)
            snapshot.indices = new int[] { r, c };
    }
  }

  static XmlNodeNavigator navigator(String xml) {
    return new XmlNodeNavigator(XmlReader.create(new StringReader(xml)), Type.typeOf(Settings.class), CultureInfo.mc());
  }

  static Settings load(String xml, int flags) {
    Settings s = new Settings();
    XmlNodeNavigator nav = navigator(xml);
    nav.setFlags(flags);
    // Positions the navigator on the Settings root before load reads properties from it.
    nav.isPropertySet(s, "Settings", 0);
    s.load(false, nav);
    nav.flushAll();
    return s;
  }

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void loadsScalarsColorsFontEnumAndImage() throws Exception {
    File png = folder.newFile("icon.png");
    ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB), "png", png);
    // Icon holds a file path, and the elements named WIDTH and visible show that names match
    // regardless of case.
    Settings s = load("<Settings><Icon>" + png.getPath() + "</Icon><WIDTH>42</WIDTH><visible>true</visible><Title>Hello</Title>"
        + "<BackColor>#ff0000</BackColor><ForeColor>Red</ForeColor><Dock>right</Dock><Offset>3, 4</Offset>"
        + "<Font><Name>Serif</Name><Size>12</Size><Bold>true</Bold></Font></Settings>", 3);
    assertEquals(42, s.width);
    assertTrue(s.visible);
    assertEquals("Hello", s.title);
    // Both #ff0000 and the name Red give opaque red, 0xFFFF0000.
    assertEquals(0xFFFF0000, s.backColor.toArgb());
    assertEquals(0xFFFF0000, s.foreColor.toArgb());
    assertEquals(DockArea.Underlying.Right, s.dock.mValue);
    assertEquals(4, s.offset.getY());
    assertEquals("Serif", s.font.getName());
    assertEquals(12f, s.font.getSize(), 0f);
    assertTrue(s.font.isBold());
    assertFalse(s.font.isItalic());
    assertEquals(3, s.icon.getHeight());
    // tryApplyImageProperty returns true when the element is present and the image was read.
    assertTrue(navigator("<Settings><Icon>" + png.getPath() + "</Icon></Settings>")
        .tryApplyImageProperty(new StyledElement.ImageProperty("Icon", null)));

    StyledElement.FontProperty italic = new StyledElement.FontProperty("Font", new Font("Serif", 10f, 2, 3));
    // Only Size is given, so the font keeps the existing font's italic style while its size
    // becomes 14.
    navigator("<Settings><Font><Size>14</Size></Font></Settings>").tryApplyFontProperty(italic);
    assertEquals(14f, italic.font.getSize(), 0f);
    assertTrue(italic.font.isItalic());
  }

  @Test
  public void missingElementsKeepValuesOnlyWithFlagBit0() {
    // With flags 3, an empty Settings element leaves the fields as they were: width 5, title
    // "old", dock Left.
    Settings kept = load("<Settings/>", 3);
    assertEquals(5, kept.width);
    assertEquals("old", kept.title);
    assertEquals(DockArea.Underlying.Left, kept.dock.mValue);

    // With flags 0, each absent property takes its default: width 7, visible true, title null,
    // dock Bottom.
    Settings reset = load("<Settings/>", 0);
    assertEquals(7, reset.width);
    assertTrue(reset.visible);
    assertNull(reset.title);
    assertEquals(DockArea.Underlying.Bottom, reset.dock.mValue);
  }

  @Test
  public void nestedObjectByTypeAttributeOrInPlace() {
    // The type attribute names the class with + before the nested class name; the navigator
    // creates a Child and loads its Name.
    Settings s = load("<Settings><Child type=\"com.belnevo.desktop.internal.XmlNodeNavigatorTest+Child\">"
        + "<Name>made</Name></Child></Settings>", 3);
    assertEquals("made", s.child.name);
    assertNull(s.again);

    // A $ in the type name also works, and Again's text 0 resolves to the Child created just
    // before, so both fields hold the same object.
    s = load("<Settings><Child type=\"com.belnevo.desktop.internal.XmlNodeNavigatorTest$Child\"/><Again>0</Again></Settings>", 3);
    assertSame(s.child, s.again);

    Settings target = new Settings();
    Child existing = new Child();
    target.child = existing;
    // Without a type attribute, the existing child is kept and loaded in place.
    XmlNodeNavigator nav = navigator("<Settings><Child><Name>in place</Name></Child></Settings>");
    target.load(false, nav);
    assertSame(existing, target.child);
    assertEquals("in place", existing.name);

    nav = navigator("<Settings><Child><Name>no type</Name></Child></Settings>");
    // With flags 0 and no type attribute, the field still holds the existing child afterwards.
    nav.setFlags(0);
    target.load(false, nav);
    assertSame(existing, target.child);
  }

  @Test
  public void typeAttributeIsFoundInTheCallersClassLoader() throws Exception {
    // A child-first loader that defines this test's own classes itself, so its Settings and Child
    // differ from the ones the test code sees; every other class comes from the parent.
    ClassLoader caller = new ClassLoader(getClass().getClassLoader()) {
      @Override
      protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith(XmlNodeNavigatorTest.class.getName()))
          return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null)
          return loaded;
        // Reads the class bytes from the parent and defines them here; otherwise the parent's
        // class would be returned and the loader check would fail.
        try (java.io.InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
          byte[] bytes = in.readAllBytes();
          return defineClass(name, bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }
    };
    Class<?> settings = caller.loadClass(Settings.class.getName());
    Loadable s = (Loadable) settings.getConstructor().newInstance();
    XmlNodeNavigator nav = new XmlNodeNavigator(XmlReader.create(new StringReader("<Settings><Child type="
        + "\"com.belnevo.desktop.internal.XmlNodeNavigatorTest+Child\"><Name>plug-in</Name></Child></Settings>")),
        Type.typeOf(settings), CultureInfo.mc());
    // Cast to the Object type the navigator accepts. The earlier Loadable cast works because
    // Loadable comes from the parent loader.
    nav.isPropertySet((com.belnevo.sfxnet.System.Object) s, "Settings", 0);
    s.load(false, nav);
    java.lang.reflect.Field field = settings.getDeclaredField("child");
    field.setAccessible(true);
    // Read by reflection, since the field belongs to the other loader's Settings class.
    Object child = field.get(s);
    // The Child created from the type attribute comes from the same loader as the root type.
    assertSame(caller, child.getClass().getClassLoader());
    assertEquals("plug-in", child.toString());
  }

  @Test
  public void itemCollectionAndIndexedArray() {
    // ITEM elements match in any case and the Other element between them is ignored, giving [1,
    // 2]. The Values items carry index attributes 0 and 3, so the array grows to length 4, keeps 2
    // at index 1 and holds 0 at index 2.
    Settings s = load("<Settings><Items><ITEM>1</ITEM><Other>5</Other><item>2</item></Items>"
        + "<Values><ITEM index=\"0\">4</ITEM><ITEM index=\"3\">6</ITEM></Values></Settings>", 3);
    assertEquals(Arrays.asList(1, 2), s.items.list);
    assertTrue(Arrays.equals(new int[] { 4, 2, 0, 6 }, (int[]) Array.unwrap(s.values)));
  }

  @Test
  public void indexedItemsNeedEveryIndex() {
    // The second ITEM has no col attribute, so it is skipped and cell 0,0 keeps a null name.
    Settings s = load("<Settings><Grid><ITEM row=\"1\" col=\"0\"><Name>cell</Name></ITEM>"
        + "<ITEM row=\"0\"><Name>skipped</Name></ITEM></Grid></Settings>", 3);
    assertEquals("cell", s.grid.cells[1][0].name);
    assertNull(s.grid.cells[0][0].name);
  }

  @Test
  public void malformedXmlLeavesTheNavigatorEmpty() {
    // Width is never closed, so the navigator finds no properties, and every read fails while
    // Settings keeps its starting values.
    XmlNodeNavigator nav = navigator("<Settings><Width>1</Settings>");
    assertFalse(nav.isPropertyDefined("Width"));
    assertFalse(nav.tryApplyIntProperty(new StyledElement.IntProperty("Width", 3, 0)));
    Settings s = load("<Settings><Width>1</Settings>", 3);
    assertEquals(5, s.width);
    // The font stays null, and the Items container is not replaced by null.
    assertNull(s.font);
    assertNotNull(s.items);
  }
}

/*
 * Exercises ProductSettings against per-user Preferences. A subclass names the product and
 * version, and the test writes path and owner values under the matching node. The settings object
 * reads them back, builds file paths under the bin directory or under a binary directory set
 * later, and fills a UserIdentity. A product with no stored node falls back to an empty path and
 * null owner fields.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.prefs.Preferences;
import org.junit.After;
import org.junit.Test;

public class ProductSettingsTest {

  static class Demo extends ProductSettings<Object> {
    Demo(String name) {
      setName(name);
      setVersion("1.0");
    }
  }

  /**
   * Removes the whole product node after each test, so stored values do not carry into the next
   * test.
   */
  @After
  public void removeKey() throws Exception {
    Preferences.userRoot().node("Software/Example Vendor Ltd/Demo").removeNode();
  }

  @Test
  public void readsPathAndOwnerFromTheRegistryKey() throws Exception {
    Preferences key = Preferences.userRoot().node("Software/Example Vendor Ltd/Demo/1.0");
    key.put("PathName", "/opt/demo");
    key.put("CompanyName", "Acme");
    key.put("UserName", "Ann");
    key.flush();

    Demo demo = new Demo("Demo");
    // The registry key uses backslashes where the Preferences node path uses slashes, and the
    // version is its last part.
    assertEquals("Software\\Example Vendor Ltd\\Demo\\1.0", demo.getRegistryKey());
    assertEquals("/opt/demo", demo.getPathName());
    assertEquals(new File("/opt/demo/bin/a.txt").getPath(), demo.getFilePath("a.txt"));
    assertTrue(demo.getUri("a.txt", true).startsWith("file:///"));
    // The URI text ends in the path written with backslashes, \opt\demo\bin\a.txt.
    assertTrue(demo.getUri("a.txt", true).endsWith("\\opt\\demo\\bin\\a.txt"));
    demo.setBinaryDir("/usr/lib/demo");
    assertEquals(new File("/usr/lib/demo/a.txt").getPath(), demo.getFilePath("a.txt"));
    Releasable.UserIdentity user = new Releasable.UserIdentity();
    demo.loadOwner(user);
    assertEquals("Acme", user.companyName);
    assertEquals("Ann", user.name);
  }

  @Test
  public void missingKeyFallsBackToEmptyValues() {
    Demo missing = new Demo("NoSuchProduct");
    // With no stored node, openRegistry returns a ResetVisitor, and loadOwner clears even a stale
    // name to null.
    assertTrue(missing.openRegistry(null) instanceof ResetVisitor);
    assertEquals("", missing.getPathName());
    Releasable.UserIdentity user = new Releasable.UserIdentity();
    user.name = "stale";
    missing.loadOwner(user);
    assertNull(user.companyName);
    assertNull(user.name);
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): a key of the host's registry. This
// machine has none, so keys are java.util.prefs nodes and values their string entries; a run
// points -Djava.util.prefs.userRoot=DIR at its own folder.
package com.belnevo.sfxnet.internal;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class SettingsKey extends com.belnevo.sfxnet.System.Object {

  private final Preferences node;

  public SettingsKey(Preferences node) {
    this.node = node;
  }

  /** The subkey at a backslash-separated path below this key, or null when it does not exist. */
  public SettingsKey openChild(String path) {
    Preferences child = node;
    try {
      for (String name : path.split("\\\\")) {
        if (name.isEmpty())
          continue;
        if (!child.nodeExists(name))
          return null;
        child = child.node(name);
      }
    } catch (BackingStoreException e) {
      throw new cx("Cannot open registry key " + path, e);
    }
    return new SettingsKey(child);
  }

  /** The names of the direct subkeys. */
  public String[] getChildNames() {
    try {
      return node.childrenNames();
    } catch (BackingStoreException e) {
      throw new cx("Cannot list registry key " + node.absolutePath(), e);
    }
  }

  /** The value of that name as a boxed string, or null; a null name reads the key's unnamed value. */
  public com.belnevo.sfxnet.System.Object getValue(String name) {
    return com.belnevo.sfxnet.System.String.box(node.get(name == null ? "" : name, null));
  }

  /** Writes pending changes of the key to the store. */
  public void close() {
    try {
      node.flush();
    } catch (BackingStoreException e) {
      throw new cx("Cannot close registry key " + node.absolutePath(), e);
    }
  }
}

/*
 * Reads properties from a hierarchy of settings keys, starting at a named child of a given key.
 * convertObject descends into a child key and returns the previous one, and storeValue closes the
 * child and restores that previous key, so the two must be called as a pair. processStack closes
 * the key left current at the end.
 */
package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.SettingsKey;

public final class ResourcePropertyStore extends PropertyReader {

  /**
   * Current key; it stays null when the constructor's openChild gives null.
   */
  private SettingsKey resource = null;

  public ResourcePropertyStore (SettingsKey source, String name) {
    super ();
    resource = source.openChild(name);
  }

  @Override
  protected com.belnevo.sfxnet.internal.Enumerable getItems () {
    return Array.toCollection(resource.getChildNames());
  }

  @Override
  protected com.belnevo.sfxnet.System.Object findProperty (String propertyName) {
    // Property names are boxed as they are, so the name itself serves as the property object.
    return com.belnevo.sfxnet.System.String.box(propertyName);
  }

  @Override
  protected String getPropertyValue (String key) {
    com.belnevo.sfxnet.System.Object obj = resource.getValue(key);
    // A missing value gives null instead of a string.
    if (obj == null) {
      return null;
    }
    return obj.toStringValue();
  }

  // Opens the named child key and returns the previously current key.
  @Override
  protected com.belnevo.sfxnet.System.Object convertObject (com.belnevo.sfxnet.System.Object obj) {
    SettingsKey child = resource.openChild(com.belnevo.sfxnet.System.String.toJavaString(obj));
    if (child == null) {
      return null;
    }
    // Keeps the parent so storeValue can restore it once the child is done.
    SettingsKey previous = resource;
    resource = child;
    return previous;
  }

  // Closes the current key and restores the given one.
  @Override
  protected void storeValue (com.belnevo.sfxnet.System.Object value) {
    // Closes the child opened by convertObject before switching back to the parent.
    resource.close();
    resource = (SettingsKey)value;
  }

  @Override
  protected String getItemName (com.belnevo.sfxnet.System.Object obj) {
    return com.belnevo.sfxnet.System.String.toJavaString(obj);
  }

  @Override
  protected String getRawValue (String name) {
    return getPropertyValue(name);
  }

  @Override
  protected void applyObject (com.belnevo.sfxnet.System.Object obj) {
    // Any object that is not a SettingsKey is ignored.
    SettingsKey value = (SettingsKey)((obj instanceof SettingsKey) ? obj : null);
    if (value != null) {
      value.close();
    }
  }

  @Override
  public void processStack () {
    super.processStack();
    if (resource != null) {
      resource.close();
    }
  }

  @Override
  public boolean isPropertySet (com.belnevo.sfxnet.System.Object target, String propertyName, int propertyID) {
    // Without an open key nothing can be read, so every property counts as unset.
    if (resource == null) {
      return false;
    }
    return super.isPropertySet(target, propertyName, propertyID);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object o) {
    super.copyFrom((ResourcePropertyStore)o);
    // Both stores then hold the same key object, so closing it through one affects the other.
    resource = ((ResourcePropertyStore)o).resource;
    return this;
  }

  public static Assembly GetAssembly () {
    return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
  }


}

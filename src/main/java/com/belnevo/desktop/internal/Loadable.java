package com.belnevo.desktop.internal;

/**
 * An object whose properties are read from or written to a StyledElement: load calls the
 * element's tryApply and get methods once for each property, whether the element reads (save
 * false) or writes (save true).
 */
public interface Loadable {

  public void load(boolean save, StyledElement element);
}

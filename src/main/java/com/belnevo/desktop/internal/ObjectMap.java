package com.belnevo.desktop.internal;

/**
 * Objects recorded under an int key, such as their hash key.
 */
public final class ObjectMap {

  private final java.util.HashMap<Integer, com.belnevo.sfxnet.System.Object> map = new java.util.HashMap<>();

  /** The object recorded under key, or null. */
  public com.belnevo.sfxnet.System.Object get(int key) {
    return map.get(key);
  }

  public void put(com.belnevo.sfxnet.System.Object value, int key) {
    map.put(key, value);
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's Dictionary<TKey, TValue>, a hash map
// whose keys compare through an EqualityComparer or, without one, through their own equality.
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.internal.EqualityComparer;
import java.util.HashMap;

public class Dictionary<TKey, TValue> extends com.belnevo.sfxnet.System.Object {

  /** The key to look up and, after tryGetValue, the value found (null when none). */
  public static class LookupArgs {

    public Object key;
    public Object value;

    public LookupArgs(Object key, Object value) {
      this.key = key;
      this.value = value;
    }
  }

  private final HashMap<Key, TValue> map = new HashMap<>();
  private final EqualityComparer<TKey> comparer;

  public Dictionary() {
    this(null);
  }

  public Dictionary(EqualityComparer<TKey> comparer) {
    this.comparer = comparer;
  }

  @SuppressWarnings("unchecked")
  public boolean tryGetValue(LookupArgs args) {
    Key key = new Key((TKey) args.key);
    args.value = map.get(key);
    return map.containsKey(key);
  }

  public void put(TKey key, TValue value) {
    map.put(new Key(key), value);
  }

  public void remove(TKey key) {
    map.remove(new Key(key));
  }

  public void Clear() {
    map.clear();
  }

  /** A key as the map sees it: equal and hashed through the comparer when there is one. */
  private final class Key {

    private final TKey key;

    Key(TKey key) {
      this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
      TKey other = ((Key) obj).key;
      return comparer != null ? comparer.equals(key, other) : java.util.Objects.equals(key, other);
    }

    @Override
    public int hashCode() {
      return comparer != null ? comparer.getHashCode(key) : java.util.Objects.hashCode(key);
    }
  }
}

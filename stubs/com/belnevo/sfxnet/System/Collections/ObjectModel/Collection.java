// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's Collection<T>, a list whose public
// add, insert, set, remove and Clear go through protected hooks (insertAt, replaceAt, removeAt,
// clear) that subclasses override to follow each change.
package com.belnevo.sfxnet.System.Collections.ObjectModel;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import java.util.ArrayList;
import java.util.Objects;

public class Collection<T> extends com.belnevo.sfxnet.System.Object implements Enumerable {

  private ArrayList<T> items = new ArrayList<>();

  public int getCount() {
    return items.size();
  }

  public T getItem(int index) {
    return items.get(index);
  }

  public void add(T item) {
    insertAt(items.size(), item);
  }

  public void insert(int index, T item) {
    Objects.checkIndex(index, items.size() + 1);
    insertAt(index, item);
  }

  public void set(int index, T item) {
    replaceAt(index, item);
  }

  /** Removes the first item equal to item; false when there is none. */
  public boolean remove(T item) {
    int index = items.indexOf(item);
    if (index < 0)
      return false;
    removeAt(index);
    return true;
  }

  public void Clear() {
    clear();
  }

  protected void insertAt(int index, T item) {
    items.add(index, item);
  }

  protected void replaceAt(int index, T item) {
    items.set(index, item);
  }

  protected void removeAt(int index) {
    items.remove(index);
  }

  protected void clear() {
    items.clear();
  }

  /** Checks that index names an item; throws IndexOutOfBoundsException otherwise. */
  protected void by(int index) {
    Objects.checkIndex(index, items.size());
  }

  /** The stored items, read by position. */
  protected ItemList getItemList() {
    return new ItemList() {
      public int getCount() {
        return items.size();
      }

      public com.belnevo.sfxnet.System.Object getItem(int index) {
        return (com.belnevo.sfxnet.System.Object) items.get(index);
      }
    };
  }

  /** Walks the items from the first; the enumerator starts before it. */
  public Enumerator getEnumerator() {
    return new Enumerator() {
      private int index = -1;

      public boolean moveNext() {
        return ++index < items.size();
      }

      public com.belnevo.sfxnet.System.Object getCurrent() {
        return (com.belnevo.sfxnet.System.Object) items.get(index);
      }
    };
  }

  /** The copy shares the source's item list. */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
    super.copyFrom(source);
    items = ((Collection<T>) source).items;
    return this;
  }
}

/*
 * Walks the items of an ItemSource forward by index, fetching the list once at construction. It
 * serves as both the enumerable and its own enumerator, so getEnumerator hands back this same
 * cursor along with its current position.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.ItemSource;

public final class ItemEnumerator
    extends Object
    implements Enumerable, Enumerator {

  private ItemList source = null;
  private int index = 0;

  public ItemEnumerator(ItemSource itemSource) {

    // -1 puts the cursor before the first item, so the first moveNext reaches index 0.
    index = -1;
    source = itemSource.getItems();
    return;
  }

  public Object getCurrent() {
    return (source.getItem(index));
  }

  public boolean moveNext() {
    index++;
    // The count is read again on every call.
    return (index < source.getCount());
  }

  public void reset() {
    index = -1;
    return;
  }

  public Enumerator getEnumerator() {
    return (this);
  }

  @Override
  public Object copyFrom(Object where) {
    super.copyFrom((ItemEnumerator) where);
    source = ((ItemEnumerator) where).source;
    index = ((ItemEnumerator) where).index;
    return (this);
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }

}

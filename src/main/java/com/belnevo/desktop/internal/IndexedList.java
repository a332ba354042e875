/*
 * Extends the generic collection with a count and with fetching an item by integer index; the
 * nested AsObject class only supplies the assembly lookup.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GenericCollection;

public interface IndexedList<T> extends GenericCollection<T> {
  public abstract int getCount();
  
  public abstract T getItem(int index);
  
  class AsObject {
    public static Assembly GetAssembly() {
      return new BelneVo_WinForms_Base();
    }
  }
}

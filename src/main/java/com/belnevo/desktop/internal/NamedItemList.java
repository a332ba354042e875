/*
 * Contract for an indexed collection, extending ItemContainer, that takes Entry records and
 * exposes each position's name and item, plus a pairwise matches test.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface NamedItemList extends ItemContainer {

    /**
     * Plain holder of a value, its ItemOwner and a boolean flag. All three fields are public, set
     * by the constructor and still writable afterwards.
     */
    public class Entry {

        public com.belnevo.sfxnet.System.Object value = null;
        public ItemOwner owner = null;
        public boolean flag = false;

        public Entry(com.belnevo.sfxnet.System.Object value, ItemOwner owner, boolean flag) {
            this.value = value;
            this.owner = owner;
            this.flag = flag;
        }

    }

    int getCount();

    void add(NamedItemList.Entry entry);

    String getName(int i);

    com.belnevo.sfxnet.System.Object getItem(int i);

    boolean matches(int i, int j);

    public class AsObject {

        public static Assembly GetAssembly() {
            return new BelneVo_WinForms_Base();
        }
    }
}

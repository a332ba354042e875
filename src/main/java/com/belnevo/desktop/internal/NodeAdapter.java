/*
 * Adapts an rc node to the hooks of ag. Keys are looked up on the current node, and a child can be
 * swapped in while its parent is kept for restoring. Nodes handed back are released through de(),
 * and one field holds the current node that these hooks change.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.rc;

public final class NodeAdapter extends ag {
    private rc node = null;

    /**
     * Stores the child returned by bC for attribute, not the node passed in; a null result makes
     * a(context, path, index) return false.
     */
    public NodeAdapter(rc node, String attribute) {
        this.node = node.bC(attribute);
    }

    @Override
    protected com.belnevo.sfxnet.internal.ae a() {
        return Array.l(node.lP());
    }

    @Override
    protected com.belnevo.sfxnet.System.Object a(String path) {
        return com.belnevo.sfxnet.System.String.cw(path);
    }

    @Override
    protected String b(String key) {
        com.belnevo.sfxnet.System.Object value = node.bB(key);
        return value == null ? null : value.n();
    }

    @Override
    protected com.belnevo.sfxnet.System.Object d(com.belnevo.sfxnet.System.Object key) {
        // With no child, returns null and keeps the current node; otherwise the child becomes
        // current and the previous node is returned so it can be passed to e for restoring.
        rc n = node.bC(com.belnevo.sfxnet.System.String.S(key));
        if (n == null) return null;
        rc old = node;
        node = n;
        return old;
    }

    @Override
    protected void e(com.belnevo.sfxnet.System.Object data) {
        // Releases the current node before reinstating the one passed in.
        node.de();
        node = (rc) data;
    }

    @Override
    protected String f(com.belnevo.sfxnet.System.Object key) {
        return com.belnevo.sfxnet.System.String.S(key);
    }

    @Override
    protected String c(String key) {
        return b(key);
    }

    @Override
    protected void g(com.belnevo.sfxnet.System.Object data) {
        rc node = data instanceof rc ? (rc) data : null;
        if (node != null) {
            node.de();
        }
    }

    @Override
    public void de() {
        super.de();
        if (node != null) {
            node.de();
        }
    }

    @Override
    public boolean a(com.belnevo.sfxnet.System.Object context, String path, int pathPartIndex) {
        if (node == null) return false;
        return super.a(context, path, pathPartIndex);
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object rhs) {
        // rhs must be a NodeAdapter or the cast throws; afterwards both adapters hold the same rc.
        super.a((NodeAdapter) rhs);

        node = ((NodeAdapter) rhs).node;

        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WinForms_Base();
    }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's ListChangedEventHandler, a
// delegate that hears list changes; several are joined into one with e and taken apart with f.
package com.belnevo.sfxnet.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class jf {

  /** Called with the sender and the change data. */
  protected abstract void invoke(Object sender, bl e);

  /** The handlers this delegate calls, in order: itself unless it joins several. */
  List<jf> getInvocationList() {
    return Collections.singletonList(this);
  }

  /** Calls the handler (each, in order, when several are joined) with args { sender, change data }. */
  public void c(Object[] args) {
    invoke(args[0], (bl) args[1]);
  }

  /** Combines two delegates: a's handlers, then b's; either may be null. */
  public static jf e(jf a, jf b) {
    if (a == null)
      return b;
    if (b == null)
      return a;
    List<jf> list = new ArrayList<>(a.getInvocationList());
    list.addAll(b.getInvocationList());
    return new Joined(list);
  }

  /** Takes the last occurrence of b's handlers out of a; null when none is left. */
  public static jf f(jf a, jf b) {
    if (a == null || b == null)
      return a;
    List<jf> list = new ArrayList<>(a.getInvocationList());
    int at = Collections.lastIndexOfSubList(list, b.getInvocationList());
    if (at < 0)
      return a;
    list.subList(at, at + b.getInvocationList().size()).clear();
    return list.isEmpty() ? null : list.size() == 1 ? list.get(0) : new Joined(list);
  }

  private static final class Joined extends jf {

    private final List<jf> handlers;

    Joined(List<jf> handlers) {
      this.handlers = handlers;
    }

    @Override
    List<jf> getInvocationList() {
      return handlers;
    }

    @Override
    protected void invoke(Object sender, bl e) {
      for (jf handler : handlers)
        handler.invoke(sender, e);
    }
  }
}

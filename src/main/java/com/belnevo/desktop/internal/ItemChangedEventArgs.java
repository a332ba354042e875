/*
 * Carries one change to a layout element: its owner, host and graphics context, a flags word and
 * several bounds rectangles. The constructor copies the given bounds into dirty, old and saved
 * bounds and marks the event active and dirty. applyChanges clears the dirty state. When the event
 * is active and has an owner, it also runs the owner's measure on the old bounds and stores the
 * measured rectangles in oldBounds and newBounds.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;

public final class ItemChangedEventArgs
    extends EventArgs {

  public LayoutElement owner = null;
  public LayoutHost host = null;
  public IntRect oldBounds = new IntRect();
  public IntRect newBounds = new IntRect();
  public IntRect savedBounds = new IntRect();
  public IntRect dirtyBounds = new IntRect();
  public GraphicsContext source = null;
  public IntRect previousBounds = new IntRect();
  public IntRect pendingBounds = new IntRect();
  public boolean dirty = false;
  public boolean active = false;
  public int m_flags = 0;

  /**
   * dirtyBounds, oldBounds and savedBounds each receive their own copy of bounds. newBounds,
   * previousBounds and pendingBounds stay empty. The event starts active and dirty.
   */
  public ItemChangedEventArgs(LayoutElement owner, LayoutHost host, IntRect bounds, GraphicsContext source, int flags) {

    this.owner = owner;
    this.host = host;
    (dirtyBounds).assign(bounds);
    (oldBounds).assign(bounds);
    (savedBounds).assign(bounds);
    this.source = source;
    active = true;
    dirty = true;
    m_flags = flags;
    return;
  }

  /**
   * On every call dirtyBounds takes the value of oldBounds and dirty is cleared, even when no
   * measure follows.
   */
  public void applyChanges() {

    (dirtyBounds).assign(oldBounds);
    dirty = false;
    // An inactive event or a null owner stops here, leaving oldBounds and newBounds untouched.
    if(active)
    {
      if(owner != null)
      {
        // resultBounds starts as a separate copy, so measure gets two independent rectangles.
        final IntRect resultBounds = (oldBounds).copy();
        LayoutElement.MeasureArgs args = new LayoutElement.MeasureArgs(0, oldBounds, resultBounds, 1);
        // measure works on args, and its bounds and resultBounds are read back afterwards, so
        // whatever measure leaves there becomes the new oldBounds and newBounds.
        owner.measure(args);
        (oldBounds).assign(args.bounds);
        (newBounds).assign(args.resultBounds);
      }
    }
    return;
  }

  @Override
  public Object copyFrom(Object where) {
    // The rectangles are copied by assign, while owner, host and source stay shared references.
    super.copyFrom((ItemChangedEventArgs) where);
    owner = ((ItemChangedEventArgs) where).owner;
    host = ((ItemChangedEventArgs) where).host;
    (oldBounds).assign(((ItemChangedEventArgs) where).oldBounds);
    (newBounds).assign(((ItemChangedEventArgs) where).newBounds);
    (savedBounds).assign(((ItemChangedEventArgs) where).savedBounds);
    (dirtyBounds).assign(((ItemChangedEventArgs) where).dirtyBounds);
    source = ((ItemChangedEventArgs) where).source;
    (previousBounds).assign(((ItemChangedEventArgs) where).previousBounds);
    (pendingBounds).assign(((ItemChangedEventArgs) where).pendingBounds);
    dirty = ((ItemChangedEventArgs) where).dirty;
    active = ((ItemChangedEventArgs) where).active;
    m_flags = ((ItemChangedEventArgs) where).m_flags;
    return (this);
  }

  @Override
  public void reinitialize() {

    super.reinitialize();
    initFields();
    return;
  }

  /**
   * owner, host, source, the flags and both booleans keep their values, and only the six
   * rectangles are replaced.
   */
  public void initFields() {

    oldBounds = new IntRect();
    newBounds = new IntRect();
    savedBounds = new IntRect();
    dirtyBounds = new IntRect();
    previousBounds = new IntRect();
    pendingBounds = new IntRect();
    return;
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }

}

/*
 * Declares what a layout host offers: its view, reading and writing item values, taking item and
 * segment entries, invalidation, and dirty and enabled state. ItemEntry and SegmentEntry are the
 * records passed to addEntry and addSegment.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;

public interface LayoutHost {
  LayoutView getView();
  Object getItemValue(GraphicsContext item, int element);
  void setItemValue(int element, Object value);
  void addEntry(com.belnevo.desktop.internal.LayoutHost.ItemEntry entry);
  void addSegment(com.belnevo.desktop.internal.LayoutHost.SegmentEntry segment);
  void invalidate();
  void setDirty(boolean state);
  void setState(boolean enabled, boolean fullRedraw);

  public static class ItemEntry {

    public GraphicsContext item = null;
    public int element = 0;
    public IntRect bounds = new IntRect();

    /**
     * Keeps the caller's IntRect itself rather than a copy, so later edits to bounds show through
     * this entry.
     */
    public ItemEntry(GraphicsContext item, int element, IntRect bounds) {
      this.item = item;
      this.element = element;
      this.bounds = bounds;
    }
  }



  public static class SegmentEntry {

    /**
     * The constructor overwrites these fresh instances with the caller's node and area, which are
     * stored by reference rather than copied.
     */
    public CellStyle node = new CellStyle();
    public IntRect area = new IntRect();
    public int flags = 0;

    public SegmentEntry(CellStyle node, IntRect area, int flags) {
      this.node = node;
      this.area = area;
      this.flags = flags;
    }
  }



  public static class AsObject {

    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
      return new BelneVo_WinForms_Base();
    }
  }
}

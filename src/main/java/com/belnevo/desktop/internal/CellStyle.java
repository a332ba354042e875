/*
 * Holds one cell's style settings: a host and start/end layout elements held by reference, a style
 * code, fore and back colors, a margin rectangle, visible and enabled flags, an offset point and
 * an alignment value. copyFrom shares the three references but assigns the colors, margin and
 * offset into this object's own instances, while clone goes through memberwiseCopy instead.
 * isEqualTo and computeHashCode use the same eleven fields. reinitialize swaps the four value
 * objects for fresh empty ones.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Copyable;

public final class CellStyle
    extends Copyable {

  public LayoutHost host = null;
  public LayoutElement start = null;
  public LayoutElement end = null;
  public int style = 0;
  public Color foreColor = new Color();
  public Color backColor = new Color();
  public IntRect margin = new IntRect();
  public boolean visible = false;
  public boolean enabled = false;
  public Point offset = new Point();
  public int alignment = 0;

  /**
   * initialize is empty, so a new style has null references, zero codes, false flags and default
   * value objects.
   */
  public CellStyle() {

    initialize();
    return;
  }

  @Override
  public Object copyFrom(Object where) {
    // The cast throws ClassCastException when where is not a CellStyle, and where is not checked
    // for null first.
    super.copyFrom((CellStyle) where);
    // host, start and end are shared with the source, while the assign calls below copy into
    // instances this object already owns.
    host = ((CellStyle) where).host;
    start = ((CellStyle) where).start;
    end = ((CellStyle) where).end;
    style = ((CellStyle) where).style;
    (foreColor).assign(((CellStyle) where).foreColor);
    (backColor).assign(((CellStyle) where).backColor);
    (margin).assign(((CellStyle) where).margin);
    visible = ((CellStyle) where).visible;
    enabled = ((CellStyle) where).enabled;
    (offset).assign(((CellStyle) where).offset);
    alignment = ((CellStyle) where).alignment;
    return (this);
  }

  @Override
  public void reinitialize() {

    super.reinitialize();
    // initFields replaces the value objects instead of clearing them, so anything still holding
    // the old Color, IntRect or Point keeps its values.
    initFields();
    return;
  }

  /**
   * Leaves host, start, end, style, alignment and both flags as they are.
   */
  public void initFields() {

    foreColor = new Color();
    backColor = new Color();
    margin = new IntRect();
    offset = new Point();
    return;
  }

  public CellStyle assignFrom(CellStyle obj) {
    return ((CellStyle) copyFrom(obj));
  }

  public CellStyle clone() {
    return ((CellStyle) memberwiseCopy());
  }

  /**
   * Each slot gets its own new instance. A zero count gives an empty array, and a negative count
   * throws NegativeArraySizeException.
   */
  public static CellStyle[] createArray(int count) {

    CellStyle[] array = new CellStyle[count];
    for(int i = 0; i < count; i++)
    {
      array[i] = new CellStyle();
    }
    return (array);
  }

  /**
   * Covers the same fields that isEqualTo compares, so styles that compare equal produce the same
   * sum.
   */
  protected int computeHashCode() {
    // The terms are summed with plain int addition, so overflow wraps without error; alignment is
    // hashed through its DockBorder.Underlying wrapper.
    return (0 + java.util.Objects.hashCode(host) + java.util.Objects.hashCode(start) + java.util.Objects.hashCode(end) + (Int32.box(style)).objectHashCode() + (foreColor).objectHashCode() + (backColor).objectHashCode() + (margin).objectHashCode() + (com.belnevo.sfxnet.System.Boolean.box(visible)).objectHashCode() + (com.belnevo.sfxnet.System.Boolean.box(enabled)).objectHashCode() + (offset).objectHashCode() + (DockBorder.Underlying.fromValue(alignment)).objectHashCode());
  }

  protected boolean isEqualTo(Object other) {

    // Null and any non-CellStyle are unequal, and the remaining checks return false at the first
    // field that differs.
    if(other == null)
    {
      return (false);
    }
    if(! ((other instanceof CellStyle)))
    {
      return (false);
    }
    if(! java.util.Objects.equals(host, ((CellStyle) other).host))
    {
      return (false);
    }
    if(! java.util.Objects.equals(start, ((CellStyle) other).start))
    {
      return (false);
    }
    if(! java.util.Objects.equals(end, ((CellStyle) other).end))
    {
      return (false);
    }
    if(style != ((CellStyle) other).style)
    {
      return (false);
    }
    // Each value field is compared against a copy of the other style's value, so the other style's
    // own instance is not handed to objectEquals.
    if(! (foreColor).objectEquals(((CellStyle) other).foreColor.copy()))
    {
      return (false);
    }
    if(! (backColor).objectEquals(((CellStyle) other).backColor.copy()))
    {
      return (false);
    }
    if(! (margin).objectEquals(((CellStyle) other).margin.copy()))
    {
      return (false);
    }
    if(visible != ((CellStyle) other).visible)
    {
      return (false);
    }
    if(enabled != ((CellStyle) other).enabled)
    {
      return (false);
    }
    if(! (offset).objectEquals(((CellStyle) other).offset.copy()))
    {
      return (false);
    }
    if(alignment != ((CellStyle) other).alignment)
    {
      return (false);
    }
    return (true);
  }

  public void initialize() {
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }

  public Copyable copyAsCopyable() {
    return (clone());
  }
}

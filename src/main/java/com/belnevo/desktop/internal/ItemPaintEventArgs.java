/*
 * Event data handed to code that paints a single item, bundling the render context, the font and
 * the item rectangle with several integer values. Values come in through the constructor or the
 * setters, and the bounds always live in the event's own rectangle, which is filled by copying.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.RenderContext;

public class ItemPaintEventArgs extends EventArgs {
  private RenderContext context = null;
  private int index = 0;
  /**
   * Owned rectangle: setBounds and copyFrom copy values into it rather than keeping the caller's
   * object.
   */
  private IntRect bounds = new IntRect();
  private int state = 0;
  private int spacing = 0;
  private int margin = 0;
  private Font font = null;
  
  public ItemPaintEventArgs(RenderContext context, Font font, IntRect bounds, int index, int state, int spacing, int margin) {
    setContext(context);
    setIndex(index);
    setBounds(bounds);
    setState(state);
    setSpacing(spacing);
    setMargin(margin);
    setFont(font);
  }
  
  public RenderContext getContext() {
    return context;
  }
  
  public void setContext(RenderContext value) {
    context = value;
  }
  
  public int getIndex() {
    return index;
  }
  
  public void setIndex(int value) {
    index = value;
  }
  
  /**
   * Returns the live rectangle, so changing it changes the event's bounds.
   */
  public IntRect getBounds() {
    return bounds;
  }
  
  /**
   * Copies the values, so later changes to the caller's rectangle do not reach this event.
   */
  public void setBounds(IntRect value) {
    bounds.assign(value);
  }
  
  public int getState() {
    return state;
  }
  
  public void setState(int value) {
    state = value;
  }
  
  public int getSpacing() {
    return spacing;
  }
  
  public void setSpacing(int value) {
    spacing = value;
  }
  
  public int getMargin() {
    return margin;
  }
  
  public void setMargin(int value) {
    margin = value;
  }
  
  public Font getFont() {
    return font;
  }
  
  public void setFont(Font value) {
    font = value;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
    // References such as context and font are shared with the source, while bounds is copied by
    // value.
    super.copyFrom((ItemPaintEventArgs)source);
    context = ((ItemPaintEventArgs)source).context;
    index = ((ItemPaintEventArgs)source).index;
    bounds.assign(((ItemPaintEventArgs)source).bounds);
    state = ((ItemPaintEventArgs)source).state;
    spacing = ((ItemPaintEventArgs)source).spacing;
    margin = ((ItemPaintEventArgs)source).margin;
    font = ((ItemPaintEventArgs)source).font;
    return this;
  }
  
  /**
   * reinitialize installs a new empty bounds rect. A rect obtained earlier from getBounds keeps its old
   * values and is no longer linked to this event.
   */
  @Override
  public void reinitialize() {
    super.reinitialize();
    resetBounds();
  }
  
  /**
   * Installs a fresh rectangle instead of clearing the old one in place.
   */
  public void resetBounds() {
    bounds = new IntRect();
  }
  
  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }
}

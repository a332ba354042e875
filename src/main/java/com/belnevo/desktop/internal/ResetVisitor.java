/*
 * Walks an element's properties and puts each back to a default or empty value. Each typed
 * tryApply method writes the property's default, or null, Color.Empty or ValueDefaults.EMPTY, and
 * reports success, and the isProperty checks all answer true. Object values are handled once each:
 * getObjectProperty records them in identityMap, walks collection items, and calls load on
 * Loadable objects with this same visitor.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ValueDefaults;
import com.belnevo.sfxnet.internal.e;
import com.belnevo.desktop.internal.ItemEnumerator;

public final class ResetVisitor extends ReflectionHelper implements StyledElement, e {
  private int flags = 0;
  private int depth = 0;
  private int count = 0;
  private CultureInfo culture = null;
  private FormatProvider provider = null;
  /**
   * Objects already seen, keyed by objectHashCode, so getObjectProperty stops on shared or
   * circular references.
   */
  private ObjectMap identityMap = null;
  
  public int getFlags() {
    return flags;
  }
  
  public void setFlags(int value) {
    flags = value;
  }
  
  public int getLineSpacing() {
    return depth;
  }
  
  public void setLineSpacing(int value) {
    depth = value;
  }
  
  public int getPadding() {
    return count;
  }
  
  public void setPadding(int value) {
    count = value;
  }
  
  public CultureInfo getCulture() {
    return culture;
  }
  
  public void setCulture(CultureInfo value) {
    culture = value;
  }
  
  public FormatProvider getFormat() {
    return this.provider;
  }
  
  public void setFormat(FormatProvider value) {
    this.provider = value;
  }
  
  /**
   * Culture starts as the current culture, and each visitor gets its own empty identity map.
   */
  public ResetVisitor(int flags) {
    setCulture(CultureInfo.getCurrentCulture());
    setFlags(flags);
    identityMap = new ObjectMap();
  }
  
  public boolean tryApplyBoolProperty(StyledElement.BoolProperty prop) {
    // Boolean and numeric properties take their declared default; the int, short, double and float
    // versions below do the same.
    prop.value = prop.defaultValue;
    return true;
  }
  
  public boolean tryApplyIntProperty(StyledElement.IntProperty prop) {
    prop.value = prop.defaultValue;
    return true;
  }
  
  public boolean tryApplyShortProperty(StyledElement.ShortProperty prop) {
    prop.value = prop.defaultValue;
    return true;
  }
  
  public boolean tryApplyDoubleProperty(StyledElement.DoubleProperty prop) {
    prop.value = prop.defaultValue;
    return true;
  }
  
  public boolean tryApplyFloatProperty(StyledElement.FloatProperty prop) {
    prop.value = prop.defaultValue;
    return true;
  }
  
  /**
   * With KeepOldValues set the string stays as it is; otherwise it is cleared to null rather than
   * to a default.
   */
  public boolean tryApplyStringProperty(StyledElement.StringProperty prop) {
    if ((getFlags() & PersFlags.Underlying.KeepOldValues) == 0)
      prop.value = null; 
    return true;
  }
  
  public boolean tryApplyColorProperty(StyledElement.ColorProperty prop) {
    prop.color.assign(Color.Empty);
    return true;
  }
  
  public boolean tryApplyObjectProperty(StyledElement.ObjectProperty prop) {
    prop.value.assign(ValueDefaults.EMPTY);
    return true;
  }
  
  /**
   * Image properties are left untouched.
   */
  public boolean tryApplyImageProperty(StyledElement.ImageProperty prop) {
    return true;
  }
  
  public boolean tryApplyFontProperty(StyledElement.FontProperty prop) {
    prop.font = null;
    return true;
  }
  
  /**
   * The current value is ignored, and the default is always returned.
   */
  public com.belnevo.sfxnet.System.Enum getEnumProperty(String name, com.belnevo.sfxnet.System.Enum current,
      com.belnevo.sfxnet.System.Enum defaultValue) {
    return defaultValue;
  }
  
  /**
   * Returns the object itself once it is processed, so the caller keeps the same instance.
   */
  public com.belnevo.sfxnet.System.Object getObjectProperty(String name, com.belnevo.sfxnet.System.Object value,
      String typeName, int flags) {
    if (value == null)
      return null; 
    // objects already visited are returned as they are
    com.belnevo.sfxnet.System.Object result = identityMap.get(value.objectHashCode());
    if (result != null)
      return result; 
    // Items are visited with flags 0, so a collection nested inside is recorded but its own items
    // are not walked.
    if ((flags & ObjFlags.Underlying.Collection) != 0) {
      Enumerable items = (value instanceof Enumerable) ? (Enumerable)value : null;
      if (items != null) {
        Enumerator enumerator = items.getEnumerator();
        while (enumerator.moveNext())
          getObjectProperty(name, enumerator.getCurrent(), null, 0); 
      } 
    } 
    // The object is recorded before load runs, so if loading leads back to it, the lookup above
    // returns at once instead of recursing.
    identityMap.put(value, value.objectHashCode());
    Loadable loadable = (value instanceof Loadable) ? (Loadable)value : null;
    if (loadable != null)
      loadable.load(false, this); 
    return value;
  }
  
  /**
   * This check and the two isProperty checks below answer true whatever their arguments.
   */
  public boolean isPropertySet(com.belnevo.sfxnet.System.Object target, String name, int childIndex) {
    return true;
  }
  
  public void flushAll() {}
  
  public boolean isPropertyDefined(String name) {
    return true;
  }
  
  public boolean isPropertyEnabled(String name) {
    return true;
  }
  
  public void resetState() {}
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
    // identityMap is shared rather than copied, so both visitors then see the same visited
    // objects.
    super.copyFrom((ResetVisitor)source);
    flags = ((ResetVisitor)source).flags;
    depth = ((ResetVisitor)source).depth;
    count = ((ResetVisitor)source).count;
    culture = ((ResetVisitor)source).culture;
    provider = ((ResetVisitor)source).provider;
    identityMap = ((ResetVisitor)source).identityMap;
    return this;
  }
  
  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }
}

/*
 * Declares the contract of a styled element: integer flags, line spacing and padding, culture and
 * format, typed property lookups and property state checks. Each tryApply method takes a holder
 * object for one value type. Holders carry the property name and a value, and the primitive ones
 * also carry a default. Every holder field is public and mutable, so a callee can overwrite the
 * value and the caller reads it back from the same object.
 */
package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.FormatProvider;

public interface StyledElement extends com.belnevo.sfxnet.internal.BaseElement {

  public int getFlags ();

  public void setFlags (int value);
  public int getLineSpacing ();

  public void setLineSpacing (int value);
  public int getPadding ();

  public void setPadding (int value);
  public CultureInfo getCulture ();

  public void setCulture (CultureInfo value);
  public FormatProvider getFormat ();

  public void setFormat (FormatProvider value);
  /**
   * Java has no out parameters, so the holders act as the in/out channel for these calls.
   */
  public boolean tryApplyBoolProperty (StyledElement.BoolProperty property);
  public boolean tryApplyShortProperty (StyledElement.ShortProperty property);
  public boolean tryApplyIntProperty (StyledElement.IntProperty property);
  public boolean tryApplyDoubleProperty (StyledElement.DoubleProperty property);
  public boolean tryApplyFloatProperty (StyledElement.FloatProperty property);
  public boolean tryApplyStringProperty (StyledElement.StringProperty property);

  public boolean tryApplyColorProperty (StyledElement.ColorProperty property);
  public boolean tryApplyFontProperty (StyledElement.FontProperty property);
  public boolean tryApplyImageProperty (StyledElement.ImageProperty property);
  public boolean tryApplyObjectProperty (StyledElement.ObjectProperty property);
  public com.belnevo.sfxnet.System.Enum getEnumProperty (String propertyName, com.belnevo.sfxnet.System.Enum initialValue, com.belnevo.sfxnet.System.Enum defaultValue);
  public com.belnevo.sfxnet.System.Object getObjectProperty (String propertyName, com.belnevo.sfxnet.System.Object initialValue, String key, int flags);
  public boolean isPropertySet (com.belnevo.sfxnet.System.Object target, String propertyName, int propertyId);
  public boolean isPropertyDefined (String key);
  public boolean isPropertyEnabled (String key);
  public void resetState ();
  /**
   * Stores name, current value and default; the field initializers are overwritten by the
   * constructor.
   */
  public static class BoolProperty {

    public String propertyName = null;
    public boolean value = false;
    public boolean defaultValue = false;

    public BoolProperty (String name, boolean initialValue, boolean defaultValue) {
      propertyName = name;
      value = initialValue;
      this.defaultValue = defaultValue;
    }


  }



  /**
   * Same layout as BoolProperty, using short values.
   */
  public static class ShortProperty {

    public String propertyName = null;
    public short value = 0;
    public short defaultValue = 0;

    public ShortProperty (String name, short initialValue, short defaultValue) {
      propertyName = name;
      value = initialValue;
      this.defaultValue = defaultValue;
    }


  }



  public static class IntProperty {

    public String propertyName = null;
    public int value = 0;
    public int defaultValue = 0;

    public IntProperty (String name, int initialValue, int defaultValue) {
      propertyName = name;
      value = initialValue;
      this.defaultValue = defaultValue;
    }


  }



  public static class DoubleProperty {

    public String propertyName = null;
    public double value = 0.0D;
    public double defaultValue = 0.0D;

    public DoubleProperty (String name, double initialValue, double defaultValue) {
      propertyName = name;
      value = initialValue;
      this.defaultValue = defaultValue;
    }


  }



  public static class FloatProperty {

    public String propertyName = null;
    public float value = 0.0F;
    public float defaultValue = 0.0F;

    public FloatProperty (String name, float initialValue, float defaultValue) {
      propertyName = name;
      value = initialValue;
      this.defaultValue = defaultValue;
    }


  }



  /**
   * Unlike the numeric holders, this one has no default field, only the name and the value.
   */
  public static class StringProperty {

    public String propertyName = null;
    public String value = null;

    public StringProperty (String name, String settableValue) {
      propertyName = name;
      value = settableValue;
    }


  }



  public static class ColorProperty {

    public String propertyName = null;
    /**
     * The Color created here is replaced by the constructor argument, which may be null.
     */
    public Color color = new Color();

    public ColorProperty (String name, Color settableValue) {
      propertyName = name;
      color = settableValue;
    }


  }



  public static class FontProperty {

    public String propertyName = null;
    /**
     * Null until the constructor assigns the passed font.
     */
    public Font font = null;

    public FontProperty (String name, Font settableValue) {
      propertyName = name;
      font = settableValue;
    }


  }



  public static class ImageProperty {

    public String propertyName = null;
    public Image image = null;

    public ImageProperty (String name, Image settableValue) {
      propertyName = name;
      image = settableValue;
    }


  }



  public static class ObjectProperty {

    public String propertyName = null;
    /**
     * Holds a Point; the constructor replaces the initial Point with its argument, even when that
     * argument is null.
     */
    public Point value = new Point();

    public ObjectProperty (String name, Point settableValue) {
      propertyName = name;
      value = settableValue;
    }


  }



  /**
   * Its only member is GetAssembly, which builds a new Assemblies object on each call.
   */
  public static class AsObject {

    public static Assembly GetAssembly () {
      return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
    }


  }



}

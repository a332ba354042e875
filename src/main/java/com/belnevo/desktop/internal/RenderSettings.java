/*
 * Holds text-rendering options: three int settings, a CultureInfo and a FormatProvider, each
 * behind a get/set pair. The constructor seeds the culture from the current culture, while the
 * format provider starts null. copyFrom clones every one of these fields from another
 * RenderSettings after the base class copies its own state. Subclasses get protected short
 * constants and a static lookup from numeric type codes to Type objects.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatProvider;

public class RenderSettings extends ReflectionHelper {
    private int flags = 0;
    private int alignment = 0;
    private int trimming = 0;
    private CultureInfo culture = null;
    private FormatProvider provider = null;
    protected static final long DEFAULT_LONG = 0L;
    protected static final short KIND_ONE = 1;
    protected static final short MODE_ZERO = 0;
    protected static final short FLAG_ZERO = 0;
    protected static final short FLAG_ONE = 1;
    protected static final short FLAG_TWO = 2;
    protected static final short FLAG_THREE = 3;
    protected static final short ALIGN_NEAR = 0;
    protected static final short ALIGN_CENTER = 1;
    protected static final short ALIGN_FAR = 2;
    protected static final short ALIGN_JUSTIFY = 3;
    protected static final short TRIM_CHAR = 4;
    protected static final short TRIM_WORD = 5;
    protected static final short WRAP_ZERO = 0;
    protected static final short WRAP_ONE = 1;
    protected static final short WRAP_FOUR = 4;

    public RenderSettings() {
        // Goes through the overridable setter, so a subclass override of setCulture also runs
        // here, before that subclass's own field initializers.
        setCulture(CultureInfo.getCurrentCulture());
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Line spacing lives in the field named alignment and padding in the field named trimming;
     * copyFrom copies them field by field.
     */
    public int getLineSpacing() {
        return this.alignment;
    }

    public void setLineSpacing(int value) {
        this.alignment = value;
    }

    public int getPadding() {
        return this.trimming;
    }

    public void setPadding(int value) {
        this.trimming = value;
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public void setCulture(CultureInfo value) {
        this.culture = value;
    }

    public FormatProvider getFormat() {
        return this.provider;
    }

    public void setFormat(FormatProvider value) {
        this.provider = value;
    }

    /**
     * Returns true for every property name, null included.
     */
    public boolean isPropertyEnabled(String propName) {
        return true;
    }

    /**
     * Does nothing, so all five fields keep their values.
     */
    public void resetState() {
    }

    // Maps a type code to its Type; unsupported codes give null.
    protected static Type typeForCode(int typeCode) {
        // Codes 5, 8, 10, 12 and 13 share the default branch: typeForCode(9) yields the Int32
        // type, while typeForCode(8) or typeForCode(-1) yields null.
        switch (typeCode) {
            case 3:
                return Type.typeOf(com.belnevo.sfxnet.System.Boolean.class);
            case 4:
                return Type.typeOf(Char.class);
            case 5:
            case 8:
            case 10:
            case 12:
            case 13:
            default:
                return null;
            case 6:
                return Type.typeOf(com.belnevo.sfxnet.System.Byte.class);
            case 7:
                return Type.typeOf(Int16.class);
            case 9:
                return Type.typeOf(Int32.class);
            case 11:
                return Type.typeOf(Int64.class);
            case 14:
                return Type.typeOf(com.belnevo.sfxnet.System.Double.class);
            case 15:
                return Type.typeOf(Decimal.class);
            case 16:
                return Type.typeOf(DateTime.class);
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        // The cast runs before anything is copied, so a non-RenderSettings argument throws
        // ClassCastException and leaves this object unchanged.
        super.copyFrom((RenderSettings) obj);
        this.flags = ((RenderSettings) obj).flags;
        this.alignment = ((RenderSettings) obj).alignment;
        this.trimming = ((RenderSettings) obj).trimming;
        // Culture and provider are reference assignments, so both objects then point to the same
        // instances.
        this.culture = ((RenderSettings) obj).culture;
        this.provider = ((RenderSettings) obj).provider;
        // Returning this lets callers chain calls on the copy target.
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WinForms_Base();
    }
}

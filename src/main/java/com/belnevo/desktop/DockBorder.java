/*
 * Converts border flags to and from int codes, where EXTERNAL and INTERNAL are separate bits that
 * can be combined.
 */
package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockBorder {
    NONE(0),
    EXTERNAL(1 << 0),
    INTERNAL(1 << 1);

    private final int code;

    DockBorder(int value) {
        this.code = value;
    }

    public static int getUnderlyingValue(DockBorder value) {
        return value.code;
    }

    /**
     * Only the exact codes 0, 1 and 2 resolve; 3 or any other value throws
     * IllegalArgumentException.
     */
    public static DockBorder getEnumValue(int code) {
        for (DockBorder value : DockBorder.values())
            if (getUnderlyingValue(value) == code) return value;
        throw new IllegalArgumentException();
    }

    /**
     * Code 3 yields NONE, EXTERNAL and INTERNAL; code 0 yields just NONE, since its zero mask
     * matches any input.
     */
    public static EnumSet<DockBorder> getEnumSetValue(int code) {
        DockBorder[] values = DockBorder.values();
        Arrays.sort(values);
        EnumSet<DockBorder> set = EnumSet.noneOf(DockBorder.class);
        int residual = code;
        for (DockBorder value : values) {
            int mask = getUnderlyingValue(value);
            if ((residual & mask) == mask) {
                residual -= mask;
                set.add(value);
            }
        }
        return set;
    }

    /**
     * Combining EXTERNAL and INTERNAL gives 1 | 2 = 3.
     */
    public static int getUnderlyingValue(EnumSet<DockBorder> value) {
        int code = 0;
        for (DockBorder e : value) {
            code |= getUnderlyingValue(e);
        }
        return code;
    }
}

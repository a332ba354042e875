/*
 * Converts dock sides to and from their int codes 0 to 3, with the same mask-based set conversion
 * used by the flag enums.
 */
package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockArea {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3);

    private final int code;

    DockArea(int value) {
        this.code = value;
    }

    public static int getUnderlyingValue(DockArea value) {
        return value.code;
    }

    public static DockArea getEnumValue(int code) {
        for (DockArea value : DockArea.values())
            if (getUnderlyingValue(value) == code) return value;
        throw new IllegalArgumentException();
    }

    /**
     * Codes here are sequential, not single bits, so masks overlap: code 3 yields LEFT (zero
     * mask), TOP and RIGHT, while BOTTOM no longer matches the emptied residual.
     */
    public static EnumSet<DockArea> getEnumSetValue(int code) {
        DockArea[] values = DockArea.values();
        Arrays.sort(values);
        EnumSet<DockArea> set = EnumSet.noneOf(DockArea.class);
        int residual = code;
        for (DockArea value : values) {
            int mask = getUnderlyingValue(value);
            if ((residual & mask) == mask) {
                residual -= mask;
                set.add(value);
            }
        }
        return set;
    }

    /**
     * An empty set gives 0; {TOP, RIGHT} gives 1 | 2 = 3.
     */
    public static int getUnderlyingValue(EnumSet<DockArea> value) {
        int code = 0;
        for (DockArea e : value) {
            code |= getUnderlyingValue(e);
        }
        return code;
    }
}

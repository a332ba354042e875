package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Plain codes 0 to 3, not bit flags.
 */
public enum DockArea {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3);

    private final int b;

    DockArea(int value) {
        this.b = value;
    }

    public static int getUnderlyingValue(DockArea value) {
        return value.b;
    }

    public static DockArea getEnumValue(int b) {
        for (DockArea value : DockArea.values())
            if (getUnderlyingValue(value) == b) return value;
        throw new IllegalArgumentException();
    }

    /**
     * Treats the code as bits in ordinal order. 3 yields {LEFT, TOP, RIGHT}, not BOTTOM, because
     * LEFT (0) always matches and TOP and RIGHT use up the bits.
     */
    public static EnumSet<DockArea> getEnumSetValue(int b) {
        DockArea[] values = DockArea.values();
        Arrays.sort(values);
        EnumSet<DockArea> set = EnumSet.noneOf(DockArea.class);
        int residual = b;
        for (DockArea value : values) {
            int m = getUnderlyingValue(value);
            if ((residual & m) == m) {
                residual -= m;
                set.add(value);
            }
        }
        return set;
    }

    /**
     * ORing codes merges them: {TOP, RIGHT} gives 1 | 2 = 3, the code of BOTTOM.
     */
    public static int getUnderlyingValue(EnumSet<DockArea> value) {
        int b = 0;
        for (DockArea e : value) {
            b |= getUnderlyingValue(e);
        }
        return b;
    }
}

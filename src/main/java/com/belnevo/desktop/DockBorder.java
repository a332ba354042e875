package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Bit flags. EXTERNAL | INTERNAL is 3, which has no constant of its own.
 */
public enum DockBorder {
    NONE(0),
    EXTERNAL(1 << 0),
    INTERNAL(1 << 1);

    private final int b;

    DockBorder(int value) {
        this.b = value;
    }

    public static int getUnderlyingValue(DockBorder value) {
        return value.b;
    }

    /**
     * 3 matches no constant and throws IllegalArgumentException.
     */
    public static DockBorder getEnumValue(int b) {
        for (DockBorder value : DockBorder.values())
            if (getUnderlyingValue(value) == b) return value;
        throw new IllegalArgumentException();
    }

    /**
     * NONE (mask 0) always matches, so it is in every result. 3 yields {NONE, EXTERNAL, INTERNAL},
     * and unknown bits are dropped.
     */
    public static EnumSet<DockBorder> getEnumSetValue(int b) {
        DockBorder[] values = DockBorder.values();
        Arrays.sort(values);
        EnumSet<DockBorder> set = EnumSet.noneOf(DockBorder.class);
        int residual = b;
        for (DockBorder value : values) {
            int m = getUnderlyingValue(value);
            if ((residual & m) == m) {
                residual -= m;
                set.add(value);
            }
        }
        return set;
    }

    public static int getUnderlyingValue(EnumSet<DockBorder> value) {
        int b = 0;
        for (DockBorder e : value) {
            b |= getUnderlyingValue(e);
        }
        return b;
    }
}

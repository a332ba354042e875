package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Converts hit-test result kinds to and from sequential int codes 0 to 15, by exact lookup for one
 * value and by mask matching for sets.
 */
public enum HitType {
    NONE(0),
    BACKGROUND(1),
    INSIDE_AREA(2),
    BETWEEN(3),
    POINT(4),
    AXIS(5),
    TITLE(6),
    CUSTOM_GRID_LINE(7),
    DRAG(8),
    CROSSHAIR(9),
    ZOOM(10),
    SCROLL(11),
    LEGEND_BOX(12),
    DATA_GRID(13),
    OTHER(14),
    AXIS_SECTION(15);

    private final int code;

    HitType(int value) {
        this.code = value;
    }

    public static int getUnderlyingValue(HitType value) {
        return value.code;
    }

    /**
     * Linear search over all sixteen members; a code outside 0 to 15 throws
     * IllegalArgumentException.
     */
    public static HitType getEnumValue(int code) {
        for (HitType value : HitType.values())
            if (getUnderlyingValue(value) == code) return value;
        throw new IllegalArgumentException();
    }

    /**
     * Because codes are sequential, one code can match several members: 5 keeps NONE, takes
     * BACKGROUND (residual 4), skips INSIDE_AREA and BETWEEN, then takes POINT.
     */
    public static EnumSet<HitType> getEnumSetValue(int code) {
        HitType[] values = HitType.values();
        Arrays.sort(values);
        EnumSet<HitType> set = EnumSet.noneOf(HitType.class);
        int residual = code;
        for (HitType value : values) {
            int mask = getUnderlyingValue(value);
            if ((residual & mask) == mask) {
                residual -= mask;
                set.add(value);
            }
        }
        return set;
    }

    /**
     * An empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<HitType> value) {
        int code = 0;
        for (HitType e : value) {
            code |= getUnderlyingValue(e);
        }
        return code;
    }
}

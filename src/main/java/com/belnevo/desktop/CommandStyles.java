/*
 * Maps command style flags to int codes and back: one value by exact match, a set by bit masks.
 * Most members are a single bit, so a set becomes an OR of codes, and a code is split by testing
 * each member's mask in declaration order.
 */
package com.belnevo.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandStyles {
    NONE(0),
    TWO_STATE(1 << 0),
    GROUP(1 << 1),
    HEAD((1 << 2)),
    /**
     * Six is GROUP (2) OR HEAD (4), a combined value rather than a separate bit.
     */
    GROUP_HEAD(6),
    SELECTOR(1 << 3),
    PREFER_IMAGE(1 << 4),
    OWNER_DRAW(1 << 5),
    CHILD_IMAGE(1 << 6),
    VIRTUAL_LIST(1 << 7),
    SMART_LIST(1 << 8),
    SHOW_TEXT_ONLY(1 << 9),
    SELECTOR_CHILD(1 << 10),
    TRANSPOSED(1 << 11),
    DROP_DOWN_FORM(1 << 12);

    private final int code;

    CommandStyles(int value) {
        this.code = value;
    }

    public static int getUnderlyingValue(CommandStyles value) {
        return value.code;
    }

    public static CommandStyles getEnumValue(int code) {
        for (CommandStyles value : CommandStyles.values())
            if (getUnderlyingValue(value) == code) return value;
        throw new IllegalArgumentException();
    }

    /**
     * Code 6 yields NONE, GROUP and HEAD. NONE's zero mask always matches, and GROUP and HEAD then
     * clear the residual, so GROUP_HEAD no longer matches; bits that match no member are dropped.
     */
    public static EnumSet<CommandStyles> getEnumSetValue(int code) {
        CommandStyles[] values = CommandStyles.values();
        Arrays.sort(values);
        EnumSet<CommandStyles> set = EnumSet.noneOf(CommandStyles.class);
        int residual = code;
        for (CommandStyles value : values) {
            int mask = getUnderlyingValue(value);
            if ((residual & mask) == mask) {
                residual -= mask;
                set.add(value);
            }
        }
        return set;
    }

    public static int getUnderlyingValue(EnumSet<CommandStyles> value) {
        int code = 0;
        for (CommandStyles e : value) {
            code |= getUnderlyingValue(e);
        }
        return code;
    }
}

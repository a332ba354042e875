/*
 * Declares an owned, sizable element with index, visibility, width, height, left, top, border, a
 * WidgetHandle and a WidgetStyle. It also offers slot lookup, per-index selection checks and
 * addSlot. Slot pairs an int position with a CellStyle for that call.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Widget extends WidgetBase {
    com.belnevo.sfxnet.System.Object getOwner();

    int getIndex();

    void setIndex(int index);

    boolean isVisible();

    void setVisible(boolean visible);

    int getWidth();

    void setWidth(int width);

    int getHeight();

    void setHeight(int height);

    int getLeft();

    void setLeft(int left);

    /**
     * Top has only a getter here, unlike left.
     */
    int getTop();

    int getBorder();

    void setBorder(int border);

    WidgetHandle getHandle();

    int findSlot(int position, com.belnevo.sfxnet.System.Object value);

    void setStyle(WidgetStyle style);

    boolean isSelected(int index);

    boolean addSlot(Slot slot);

    void setHandle(WidgetHandle handle);

    class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WinForms_Base();
        }
    }

    class Slot {
        /**
         * Both fields are public and mutable, so holders can change a Slot after it is added.
         */
        public int position = 0;
        public CellStyle bounds = new CellStyle();

        /**
         * The constructor always replaces the default CellStyle, so that default instance is
         * never kept.
         */
        public Slot(int position, CellStyle bounds) {
            this.position = position;
            this.bounds = bounds;
        }
    }
}

/*
 * Holds a fill style, two pens, fill and outline brushes, a solid brush, a font and three integer
 * settings. draw fills a rectangle with the fill style or the fill brush, and dispose releases the
 * pens and fill brushes. copyFrom and copy are shallow, so pens and brushes are shared between
 * instances, and disposing one instance disposes them for the others too. isEqualTo and
 * computeHashCode both use all ten fields.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Copyable;

public final class RenderStyle extends Copyable implements Disposable {

	/**
	 * When this is set, draw delegates to it and fillBrush is not used.
	 */
	public FillStyle baseStyle;

	public Brush fillBrush;

	public Pen startCap;

	public Pen endCap;

	public Brush outline;

	public SolidBrush solidBrush;

	public Font styleFont;

	public int weight;

	public int decoration;

	public int spacing;

	public RenderStyle() {
		this.baseStyle = null;
		this.fillBrush = null;
		this.startCap = null;
		this.endCap = null;
		this.outline = null;
		this.solidBrush = null;
		this.styleFont = null;
		this.weight = 0;
		this.decoration = 0;
		this.spacing = 0;
		this.initialize();
	}

	/**
	 * baseStyle takes precedence. Without it, the rectangle is filled with fillBrush through the
	 * given context; on a BoundsCanvas that records only the rectangle's extent.
	 */
	public void draw(GraphicsContext graphics, IntRect bounds) {
		if (this.baseStyle != null) {
			this.baseStyle.fill(graphics, bounds.copy());
		} else {
			graphics.fillShape(this.fillBrush, bounds.copy());
		}
	}

	/**
	 * Disposes and clears the two pens and the two fill brushes; outline and styleFont are left as
	 * they are. Because each field is cleared, a second call does nothing.
	 */
	public void dispose() {
		if (this.startCap != null) {
			this.startCap.dispose();
			this.startCap = null;
		}

		if (this.endCap != null) {
			this.endCap.dispose();
			this.endCap = null;
		}

		if (this.fillBrush != null) {
			this.fillBrush.dispose();
			this.fillBrush = null;
		}

		if (this.solidBrush != null) {
			this.solidBrush.dispose();
			this.solidBrush = null;
		}

	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {

		super.copyFrom((RenderStyle) source);

		this.baseStyle = ((RenderStyle) source).baseStyle;

		this.fillBrush = ((RenderStyle) source).fillBrush;

		this.startCap = ((RenderStyle) source).startCap;

		this.endCap = ((RenderStyle) source).endCap;

		this.outline = ((RenderStyle) source).outline;

		this.solidBrush = ((RenderStyle) source).solidBrush;

		this.styleFont = ((RenderStyle) source).styleFont;

		this.weight = ((RenderStyle) source).weight;

		this.decoration = ((RenderStyle) source).decoration;

		this.spacing = ((RenderStyle) source).spacing;

		return this;
	}

	/**
	 * Copies target's fields into this instance and returns this instance; target itself is not
	 * changed.
	 */
	public RenderStyle copyInto(RenderStyle target) {
		return (RenderStyle) this.copyFrom(target);
	}

	public RenderStyle copy() {
		// memberwiseCopy gives a shallow copy, so the pens and brushes are shared with the
		// original.
		return (RenderStyle) this.memberwiseCopy();
	}

	/**
	 * Every slot gets its own new instance, so no slot is null. A length of 0 returns an empty
	 * array, and a negative length throws NegativeArraySizeException.
	 */
	public static RenderStyle[] createArray(int length) {
		RenderStyle[] array = new RenderStyle[length];

		for (int i = 0; i < length; ++i) {
			array[i] = new RenderStyle();
		}

		return array;
	}

	protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
		// Compares the fields in declaration order and stops at the first difference; reference
		// fields are compared by value, and two null references are equal.
		if (obj == null) {
			return false;
		} else if (!(obj instanceof RenderStyle)) {
			return false;
		} else if (!java.util.Objects.equals(this.baseStyle, ((RenderStyle) obj).baseStyle)) {
			return false;
		} else if (!java.util.Objects.equals(this.fillBrush, ((RenderStyle) obj).fillBrush)) {
			return false;
		} else if (!java.util.Objects.equals(this.startCap, ((RenderStyle) obj).startCap)) {
			return false;
		} else if (!java.util.Objects.equals(this.endCap, ((RenderStyle) obj).endCap)) {
			return false;
		} else if (!java.util.Objects.equals(this.outline, ((RenderStyle) obj).outline)) {
			return false;
		} else if (!java.util.Objects.equals(this.solidBrush, ((RenderStyle) obj).solidBrush)) {
			return false;
		} else if (!java.util.Objects.equals(this.styleFont, ((RenderStyle) obj).styleFont)) {
			return false;
		} else if (this.weight != ((RenderStyle) obj).weight) {
			return false;
		} else if (this.decoration != ((RenderStyle) obj).decoration) {
			return false;
		} else {
			return this.spacing != ((RenderStyle) obj).spacing ? false : true;
		}
	}

	/**
	 * Sums the hashes of the same ten fields that isEqualTo compares, so equal styles hash alike.
	 * The sum wraps on int overflow, and decoration is hashed through CommandStyles.Underlying.
	 */
	protected int computeHashCode() {
		return 0 + java.util.Objects.hashCode(this.baseStyle)
				+ java.util.Objects.hashCode(this.fillBrush) + java.util.Objects.hashCode(this.startCap) + java.util.Objects.hashCode(this.endCap)
				+ java.util.Objects.hashCode(this.outline) + java.util.Objects.hashCode(this.solidBrush) + java.util.Objects.hashCode(this.styleFont)
				+ Int32.box(this.weight).objectHashCode()
				+ CommandStyles.Underlying.fromValue(this.decoration).objectHashCode()
				+ Int32.box(this.spacing).objectHashCode();
	}

	public void initialize() {
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WinForms_Base();
	}

	/**
	 * Exposes the shallow copy through the Copyable type.
	 */
	public Copyable copyAsCopyable() {
		return this.copy();
	}
}

/*
 * Carries a context, font, index and length for a run of text, together with x and y offsets that
 * start at 0. The context, index and length are fixed by the constructor, because their setters
 * are private. The font and both offsets can be changed through public setters by anyone holding
 * the instance.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RenderContext;

public final class TextRunEventArgs extends EventArgs {

	private RenderContext graphics;
	private int index;

	private int offsetX;

	private int offsetY;

	private Font font;

	private int length;

	/**
	 * Fields are first set to defaults and then assigned through the private setters; offsetX and
	 * offsetY stay at 0.
	 */
	public TextRunEventArgs(RenderContext graphics, Font font, int index, int length) {
		this.graphics = null;
		this.index = 0;
		this.offsetX = 0;
		this.offsetY = 0;
		this.font = null;
		this.length = 0;

		this.setGraphics(graphics);

		this.setIndex(index);

		this.setFont(font);

		this.setLength(length);
	}

	public RenderContext getGraphics() {
		return this.graphics;
	}

	private void setGraphics(RenderContext value) {
		this.graphics = value;
	}

	public int getIndex() {
		return this.index;
	}

	private void setIndex(int value) {
		this.index = value;
	}

	public int getOffsetX() {
		return this.offsetX;
	}

	public void setOffsetX(int value) {
		this.offsetX = value;
	}

	public int getOffsetY() {
		return this.offsetY;
	}

	public void setOffsetY(int value) {
		this.offsetY = value;
	}

	public Font getFont() {
		return this.font;
	}

	public void setFont(Font value) {
		this.font = value;
	}

	public int getLength() {
		return this.length;
	}

	private void setLength(int value) {
		this.length = value;
	}

	/**
	 * Copies all six fields; the context and font are shared with the source, not duplicated.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {

		super.copyFrom((TextRunEventArgs) source);

		this.graphics = ((TextRunEventArgs) source).graphics;

		this.index = ((TextRunEventArgs) source).index;

		this.offsetX = ((TextRunEventArgs) source).offsetX;

		this.offsetY = ((TextRunEventArgs) source).offsetY;

		this.font = ((TextRunEventArgs) source).font;

		this.length = ((TextRunEventArgs) source).length;

		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WinForms_Base();
	}

}

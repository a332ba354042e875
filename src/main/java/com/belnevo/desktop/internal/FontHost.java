package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.io;
import com.belnevo.sfxnet.internal.ta;

/**
 * Contract for a host that supplies the font and text source used to draw item values.
 */
public abstract interface FontHost
{
	public abstract Font getFont();
	public abstract boolean isReady();
	public abstract ta getTextSource();
	public abstract void renderItem(final com.belnevo.sfxnet.System.Object value, final io gr, final ItemHost itemHost, final MenuItem menuItem, final RenderNode node, final int index, final RenderNode renderer, final NamedItemList renderers);
	public abstract void renderValue(final com.belnevo.sfxnet.System.Object value, final io gr, final com.belnevo.sfxnet.System.Object context);

	class AsObject
	{
		/**
		 * Returns a new BelneVo_WinForms_Base on every call, just as
		 * MarkupSerializer.GetAssembly does.
		 */
		public static Assembly GetAssembly() { return new BelneVo_WinForms_Base(); }
	}
}

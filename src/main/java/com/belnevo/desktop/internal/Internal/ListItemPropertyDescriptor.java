/*
 * Presents one list entry, with its position, as a property descriptor whose value is the entry
 * object itself. The constructor passes each of the entry's own descriptors an rt that names
 * OnItemPropertyChanged. That method calls a(item, EventArgs.ji) and sets itemChanged, which r
 * reports. p and the type accessors read whatever item currently holds, and b replaces it.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ae;
import com.belnevo.sfxnet.internal.bd;
import com.belnevo.sfxnet.internal.pb;
import com.belnevo.sfxnet.internal.rt;
import com.belnevo.sfxnet.internal.va;
import com.belnevo.sfxnet.internal.xb;

public class ListItemPropertyDescriptor extends com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor
{
	private boolean itemChanged = false;

	private com.belnevo.sfxnet.System.Object item = null;

	private int m_index = 0;

	/**
	 * item must not be null, since item.n() is read before anything else.
	 */
	public ListItemPropertyDescriptor(com.belnevo.sfxnet.System.Object item, int index)
	{
		super(item.n(), null);
		m_index = index;
		this.item = item;
		// Listen for changes on every property of the item.
		ae pdc = pb.O(this.item);
		bd en = pdc.C();
		// The string given to rt matches the name of OnItemPropertyChanged below, so the two must
		// keep the same name.
		while (en.aR())
			((PropertyDescriptor)en.aQ()).a(this.item, new rt(this, "OnItemPropertyChanged"));
	}

	/**
	 * The label uses only m_index with the "[{0}]" pattern, and nothing from item.
	 */
	public String getDisplayName()
	{
		return com.belnevo.sfxnet.System.String.b(CultureInfo.bt(), "[{0}]", new com.belnevo.sfxnet.System.Object[] { Int32.bR(m_index) });
	}

	/**
	 * aZ and aX both return item.ch(), so they follow item when b replaces it.
	 */
	public Type aZ()
	{
		return item.ch();
	}

	public Type aX()
	{
		return item.ch();
	}

	public boolean bJ()
	{
		return false;
	}

	public va aY()
	{
		return pb.n(aZ());
	}

	// Returns the item itself.
	@Override
	public com.belnevo.sfxnet.System.Object p(com.belnevo.sfxnet.System.Object obj)
	{
        // The obj argument is ignored.
        return item;
	}

	/**
	 * Both arguments are ignored. Only this method sets itemChanged to true, and nothing shown
	 * sets it back except copying in a(from).
	 */
	public void OnItemPropertyChanged(com.belnevo.sfxnet.System.Object obj, com.belnevo.sfxnet.System.EventArgs e)
	{
		a(item, com.belnevo.sfxnet.System.EventArgs.ji);
		itemChanged = true;
	}

	// Whether a property of the item has changed.
	public boolean r(com.belnevo.sfxnet.System.Object source)
	{
		return itemChanged;
	}

	// Replaces the item.
	public void b(com.belnevo.sfxnet.System.Object source, com.belnevo.sfxnet.System.Object v)
	{
		// source is ignored; the new value is what p, aZ, aX and aY use from then on.
		item = v;
	}

	public boolean o(com.belnevo.sfxnet.System.Object obj)
	{
		return false;
	}

	public void q(com.belnevo.sfxnet.System.Object obj)
	{
	}

	@Override
	protected void a(com.belnevo.sfxnet.System.Collections.IList list)
	{
		super.a(list);
		// Runs after the base entries, so the xb built with true comes last in list.
		list.h(new xb(true));
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object from)
	{
		// Copies every field from from; item is copied as a reference, so both descriptors then
		// share one entry object. A from of another class throws ClassCastException at the cast.
		super.a((ListItemPropertyDescriptor)from);
		itemChanged = ((ListItemPropertyDescriptor)from).itemChanged;
		item = ((ListItemPropertyDescriptor)from).item;
		m_index = ((ListItemPropertyDescriptor)from).m_index;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WinForms_Base();
	}
};

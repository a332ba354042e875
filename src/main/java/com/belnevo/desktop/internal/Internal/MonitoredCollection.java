/*
 * Extends the base Collection so that each of its four overridden mutators, after the base change,
 * sends changeHandler a bl with a code and an index: 1 for insert, 4 for replace, 2 for remove,
 * and 0 with index -1 for clear.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.desktop.internal.IndexedList;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.bl;
import com.belnevo.sfxnet.internal.jf;

public class MonitoredCollection<T> extends Collection<T> implements IndexedList<T>
{
	@Override
	protected void insertAt(int index, T item)
	{
		super.insertAt(index, item);
		raiseChanged(new bl(1, index));
	}

	@Override
	protected void replaceAt(int index, T item)
	{
		super.replaceAt(index, item);
		raiseChanged(new bl(4, index));
	}

	@Override
	protected void removeAt(int index)
	{
		by(index);
		// by(index) is called before the base removal, while the element is still at index.
		super.removeAt(index);
		raiseChanged(new bl(2, index));
	}

	@Override
	protected void clear()
	{
		super.clear();
		raiseChanged(new bl(0, -1));
	}

	/**
	 * Does nothing while no handler is attached.
	 */
	protected void raiseChanged(bl e)
	{
		if (changeHandler != null)
			changeHandler.c(new Object[] { this, e });
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WinForms_Base();
	}

	/**
	 * Starts null, so no notices go out until addChangeHandler is called.
	 */
	private jf changeHandler = null;

	public void addChangeHandler(jf handler)
	{
		changeHandler = jf.e(changeHandler, handler);
	}

	public void removeChangeHandler(jf handler)
	{
		changeHandler = jf.f(changeHandler, handler);
	}
};

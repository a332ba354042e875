/*
 * Converts a collection value for a type-description context. Converted to a string, it shows a
 * name and an item count; as properties, each item gets a ListItemPropertyDescriptor holding its
 * zero-based position. b offers those properties only when the collection read through the context
 * is non-empty.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Internal.ListItemPropertyDescriptor;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ae;
import com.belnevo.sfxnet.internal.bd;
import com.belnevo.sfxnet.internal.cx;
import com.belnevo.sfxnet.internal.fn;
import com.belnevo.sfxnet.internal.wf;
import com.belnevo.sfxnet.internal.wo;
import com.belnevo.sfxnet.internal.xg;

public class CollectionConverter extends wo
{
	public CollectionConverter()
	{
	}

	// Shows a collection as "<name> (<count> Items)" when converting to a string.
	@Override
	public Object a(xg context, CultureInfo culture, Object value, Type destinationType)
	{
		// Any target type other than String is left to the base converter.
		if (destinationType != Type.d(String.class))
		{
			return super.a(context, culture, value, destinationType);
		}
		// A null value yields the literal text [NULL] instead of failing on the cast below.
		if (value == null)
		{
			return String.cx("[NULL]");
		}
		int count = ((fn)value).getCount();
		// Example: the name comes from value.n(); a count of 0 gives (Empty), 1 gives (1 Item) and
		// 12 gives (12 Items), with the number formatted under CultureInfo.bt().
		return String.cx(String.d("{0} ({1})", new Object []{ ((Object)String.cx(value.n())), String.cx((count == 0) ? ("Empty") : ((count == 1) ? ("1 Item") : (String.g(Int32.bR(count).g(CultureInfo.bt()), " Items")))) }));
	}

	// Exposes every item of the collection as its own property.
	public PropertyDescriptorCollection a(xg context, Object value, wf[] attributes)
	{
		List list = new List();
		// num is the zero-based position handed to each descriptor, so the descriptors follow
		// enumeration order.
		int num = 0;
		try
		{
			ae items = (fn)value;
			bd enumerator = items.C();
			for (; enumerator.aR(); num++)
			{
				Object item = enumerator.aQ();
				list.Add(new ListItemPropertyDescriptor(item, num));
			}
		}
		catch (Throwable te)
		{
			throw te;
		}
		return new PropertyDescriptorCollection((PropertyDescriptor[]) list.jz());
	}

	// Properties are offered only when the edited collection has items.
	public boolean b(xg context)
	{
		if ((context == null) || (context.qQ() == null) || (context.qR() == null))
		{
			return false;
		}
		try
		{
			// Reads the collection by applying qR().p to qQ(); a cx thrown here makes the method
			// return false instead of propagating.
			Object collection = context.qR().p(context.qQ());
			if (collection == null)
			{
				return false;
			}
			return ((fn)collection).getCount() != 0;
		}
		catch (cx exception)
		{
			return false;
		}
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
	}
}

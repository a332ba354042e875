/*
 * Contract for an object that exposes an integer mode, a source object and an indexed list of
 * property descriptors, and that lets ChangeHandler listeners be added and removed; AsObject only
 * returns a new assembly descriptor.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChangeHandler;

public interface DescriptorProvider {
	int getMode();

	void setMode(int mode);

	com.belnevo.sfxnet.System.Object getSource();

	IndexedList<PropertyDescriptor> getDescriptors();

	void addListener(ChangeHandler handler);

	void removeListener(ChangeHandler handler);

	public class AsObject {
		public static Assembly GetAssembly() {
			return new BelneVo_WinForms_Base();
		}
	}
}

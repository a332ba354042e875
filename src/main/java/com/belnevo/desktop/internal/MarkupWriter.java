/*
 * Contract for producing strings: writeItem combines a string with a NamedItemList, escape handles
 * a plain string, and formatValue handles an object, alongside a settable pretty flag.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface MarkupWriter {

	boolean isPretty();

	void setPretty(boolean pretty);

	String writeItem(String str, NamedItemList itemList);

	String escape(String str);

	String formatValue(com.belnevo.sfxnet.System.Object obj);

	public class AsObject {
		public static Assembly GetAssembly() {
			return new BelneVo_WinForms_Base();
		}
	}
}

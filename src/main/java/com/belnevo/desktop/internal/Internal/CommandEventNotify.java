/*
 * Three notification codes, 0 to 2, with a nested Underlying class that wraps the int and converts
 * it to a constant, a raw int or an EnumSet. elementOf maps a code to exactly one constant.
 * combine and toSet work bitwise, so sets built from these codes need not map back to the same
 * constants.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandEventNotify {
	Click (0),
	GetSelectorLayout (1),
	GetItemsCount (2);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's code through assign into this new instance.
		 */
		public Underlying(CommandEventNotify arg) {
			assign(arg.mUnderlyingValue);
		}

		@Override
		public Object copyFrom(Object src) {
			super.copyFrom(src);
			Underlying casted = (Underlying) src;
			mValue = casted.mValue;
			return this;
		}

		public Underlying assign(Underlying src) {
			return (Underlying)copyFrom(src);
		}

		public Underlying copy() {
			return (Underlying)memberwiseCopy();
		}

		public static Underlying fromInt(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((Underlying) e);
		}

		public static int toInt(Object o) {
			return toInt((Underlying) o);
		}

		public boolean isFlags() {
			return false;
		}

		public static Underlying underlyingOf(CommandEventNotify arg) {
			return arg.mUnderlyingValue;
		}

		/**
		 * Example: {GetSelectorLayout, GetItemsCount} gives 1|2 = 3, a code that no constant has.
		 */
		public static Underlying combine(EnumSet<CommandEventNotify> set) {
			int value = 0;
			for (CommandEventNotify element : set) {
				value |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Codes 0, 1 and 2 map to Click, GetSelectorLayout and GetItemsCount; anything else, such
		 * as 3, throws IllegalArgumentException.
		 */
		public static CommandEventNotify elementOf(Underlying arg) {
			for(CommandEventNotify item : CommandEventNotify.values()) {
				if (item.mUnderlyingValue.mValue == arg.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandEventNotify> toSet(Underlying arg) {
			CommandEventNotify[] items = CommandEventNotify.values();
			Arrays.sort(items);
			int remain = arg.mValue;
			EnumSet<CommandEventNotify> result = EnumSet.noneOf(CommandEventNotify.class);
			for(CommandEventNotify item : items) {
				// Tracing 2: Click's 0 always passes, GetSelectorLayout fails because 1&2 is 0,
				// and GetItemsCount takes 2, so the result is {Click, GetItemsCount}.
				if ((item.mUnderlyingValue.mValue & remain) == item.mUnderlyingValue.mValue) {
					remain -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
		}

		public Enum<?> toEnum() {
			return elementOf(this);
		}

		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		protected boolean isEqualTo(Object obj) {
			if (obj == null) {
				return false;
			}
			// The exact class Underlying is required; the wrapped int alone then decides equality.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == 	((Underlying)obj).mValue;
		}

		/**
		 * The hash adds mValue to a fixed class hash, so equal codes hash equally.
		 */
		protected int computeHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public static final int Click = 0;
		public static final int GetSelectorLayout = 1;
		public static final int GetItemsCount = 2;

		public static Assembly GetAssembly() {
			com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
			return assembly;
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.Copyable copyAsCopyable() {
			return copy();
		}
	}

	public final Underlying mUnderlyingValue;

	/**
	 * Every constant gets its own Underlying holding the declared code.
	 */
	private CommandEventNotify(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}

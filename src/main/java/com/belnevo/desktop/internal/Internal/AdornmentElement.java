/*
 * Two-constant non-flag enum whose nested Underlying class holds the int value and converts
 * between constants, raw ints and EnumSets. combine ORs member values, elementOf finds the
 * constant with an exact value, and toSet goes back to a set by bit tests. Equality and hashing
 * depend only on the wrapped int.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AdornmentElement {
	MainTitle (0),
	BackColor (1);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's value through assign, so the new object has the same mValue but is
		 * a separate instance.
		 */
		public Underlying(AdornmentElement arg) {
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

		public static Underlying underlyingOf(AdornmentElement arg) {
			return arg.mUnderlyingValue;
		}

		/**
		 * Example: {MainTitle, BackColor} gives 0|1 = 1; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<AdornmentElement> set) {
			int value = 0;
			for (AdornmentElement element : set) {
				value |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Only 0 and 1 match; any other value throws IllegalArgumentException.
		 */
		public static AdornmentElement elementOf(Underlying arg) {
			for(AdornmentElement item : AdornmentElement.values()) {
				if (item.mUnderlyingValue.mValue == arg.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<AdornmentElement> toSet(Underlying arg) {
			AdornmentElement[] items = AdornmentElement.values();
			// Sorting uses the enum's natural order, which is declaration order.
			Arrays.sort(items);
			int remain = arg.mValue;
			EnumSet<AdornmentElement> result = EnumSet.noneOf(AdornmentElement.class);
			for(AdornmentElement item : items) {
				// MainTitle's value 0 passes this test for every input, so it is always added;
				// toSet(1) yields {MainTitle, BackColor}.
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
			// An exact class match is required, so a subclass of Underlying never compares equal.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == 	((Underlying)obj).mValue;
		}

		protected int computeHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public static final int MainTitle = 0;
		public static final int BackColor = 1;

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
	 * Each constant owns its own Underlying built from the declared int.
	 */
	private AdornmentElement(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}

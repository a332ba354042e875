/*
 * Four-value non-flag enum, 0 through 3, with a nested Underlying class that wraps the int and
 * maps it to a constant, a raw int or an EnumSet. The values are sequential rather than single
 * bits, so combine and toSet do not round-trip. ORing constants can land on another constant's
 * value, and splitting a value by bit tests need not return the constant that has that value.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AdornmentItem {
	Border (0),
	InternalBorder (1),
	InternalRectBorder (2),
	Background (3);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Takes the constant's value via assign into this new object.
		 */
		public Underlying(AdornmentItem arg) {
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

		public static Underlying underlyingOf(AdornmentItem arg) {
			return arg.mUnderlyingValue;
		}

		/**
		 * Example: {InternalBorder, InternalRectBorder} gives 1|2 = 3, the same value as
		 * Background.
		 */
		public static Underlying combine(EnumSet<AdornmentItem> set) {
			int value = 0;
			for (AdornmentItem element : set) {
				value |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Returns the constant whose value equals mValue exactly; values outside 0 to 3 throw
		 * IllegalArgumentException.
		 */
		public static AdornmentItem elementOf(Underlying arg) {
			for(AdornmentItem item : AdornmentItem.values()) {
				if (item.mUnderlyingValue.mValue == arg.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<AdornmentItem> toSet(Underlying arg) {
			AdornmentItem[] items = AdornmentItem.values();
			Arrays.sort(items);
			int remain = arg.mValue;
			EnumSet<AdornmentItem> result = EnumSet.noneOf(AdornmentItem.class);
			for(AdornmentItem item : items) {
				// Tracing 3: Border's 0 always passes, InternalBorder takes 1 and leaves 2,
				// InternalRectBorder takes 2 and leaves 0, and Background fails because 3&0 is 0,
				// so Background is not in the result.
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
			// Requires the exact class Underlying, so values from other enum wrappers with the
			// same int are unequal.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == 	((Underlying)obj).mValue;
		}

		protected int computeHashCode() {
			// Equal mValue gives equal hash, consistent with isEqualTo.
			return Underlying.class.hashCode() + mValue;
		}

		public static final int Border = 0;
		public static final int InternalBorder = 1;
		public static final int InternalRectBorder = 2;
		public static final int Background = 3;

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

	/**
	 * Public wrapped value of each constant, created once in the constructor.
	 */
	public final Underlying mUnderlyingValue;

	private AdornmentItem(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}

/*
 * Pairs five track directions with Underlying objects carrying 0 through 4, and converts between
 * constants, ints and EnumSets. Each constant owns one Underlying built in the enum constructor.
 * toUnderlying returns that instance, fromUnderlying finds a constant by exact int, and combine
 * and toSet read the ints as bits. Both holds 3, the bits of Horizontal and Vertical, although
 * isFlags reports false.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

public enum UITrackDirection
{
	None(0),
	Horizontal(1),
	Vertical(2),
	/**
	 * 3 is Horizontal (1) OR Vertical (2), which is how combine can yield Both.
	 */
	Both(3),
	Splitter(4);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Horizontal = 1;
		public static final int Vertical = 2;
		public static final int Both = 3;
		public static final int Splitter = 4;
		/**
		 * Public and mutable; assign and copyFrom overwrite it.
		 */
		public int mValue;

		public static Assembly GetAssembly()
		{
			return new BelneVo_WinForms_Base();
		}

		public Copyable copyAsCopyable()
		{
			return duplicate();
		}
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return duplicate();
		}

		public Underlying(com.belnevo.desktop.internal.Internal.UITrackDirection value)
		{
			// Copies the constant's int into this new object, which starts at 0.
			assign(value.mUnderlyingValue);
		}
		public Underlying() {
			this(0);
		}
		public Underlying(int value) {
			mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object target)
		{
			super.copyFrom(target);
			mValue = ((Underlying)target).mValue;
			return this;
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			return value.mValue;
		}
		public static int enumToInt(com.belnevo.sfxnet.System.Enum value) {
			// Casts first, so any other Enum subtype throws ClassCastException.
			return toInt((Underlying)value);
		}
		public static int objectToInt(com.belnevo.sfxnet.System.Object value) {
			return toInt((Underlying)value);
		}

		public Underlying duplicate()
		{
			return (Underlying)memberwiseCopy();
		}

		public Underlying assign(Underlying target)
		{
			return (Underlying)copyFrom(target);
		}

		public boolean isFlags()
		{
		    return false;
		}

		public static Underlying toUnderlying(com.belnevo.desktop.internal.Internal.UITrackDirection value)
		{
		    // Returns the constant's shared instance, so assigning into it changes that constant's
		    // value for every later caller.
		    return value.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<com.belnevo.desktop.internal.Internal.UITrackDirection> values)
		{
			int combined = 0;
			// Horizontal and Vertical OR to 3, which fromUnderlying maps to Both; adding Splitter
			// gives 7, which no constant holds.
			for (com.belnevo.desktop.internal.Internal.UITrackDirection value : values)
				combined |= value.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		public static com.belnevo.desktop.internal.Internal.UITrackDirection fromUnderlying(Underlying value)
		{
			for (com.belnevo.desktop.internal.Internal.UITrackDirection item : com.belnevo.desktop.internal.Internal.UITrackDirection.values())
			{
				// Exact match only, so 5 or 7 throws IllegalArgumentException.
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}

		    throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits it contains, in declaration order.
		public static java.util.EnumSet<com.belnevo.desktop.internal.Internal.UITrackDirection> toSet(Underlying value)
		{
			com.belnevo.desktop.internal.Internal.UITrackDirection[] values = com.belnevo.desktop.internal.Internal.UITrackDirection.values();
			java.util.Arrays.sort(values);
			java.util.EnumSet<com.belnevo.desktop.internal.Internal.UITrackDirection> set = java.util.EnumSet.noneOf(com.belnevo.desktop.internal.Internal.UITrackDirection.class);
			int remaining = value.mValue;
			for (com.belnevo.desktop.internal.Internal.UITrackDirection item : values)
			{
				int itemBits = item.mUnderlyingValue.mValue;
				// Trace for 3: None passes with no bits, Horizontal leaves 2, Vertical leaves 0,
				// then Both and Splitter fail, so the set is None, Horizontal, Vertical and lacks
				// Both.
				if ((remaining & itemBits) == itemBits)
				{
					// Subtracting here equals clearing these bits, because the check above proved
					// every one of them is still set.
					remaining -= itemBits;
					set.add(item);
				}
			}
			return set;
		}

		public Enum<?> toEnum()
		{
		    // Needs an exact match, so 7 throws here though toEnumSet returns a set for it.
		    return fromUnderlying(this);
		}

		public java.util.EnumSet<?> toEnumSet()
		{
		    return toSet(this);
		}

		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object value)
		{
		    if (value == null)
		        return false;
			// Only an object of exactly this class can be equal.
			if (!value.getClass().equals(Underlying.class))
		        return false;
			return mValue == ((Underlying)value).mValue;
		}

		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}
	}

	UITrackDirection(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;
}

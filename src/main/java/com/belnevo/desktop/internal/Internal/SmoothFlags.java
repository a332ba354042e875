/*
 * Maps a set of bit-flag constants to int values and back, pairing each Java enum constant with a
 * mutable Underlying object that carries its int in mValue. Each constant builds its own
 * Underlying in the enum constructor. toUnderlying goes from a constant to its Underlying, combine
 * ORs an EnumSet into one int, fromUnderlying finds the single constant holding an int, and toSet
 * splits an int into a set. Default holds 11, the bits of Fill, Border and TextSystem together.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

public enum SmoothFlags
{
	None(0),
	Fill(1),
	Border(2),
	Text(4),
	TextSystem(8),
	/**
	 * 11 is 1 + 2 + 8, so Default is the union of Fill, Border and TextSystem rather than a bit of
	 * its own.
	 */
	Default(11);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Fill = 1;
		public static final int Border = 2;
		public static final int Text = 4;
		public static final int TextSystem = 8;
		public static final int Default = 11;
		/**
		 * Holds the raw int; it is public and not final, so assign or copyFrom can change it after
		 * construction.
		 */
		public int mValue;

		public static Assembly GetAssembly()
		{
			// Builds a new assembly object on every call rather than returning a shared one.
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

		public Underlying(com.belnevo.desktop.internal.Internal.SmoothFlags value)
		{
			// mValue is 0 until assign copies the constant's int into this new object.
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
			// Runs after the base copy; a target that is not an Underlying fails the cast with
			// ClassCastException.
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
		    // Marks the value as a bit set whose constants may be combined.
		    return true;
		}

		public static Underlying toUnderlying(com.belnevo.desktop.internal.Internal.SmoothFlags value)
		{
		    // Returns the constant's own shared instance, so assigning into it changes what that
		    // constant reports afterwards.
		    return value.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<com.belnevo.desktop.internal.Internal.SmoothFlags> values)
		{
			// An empty set gives 0, which fromUnderlying maps to None.
			int combined = 0;
			for (com.belnevo.desktop.internal.Internal.SmoothFlags value : values)
				combined |= value.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		public static com.belnevo.desktop.internal.Internal.SmoothFlags fromUnderlying(Underlying value)
		{
			// Matches by exact int only; combining Fill and Border gives 3, which no constant
			// holds, so the lookup throws IllegalArgumentException.
			for (com.belnevo.desktop.internal.Internal.SmoothFlags item : com.belnevo.desktop.internal.Internal.SmoothFlags.values())
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}

		    throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits it contains, in declaration order.
		public static java.util.EnumSet<com.belnevo.desktop.internal.Internal.SmoothFlags> toSet(Underlying value)
		{
			com.belnevo.desktop.internal.Internal.SmoothFlags[] values = com.belnevo.desktop.internal.Internal.SmoothFlags.values();
			// values() already returns declaration order, which is also the enum's natural
			// ordering, so the sort leaves the order as it is.
			java.util.Arrays.sort(values);
			java.util.EnumSet<com.belnevo.desktop.internal.Internal.SmoothFlags> set = java.util.EnumSet.noneOf(com.belnevo.desktop.internal.Internal.SmoothFlags.class);
			int remaining = value.mValue;
			for (com.belnevo.desktop.internal.Internal.SmoothFlags item : values)
			{
				int itemBits = item.mUnderlyingValue.mValue;
				// A constant is taken only when all its bits are still unclaimed, and None, having
				// no bits, always passes. Trace for 11: None added, Fill leaves 10, Border leaves
				// 8, Text fails, TextSystem leaves 0, Default fails against 0, giving None, Fill,
				// Border, TextSystem.
				if ((remaining & itemBits) == itemBits)
				{
					remaining -= itemBits;
					set.add(item);
				}
			}
			return set;
		}

		public Enum<?> toEnum()
		{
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
			// Requires exactly this class, so a subclass never compares equal even with the same
			// int.
			if (!value.getClass().equals(Underlying.class))
		        return false;
			return mValue == ((Underlying)value).mValue;
		}

		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}
	}

	SmoothFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;
}

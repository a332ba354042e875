/*
 * Pairs the constants Title and ID with Underlying objects carrying the ints 0 and 1, and converts
 * between the constants, their ints and EnumSets. The enum constructor gives each constant its own
 * Underlying. toUnderlying hands out that instance, fromUnderlying searches back from an int, and
 * combine and toSet treat the ints as bits. isFlags reports false, so the two are separate choices
 * rather than combinable flags.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

public enum UIString
{
	Title(0),
	ID(1);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Title = 0;
		public static final int ID = 1;
		/**
		 * Public and mutable, so assign and copyFrom can overwrite it.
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

		public Underlying(com.belnevo.desktop.internal.Internal.UIString value)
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
			// A target of another class fails this cast with ClassCastException.
			mValue = ((Underlying)target).mValue;
			return this;
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			// A null argument throws NullPointerException here; enumToInt and objectToInt reach
			// this line after their own cast.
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
		    return false;
		}

		public static Underlying toUnderlying(com.belnevo.desktop.internal.Internal.UIString value)
		{
		    // Returns the constant's shared instance; changing its mValue changes what that
		    // constant reports from then on.
		    return value.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIString> values)
		{
			int combined = 0;
			// OR-ing Title (0) and ID (1) gives 1, so combining both equals ID alone, and an empty
			// set gives Title.
			for (com.belnevo.desktop.internal.Internal.UIString value : values)
				combined |= value.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		public static com.belnevo.desktop.internal.Internal.UIString fromUnderlying(Underlying value)
		{
			// Only 0 and 1 match; any other int throws IllegalArgumentException.
			for (com.belnevo.desktop.internal.Internal.UIString item : com.belnevo.desktop.internal.Internal.UIString.values())
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}

		    throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits it contains, in declaration order.
		public static java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIString> toSet(Underlying value)
		{
			com.belnevo.desktop.internal.Internal.UIString[] values = com.belnevo.desktop.internal.Internal.UIString.values();
			java.util.Arrays.sort(values);
			java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIString> set = java.util.EnumSet.noneOf(com.belnevo.desktop.internal.Internal.UIString.class);
			int remaining = value.mValue;
			for (com.belnevo.desktop.internal.Internal.UIString item : values)
			{
				int itemBits = item.mUnderlyingValue.mValue;
				// Title has no bits, so it always passes and is always in the result: value 1
				// gives Title and ID, value 0 gives Title only.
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
		    // Throws for ints other than 0 and 1, as fromUnderlying does.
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
			// Matches isEqualTo: equal values of this exact class give equal hashes.
			return Underlying.class.hashCode() + mValue;
		}
	}

	UIString(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;
}

/*
 * Pairs nine keys numbered 0 through 8 with Underlying objects carrying those ints, and converts
 * between keys, ints and EnumSets. Each key owns one Underlying built in the enum constructor.
 * toUnderlying returns that instance and fromUnderlying finds a key by exact int. The ints are
 * consecutive rather than powers of two and isFlags reports false, so combine and toSet, which
 * read the ints as bits, yield other keys, as the traces below show.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

public enum UIValue
{
	/**
	 * SeriesPointIndex holds 0, so toSet always includes it.
	 */
	SeriesPointIndex(0),
	Link(1),
	DefaultColor(2),
	TextColor(3),
	CommandCollection(4),
	Behavior(5),
	BehaviorParameters(6),
	ToolTip(7),
	Font(8);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int SeriesPointIndex = 0;
		public static final int Link = 1;
		public static final int DefaultColor = 2;
		public static final int TextColor = 3;
		public static final int CommandCollection = 4;
		public static final int Behavior = 5;
		public static final int BehaviorParameters = 6;
		public static final int ToolTip = 7;
		public static final int Font = 8;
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

		public Underlying(com.belnevo.desktop.internal.Internal.UIValue value)
		{
			// mValue is 0 until assign copies the key's int into this new object.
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
			return value.mValue;
		}
		public static int enumToInt(com.belnevo.sfxnet.System.Enum value) {
			return toInt((Underlying)value);
		}
		public static int objectToInt(com.belnevo.sfxnet.System.Object value) {
			// Throws ClassCastException for any object that is not this Underlying.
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

		public static Underlying toUnderlying(com.belnevo.desktop.internal.Internal.UIValue value)
		{
		    // Returns the key's shared instance, so changing its mValue changes that key for every
		    // later caller.
		    return value.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIValue> values)
		{
			int combined = 0;
			// Link (1) with DefaultColor (2) ORs to 3, the value of TextColor; Behavior (5) with
			// BehaviorParameters (6) gives 7, the value of ToolTip.
			for (com.belnevo.desktop.internal.Internal.UIValue value : values)
				combined |= value.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		public static com.belnevo.desktop.internal.Internal.UIValue fromUnderlying(Underlying value)
		{
			// Exact match only; any int outside 0 to 8 throws IllegalArgumentException.
			for (com.belnevo.desktop.internal.Internal.UIValue item : com.belnevo.desktop.internal.Internal.UIValue.values())
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}

		    throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits it contains, in declaration order.
		public static java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIValue> toSet(Underlying value)
		{
			com.belnevo.desktop.internal.Internal.UIValue[] values = com.belnevo.desktop.internal.Internal.UIValue.values();
			java.util.Arrays.sort(values);
			java.util.EnumSet<com.belnevo.desktop.internal.Internal.UIValue> set = java.util.EnumSet.noneOf(com.belnevo.desktop.internal.Internal.UIValue.class);
			int remaining = value.mValue;
			for (com.belnevo.desktop.internal.Internal.UIValue item : values)
			{
				int itemBits = item.mUnderlyingValue.mValue;
				// Trace for Behavior (5): SeriesPointIndex passes with no bits, Link leaves 4,
				// DefaultColor and TextColor fail, CommandCollection leaves 0, and the rest fail,
				// giving SeriesPointIndex, Link and CommandCollection.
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
		    // Unlike toEnumSet, returns the one key whose int matches exactly.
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
			// Equal ints of this class give equal hashes, in line with isEqualTo.
			return Underlying.class.hashCode() + mValue;
		}
	}

	UIValue(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;
}

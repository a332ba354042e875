/*
 * Defines highlight state bits None, On, Off and Pushed as Java constants, each wrapping an
 * Underlying int box used by the sfxnet Enum layer. A set of flags becomes one int through
 * combine, and toEnumSet splits an int back into a set. toEnum succeeds only for a value equal to
 * a single constant. Underlying also gives copying and value-based equality and hashing.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Bit flags, as isFlags() reports: On, Off and Pushed each take one bit, and None is 0.
 */
public enum HiliteFlags
{
	None(0),

	On(1),

	Off(2),

	Pushed(4),

	;

	/**
	 * One instance per constant, created in the constructor and shared through fromFlags.
	 */
	public final Underlying mUnderlyingValue;

	HiliteFlags(int iValue)
	{
		mUnderlyingValue = new Underlying(iValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;

		public static final int On = 1;

		public static final int Off = 2;

		public static final int Pushed = 4;

		/**
		 * Holds any mix of bits, including bits that no constant names.
		 */
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int iValue)
		{
			mValue = iValue;
		}

		public Underlying(HiliteFlags e)
		{
			assignFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
		{
			super.copyFrom(from);
			mValue = ((Underlying)from).mValue;
			return this;
		}

		public Underlying assignFrom(Underlying from)
		{
			return (Underlying)copyFrom(from);
		}

		public Underlying copy()
		{
			return (Underlying)memberwiseCopy();
		}

		public static Underlying fromInt(int iValue)
		{
			return new Underlying(iValue);
		}

		public static int getValue(Underlying underlying)
		{
			return underlying.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum enum_)
		{
			return getValue((Underlying)enum_);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object obj)
		{
			return getValue((Underlying)obj);
		}

		// Whether the values are bit flags.
		public boolean isFlags()
		{
			return true;
		}

        /**
         * Gives out the constant's shared instance, not a copy, so changing its mValue changes the
         * constant.
         */
        public static Underlying fromFlags(HiliteFlags flags)
        {
			return flags.mUnderlyingValue;
        }

		/**
		 * ORs the members' bits, and an empty set yields None's 0. Example: {On, Pushed} gives 1 |
		 * 4 = 5.
		 */
		public static Underlying combine(EnumSet<HiliteFlags> flags)
		{
			int iResult = 0;
			for (HiliteFlags flag : flags)
			{
				iResult |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(iResult);
		}

        /**
         * Only exact matches succeed: 5 from combine has no single constant and throws
         * IllegalArgumentException, while 0 returns None.
         */
        public static HiliteFlags toEnum(Underlying flagIn)
        {
			HiliteFlags[] flags = HiliteFlags.values();
			for (HiliteFlags flag : flags)
			{
				if (flag.mUnderlyingValue.mValue == flagIn.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
        }

        /**
         * Tests the constants in declaration order, adding each one whose bits remain in iFlags
         * and clearing those bits by subtraction. None (0) always passes, so every result contains
         * it. Example: 5 adds None, then On leaving 4, skips Off, then adds Pushed. Bits with no
         * constant, such as 8, are left out.
         */
        public static EnumSet<HiliteFlags> toEnumSet(Underlying flagsIn)
        {
			HiliteFlags[] flags = HiliteFlags.values();
			Arrays.sort(flags);
			EnumSet<HiliteFlags> setResult = EnumSet.noneOf(HiliteFlags.class);
			int iFlags = flagsIn.mValue;
			for (HiliteFlags flag : flags)
			{
				if ((flag.mUnderlyingValue.mValue & iFlags) == flag.mUnderlyingValue.mValue)
				{
					iFlags -= flag.mUnderlyingValue.mValue;
					setResult.add(flag);
				}
			}
			return setResult;
        }

		// The matching Java enum constant.
		public Enum<?> toEnum()
		{
			return toEnum(this);
		}

		// The Java enum constants contained in the value.
		public EnumSet<?> toEnumSet()
		{
			return toEnumSet(this);
		}

		// Equal when of the same class and value.
		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
		{
			// Returns false for null or for another class, such as a different enum's Underlying
			// that holds the same number.
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			return mValue == ((Underlying)obj).mValue;
		}

		// Hash code from class and value.
		protected int computeHashCode()
		{
			// Adds mValue to a class-wide constant, so instances that are equal under isEqualTo
			// hash alike.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			// Builds a new BelneVo_WinForms_Base each time it is called.
			return new BelneVo_WinForms_Base();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}

		public Copyable copyAsCopyable()
		{
			return copy();
		}
	};
};

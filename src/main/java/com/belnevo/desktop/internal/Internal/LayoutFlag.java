/*
 * Defines layout option bits as Java constants, each holding an Underlying int box that the sfxnet
 * Enum layer passes around. combine builds one int from a set and toEnumSet takes it apart. toEnum
 * accepts only a value equal to one constant, so combined values go through toEnumSet. Underlying
 * also supplies copying and value-based equality and hashing.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Bit flags, as isFlags() reports. FullLayout to IgnoreBars take bits 0 to 4; Print, PrintLike and
 * Interactive take bits 12 to 14 (4096, 8192, 16384); bits 5 to 11 have no constant.
 */
public enum LayoutFlag
{
	None(0),

	FullLayout(1),

	NoVisible(2),

	ClientImage(4),

	BuiltinBorder(8),

	IgnoreBars(16),

	Print(4096),

	PrintLike(8192),

	Interactive(16384),

	;

	/**
	 * One instance per constant, built in the constructor and shared through fromFlag.
	 */
	public final Underlying mUnderlyingValue;

	LayoutFlag(int iValue)
	{
		mUnderlyingValue = new Underlying(iValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;

		public static final int FullLayout = 1;

		public static final int NoVisible = 2;

		public static final int ClientImage = 4;

		public static final int BuiltinBorder = 8;

		public static final int IgnoreBars = 16;

		public static final int Print = 4096;

		public static final int PrintLike = 8192;

		public static final int Interactive = 16384;

		/**
		 * May hold any mix of bits, including bits 5 to 11, which no constant names.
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

		public Underlying(LayoutFlag e)
		{
			// Goes through assignFrom, so the base class's copyFrom runs too.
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
         * Hands out the constant's own instance, so use copy() before changing mValue.
         */
        public static Underlying fromFlag(LayoutFlag flag)
        {
			return flag.mUnderlyingValue;
        }

		/**
		 * Example: {FullLayout, Print} gives 1 | 4096 = 4097, and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<LayoutFlag> flags)
		{
			int iResult = 0;
			for (LayoutFlag flag : flags)
			{
				iResult |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(iResult);
		}

        /**
         * 4097 throws IllegalArgumentException here because only single constants match, while 0
         * returns None.
         */
        public static LayoutFlag toEnum(Underlying flagIn)
        {
			LayoutFlag[] flags = LayoutFlag.values();
			for (LayoutFlag flag : flags)
			{
				if (flag.mUnderlyingValue.mValue == flagIn.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order, adding each one whose bits remain and
         * subtracting them, so None is always added. Example: 4097 adds None, then FullLayout
         * leaving 4096, then Print leaving 0. Unnamed bits such as 32 stay in iFlags and do not
         * appear in the result.
         */
        public static EnumSet<LayoutFlag> toEnumSet(Underlying flagsIn)
        {
			LayoutFlag[] flags = LayoutFlag.values();
			Arrays.sort(flags);
			EnumSet<LayoutFlag> setResult = EnumSet.noneOf(LayoutFlag.class);
			int iFlags = flagsIn.mValue;
			for (LayoutFlag flag : flags)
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
			// Returns false for null or for a different class, even one with the same number.
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			return mValue == ((Underlying)obj).mValue;
		}

		// Hash code from class and value.
		protected int computeHashCode()
		{
			// Class-wide constant plus mValue, so equal values give equal hashes.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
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

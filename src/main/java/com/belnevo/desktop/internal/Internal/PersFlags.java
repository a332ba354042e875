/*
 * Declares persistence option bits as enum constants, each wrapping its int mask in an Underlying
 * instance, and converts between EnumSet and packed int forms. The defined masks are 0x1, 0x2 and
 * 0x10. combine, enumOf and enumSetOf move between a set of constants, a single constant and the
 * raw int.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersFlags
{
	None(0x0000),
	KeepOldValues(0x0001),
	User(0x0002),
	Java(0x0010)
	;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		
		public static final int None                                             = 0;
		
		public static final int KeepOldValues                                    = 0x1;
		
		public static final int User                                             = 0x2;
		
		public static final int Java                                             = 0x10;
		
		public int mValue;
		
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}
		
		/**
		 * Takes a private copy of the constant's mask through assign and copyFrom.
		 */
		public Underlying(PersFlags value)
		{
			assign(value.mUnderlyingValue);
		}
		
		/**
		 * Accepts any int, including masks with no constant such as 0x4; only enumOf rejects
		 * those.
		 */
		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}
		
		public static int getValue(Underlying value)
		{
			return value.mValue;
		}
		
		public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying)value);
		}
		
		public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}
		
		public static Underlying toUnderlying(PersFlags value)
		{
			return value.mUnderlyingValue;
		}
		
		public boolean isFlags()
		{
			return true;
		}
		
		/**
		 * {KeepOldValues, Java} combines to 0x1 | 0x10 = 0x11; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<PersFlags> values)
		{
			int result = 0;
			for(PersFlags c : values)
			{
				result |= c.mUnderlyingValue.mValue;
			}

			return new Underlying(result);
		}
		
		/**
		 * 0x10 returns Java, while a combined mask such as 0x3 matches no constant and throws
		 * IllegalArgumentException.
		 */
		public static PersFlags enumOf(Underlying underlying)
		{
			for(PersFlags c : PersFlags.values())
			{
				if(c.mUnderlyingValue.mValue == underlying.mValue)
				{
					return c;
				}
			}
			throw new java.lang.IllegalArgumentException();
		}
		
		/**
		 * Splits a mask by bits in declaration order; 0x13 yields KeepOldValues, User and Java,
		 * and bits with no constant are dropped.
		 */
		public static EnumSet<PersFlags> enumSetOf(Underlying underlying)
		{
			int mask = underlying.mValue;
			PersFlags[] values = PersFlags.values();
			Arrays.sort(values);
			EnumSet<PersFlags> result = EnumSet.noneOf(PersFlags.class);
			
			for(PersFlags c : values)
			{
				if((c.mUnderlyingValue.mValue & mask) == c.mUnderlyingValue.mValue)
				{
					mask -= c.mUnderlyingValue.mValue;
					result.add(c);
				}
			}
			return result;
		}

		public Enum<?> toEnum() 
		{
			return enumOf(this);
		}
		
		public EnumSet<?> toEnumSet() 
		{
			return enumSetOf(this);
		}

		/**
		 * True only for an exact Underlying with the same mask.
		 */
		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
		{
			if(obj == null)
			{
				return false;
			}
			if(!obj.getClass().equals(Underlying.class))
			{
				return false;
			}
			return mValue == ((Underlying)obj).mValue;
		}

		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom(obj);
			mValue = ((Underlying)obj).mValue;
			return this;
		}
		
		public Underlying copy()
		{
			return (Underlying)memberwiseCopy();
		}
		
		public Underlying assign(Underlying obj)
		{
			return (Underlying)copyFrom(obj);
		}
		
		public static Assembly GetAssembly()
		{
			return new BelneVo_WinForms_Base();
		}
		
		/**
		 * Delegates to copy and returns the result typed as the base Enum.
		 */
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}
		
		public Copyable copyAsCopyable()
		{
			return copy();
		}
	}

	
	public final Underlying mUnderlyingValue;
	
	private PersFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
}

/*
 * Describes two platforms as plain enum values 0 and 1, each wrapped in an Underlying instance
 * that isFlags reports as not a flag set. enumOf maps 0 or 1 back to its constant. The set-based
 * helpers combine and enumSetOf still work bitwise on the same int.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum Platform
{
	DotNet(0x0000),
	Java(0x0001)
	;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		
		public static final int DotNet                                           = 0;
		
		public static final int Java                                             = 0x1;
		
		public int mValue;
		
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}
		
		public Underlying(Platform value)
		{
			assign(value.mUnderlyingValue);
		}
		
		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}
		
		public static int getValue(Underlying value)
		{
			return value.mValue;
		}
		
		/**
		 * Casts to this Underlying; any other Enum subclass throws ClassCastException, and null
		 * fails in getValue with NullPointerException.
		 */
		public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying)value);
		}
		
		public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}
		
		public static Underlying toUnderlying(Platform value)
		{
			return value.mUnderlyingValue;
		}
		
		/**
		 * Marks the values as exclusive choices rather than combinable bits.
		 */
		public boolean isFlags()
		{
			return false;
		}
		
		/**
		 * DotNet contributes 0, so {DotNet, Java} gives 1, the same as Java alone.
		 */
		public static Underlying combine(EnumSet<Platform> values)
		{
			int result = 0;
			for(Platform c : values)
			{
				result |= c.mUnderlyingValue.mValue;
			}

			return new Underlying(result);
		}
		
		/**
		 * 0 gives DotNet and 1 gives Java; any other int, such as 2, throws
		 * IllegalArgumentException.
		 */
		public static Platform enumOf(Underlying underlying)
		{
			for(Platform c : Platform.values())
			{
				if(c.mUnderlyingValue.mValue == underlying.mValue)
				{
					return c;
				}
			}
			throw new java.lang.IllegalArgumentException();
		}
		
		public static EnumSet<Platform> enumSetOf(Underlying underlying)
		{
			int mask = underlying.mValue;
			Platform[] values = Platform.values();
			Arrays.sort(values);
			EnumSet<Platform> result = EnumSet.noneOf(Platform.class);
			
			for(Platform c : values)
			{
				if((c.mUnderlyingValue.mValue & mask) == c.mUnderlyingValue.mValue)
				{
					mask -= c.mUnderlyingValue.mValue;
					result.add(c);
				}
			}
			return result;
		}

		/**
		 * Fails with IllegalArgumentException whenever mValue is neither 0 nor 1.
		 */
		public Enum<?> toEnum() 
		{
			return enumOf(this);
		}
		
		public EnumSet<?> toEnumSet() 
		{
			return enumSetOf(this);
		}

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
		
		/**
		 * Casts memberwiseCopy's result back to Underlying so callers get the concrete type.
		 */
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
			// Constructs a new assembly object each time it is called.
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
	}

	
	public final Underlying mUnderlyingValue;
	
	private Platform(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
}

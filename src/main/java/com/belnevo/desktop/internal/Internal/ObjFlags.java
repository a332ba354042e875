/*
 * Defines object flag bits as enum constants, each wrapping its int mask in an Underlying
 * instance, and converts between a Java EnumSet and the packed int form. combine ORs a set into
 * one int. enumOf maps an int back to a single constant by exact match. enumSetOf splits an int
 * into the constants whose bits are all present. Underlying also compares, hashes and copies
 * itself by that int alone.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum ObjFlags
{
	None(0x0000),
	PrefixName(0x0001),
	Reference(0x0002),
	Collection(0x0004),
	NoCode(0x0008),
	NoName(0x0010),
	Array(0x0020),
	External(0x0040),
	NoType(0x0080),
	Reuse(0x0100),
	ItemType(0x0200),
	NoChildType(0x0400)
	;
	
	/**
	 * Holds one mutable int mask; the int constants repeat the enum constants' masks for plain
	 * bitwise tests.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		
		public static final int None                                             = 0;
		
		public static final int PrefixName                                       = 0x1;
		
		public static final int Reference                                        = 0x2;
		
		public static final int Collection                                       = 0x4;
		
		public static final int NoCode                                           = 0x8;
		
		public static final int NoName                                           = 0x10;
		
		public static final int Array                                            = 0x20;
		
		public static final int External                                         = 0x40;
		
		public static final int NoType                                           = 0x80;
		
		public static final int Reuse                                            = 0x100;
		
		public static final int ItemType                                         = 0x200;
		
		public static final int NoChildType                                      = 0x400;
		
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
		 * assign copies the int out of the constant's wrapper into this new instance, so later
		 * changes here leave the constant's own value untouched.
		 */
		public Underlying(ObjFlags value)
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
		
		public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying)value);
		}
		
		public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}
		
		/**
		 * Returns the wrapper the constant itself holds, not a new instance.
		 */
		public static Underlying toUnderlying(ObjFlags value)
		{
			return value.mUnderlyingValue;
		}
		
		public boolean isFlags()
		{
			return true;
		}
		
		/**
		 * ORs the mask of every member; an empty set yields 0, and {PrefixName, Array} yields 0x1
		 * | 0x20 = 0x21.
		 */
		public static Underlying combine(EnumSet<ObjFlags> values)
		{
			int result = 0;
			for(ObjFlags c : values)
			{
				result |= c.mUnderlyingValue.mValue;
			}

			return new Underlying(result);
		}
		
		/**
		 * Matches only an exact mask, checked in declaration order, so a combined value such as
		 * 0x21 finds no constant and throws IllegalArgumentException.
		 */
		public static ObjFlags enumOf(Underlying underlying)
		{
			for(ObjFlags c : ObjFlags.values())
			{
				if(c.mUnderlyingValue.mValue == underlying.mValue)
				{
					return c;
				}
			}
			throw new java.lang.IllegalArgumentException();
		}
		
		public static EnumSet<ObjFlags> enumSetOf(Underlying underlying)
		{
			int mask = underlying.mValue;
			ObjFlags[] values = ObjFlags.values();
			// Enum constants compare by ordinal, so the sort leaves them in declaration order,
			// which is ascending mask order here.
			Arrays.sort(values);
			EnumSet<ObjFlags> result = EnumSet.noneOf(ObjFlags.class);
			
			for(ObjFlags c : values)
			{
				// A constant is taken when all of its bits are still in mask, and subtracting then
				// clears exactly those bits. For 0x21, PrefixName and Array are taken and mask
				// ends at 0. Bits that belong to no constant are never matched and are ignored.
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
		 * Only another object of exactly this class with the same mask is equal; null and
		 * subclasses compare unequal.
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

		/**
		 * Equal masks give equal hashes, consistent with isEqualTo.
		 */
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
	
	private ObjFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
}

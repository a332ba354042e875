/*
 * Declares painting-mode bit flags as enum constants, each wrapping its int mask in an Underlying
 * instance, and converts between EnumSet and packed int forms. Masks run from 0x1 to 0x4000, and
 * bits 0x40 and 0x800 have no constant. combine ORs a set into an int, enumOf needs an exact
 * single-constant match, and enumSetOf breaks an int into constants.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintBar
{
	None(0x0000),
	Normal(0x0001),
	Background(0x0002),
	Dispatch(0x0004),
	FullBackground(0x0008),
	Border(0x0010),
	UseBorder(0x0020),
	FullBorder(0x0080),
	Metafile(0x0100),
	PaintingFrame(0x0200),
	IgnoreBars(0x0400),
	Print(0x1000),
	PrintLike(0x2000),
	Interactive(0x4000)
	;
	
	/**
	 * Mutable holder of one int mask; the int constants mirror the enum masks for direct bitwise
	 * use.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		
		public static final int None                                             = 0;
		
		public static final int Normal                                           = 0x1;
		
		public static final int Background                                       = 0x2;
		
		public static final int Dispatch                                         = 0x4;
		
		public static final int FullBackground                                   = 0x8;
		
		public static final int Border                                           = 0x10;
		
		public static final int UseBorder                                        = 0x20;
		
		public static final int FullBorder                                       = 0x80;
		
		public static final int Metafile                                         = 0x100;
		
		public static final int PaintingFrame                                    = 0x200;
		
		public static final int IgnoreBars                                       = 0x400;
		
		public static final int Print                                            = 0x1000;
		
		public static final int PrintLike                                        = 0x2000;
		
		public static final int Interactive                                      = 0x4000;
		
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
		 * Copies the constant's mask into this new instance rather than sharing the constant's
		 * wrapper.
		 */
		public Underlying(PaintBar value)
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
		 * Hands back the same wrapper the constant keeps, not a fresh one.
		 */
		public static Underlying toUnderlying(PaintBar value)
		{
			return value.mUnderlyingValue;
		}
		
		public boolean isFlags()
		{
			return true;
		}
		
		/**
		 * For {Background, Border} the result is 0x2 | 0x10 = 0x12; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<PaintBar> values)
		{
			int result = 0;
			for(PaintBar c : values)
			{
				result |= c.mUnderlyingValue.mValue;
			}

			return new Underlying(result);
		}
		
		/**
		 * 0x1000 returns Print, but 0x12 or any other mix of bits matches no constant and throws
		 * IllegalArgumentException.
		 */
		public static PaintBar enumOf(Underlying underlying)
		{
			for(PaintBar c : PaintBar.values())
			{
				if(c.mUnderlyingValue.mValue == underlying.mValue)
				{
					return c;
				}
			}
			throw new java.lang.IllegalArgumentException();
		}
		
		public static EnumSet<PaintBar> enumSetOf(Underlying underlying)
		{
			int mask = underlying.mValue;
			PaintBar[] values = PaintBar.values();
			// Sorting by ordinal keeps declaration order, which is ascending by mask.
			Arrays.sort(values);
			EnumSet<PaintBar> result = EnumSet.noneOf(PaintBar.class);
			
			for(PaintBar c : values)
			{
				// Each constant whose bits all remain in mask is added and its bits removed. For
				// example, 0x3001 yields Normal, Print and PrintLike and ends with mask 0. Bits
				// 0x40 and 0x800 match nothing and are left out of the result.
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
		 * Equality needs the exact Underlying class and the same mask; null is unequal.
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
		 * Adds the mask to the class hash, so equal masks always hash alike.
		 */
		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}
		
		/**
		 * Base state is copied first, then the mask; an argument that is not an Underlying fails
		 * the cast with ClassCastException.
		 */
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
		
		/**
		 * Builds a new assembly object on every call.
		 */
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
	
	private PaintBar(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
}

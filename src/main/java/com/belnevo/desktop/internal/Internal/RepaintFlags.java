/*
 * Declares repaint request bits as enum constants, each wrapping its int mask in an Underlying
 * instance. Single-bit flags run from 0x1 up to 0x2000000, and several constants are unions of
 * others. combine ORs a set into an int, enumOf finds a constant by exact mask, and enumSetOf
 * splits an int back into constants. Underlying compares, hashes and copies by its int alone.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum RepaintFlags
{
	None(0x0000),
	LeftMargin(0x0001),
	TopMargin(0x0002),
	RightMargin(0x0004),
	BottomMargin(0x0008),
	/**
	 * Union of the four margin bits: 0x1 | 0x2 | 0x4 | 0x8 = 0xF.
	 */
	Margins(0x000F),
	SizeChanged(0x0010),
	Invalidate(0x0020),
	Update3D(0x0040),
	ReorderSeries(0x0080),
	DataGrid(0x0100),
	LegendBox(0x0200),
	ToolBar(0x0400),
	MenuBar(0x0800),
	RecalcLayout(0x1000),
	InvalidateFrame(0x2000),
	DataBind(0x4000),
	GalleryCheck(0x8000),
	CommandsOther(0x10000),
	CommandsGallery(0x20000),
	Commands3D(0x40000),
	CommandsAxis(0x80000),
	/**
	 * Union of the four command bits: 0x10000 | 0x20000 | 0x40000 | 0x80000 = 0xF0000.
	 */
	CommandsAll(0xF0000),
	ApplyToAll(0x100000),
	RecalcScale(0x200000),
	NoDirty(0x400000),
	ReloadDesignTimeData(0x800000),
	RefreshSpecialObjects(0x1000000),
	AttributesChanged(0x2000000),
	/**
	 * RecalcLayout 0x1000 plus bit 0x04000000, which no single constant here holds.
	 */
	RecalcLayoutFull(0x04001000),
	/**
	 * Invalidate 0x20 plus ApplyToAll 0x100000.
	 */
	InvalidateAll(0x00100020)
	;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		
		public static final int None                                             = 0;
		
		public static final int LeftMargin                                       = 0x1;
		
		public static final int TopMargin                                        = 0x2;
		
		public static final int RightMargin                                      = 0x4;
		
		public static final int BottomMargin                                     = 0x8;
		
		public static final int Margins                                          = 0xF;
		
		public static final int SizeChanged                                      = 0x10;
		
		public static final int Invalidate                                       = 0x20;
		
		public static final int Update3D                                         = 0x40;
		
		public static final int ReorderSeries                                    = 0x80;
		
		public static final int DataGrid                                         = 0x100;
		
		public static final int LegendBox                                        = 0x200;
		
		public static final int ToolBar                                          = 0x400;
		
		public static final int MenuBar                                          = 0x800;
		
		public static final int RecalcLayout                                     = 0x1000;
		
		public static final int InvalidateFrame                                  = 0x2000;
		
		public static final int DataBind                                         = 0x4000;
		
		public static final int GalleryCheck                                     = 0x8000;
		
		public static final int CommandsOther                                    = 0x10000;
		
		public static final int CommandsGallery                                  = 0x20000;
		
		public static final int Commands3D                                       = 0x40000;
		
		public static final int CommandsAxis                                     = 0x80000;
		
		public static final int CommandsAll                                      = 0xF0000;
		
		public static final int ApplyToAll                                       = 0x100000;
		
		public static final int RecalcScale                                      = 0x200000;
		
		public static final int NoDirty                                          = 0x400000;
		
		public static final int ReloadDesignTimeData                             = 0x800000;
		
		public static final int RefreshSpecialObjects                            = 0x1000000;
		
		public static final int AttributesChanged                                = 0x2000000;
		
		public static final int RecalcLayoutFull                                 = 0x04001000;
		
		public static final int InvalidateAll                                    = 0x00100020;
		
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
		 * Copies the constant's mask into this new instance via assign.
		 */
		public Underlying(RepaintFlags value)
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
		
		public static Underlying toUnderlying(RepaintFlags value)
		{
			return value.mUnderlyingValue;
		}
		
		public boolean isFlags()
		{
			return true;
		}
		
		/**
		 * The four margin flags OR to 0xF, the same int as Margins alone; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<RepaintFlags> values)
		{
			int result = 0;
			for(RepaintFlags c : values)
			{
				result |= c.mUnderlyingValue.mValue;
			}

			return new Underlying(result);
		}
		
		/**
		 * Composite constants have their own masks, so 0xF returns Margins and 0x00100020 returns
		 * InvalidateAll. A mask with no exact constant, such as 0x3, throws
		 * IllegalArgumentException.
		 */
		public static RepaintFlags enumOf(Underlying underlying)
		{
			for(RepaintFlags c : RepaintFlags.values())
			{
				if(c.mUnderlyingValue.mValue == underlying.mValue)
				{
					return c;
				}
			}
			throw new java.lang.IllegalArgumentException();
		}
		
		public static EnumSet<RepaintFlags> enumSetOf(Underlying underlying)
		{
			int mask = underlying.mValue;
			RepaintFlags[] values = RepaintFlags.values();
			// Ordinal order equals declaration order, so single-bit constants are tested before
			// the composites declared after them.
			Arrays.sort(values);
			EnumSet<RepaintFlags> result = EnumSet.noneOf(RepaintFlags.class);
			
			for(RepaintFlags c : values)
			{
				// Single bits are taken first and cleared from mask, so composites rarely still
				// find all their bits. For 0xF, LeftMargin to BottomMargin are added and mask
				// drops to 0, then (0xF & 0) != 0xF and Margins is not added. Likewise 0x00100020
				// yields Invalidate and ApplyToAll rather than InvalidateAll.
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
		 * Matches only the exact Underlying class with an equal mask; null returns false.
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
		 * Mask added to the class hash, so isEqualTo-equal instances share a hash.
		 */
		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}
		
		/**
		 * After the base copy, takes obj's mask; obj must be an Underlying or the cast throws
		 * ClassCastException.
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

	
	/**
	 * Created once per constant in the constructor; toUnderlying returns this same instance, and
	 * combine and the lookups read its mask.
	 */
	public final Underlying mUnderlyingValue;
	
	private RepaintFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
}

/*
 * Maps 28 chart colour slots to the ints 0 to 27, plus NumElements at 28, with each Java constant
 * holding an Underlying int box that the sfxnet Enum layer works with. Values go from the Java
 * side with fromColor or new Underlying(e), and from raw ints with fromInt. They come back with
 * toEnum, which needs an exact value match. Underlying also supplies copying, value-based equality
 * and hashing, and the bit-style combine and toEnumSet helpers.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Values run 0 to 27 and are not bit flags, as isFlags() reports.
 */
public enum ElementColor
{
	Background(0),

	AlternateBackground(1),

	InsideBackground(2),

	Border(3),

	AxesAndGridlines(4),

	AxesAlternate(5),

	CustomGridLines(6),

	AxisSections(7),

	AxisLabels(8),

	PointLabels(9),

	MarkerBorder(10),

	TitlesFore(11),

	TitlesBack(12),

	LegendText(13),

	LegendBackground(14),

	DataBack(15),

	DataFore(16),

	DataBackAlternate(17),

	DataForeAlternate(18),

	DataTitlesBack(19),

	DataTitlesFore(20),

	DataGridlines(21),

	DataBackground(22),

	HighlightBorder(23),

	HighlightText(24),

	HighlightBackText(25),

	BorderLight(26),

	BorderVivid(27),

	/**
	 * Set to 28, one past the last slot, which equals the number of constants above it.
	 */
	NumElements(28),

	;

	/**
	 * Built once per constant in the constructor; fromColor hands out this same instance, so every
	 * caller shares it.
	 */
	public final Underlying mUnderlyingValue;

	ElementColor(int iValue)
	{
		mUnderlyingValue = new Underlying(iValue);
	}

	/**
	 * The static ints mirror the Java constants one for one and must stay equal to the arguments
	 * above, since toEnum matches on mValue alone.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Background = 0;

		public static final int AlternateBackground = 1;

		public static final int InsideBackground = 2;

		public static final int Border = 3;

		public static final int AxesAndGridlines = 4;

		public static final int AxesAlternate = 5;

		public static final int CustomGridLines = 6;

		public static final int AxisSections = 7;

		public static final int AxisLabels = 8;

		public static final int PointLabels = 9;

		public static final int MarkerBorder = 10;

		public static final int TitlesFore = 11;

		public static final int TitlesBack = 12;

		public static final int LegendText = 13;

		public static final int LegendBackground = 14;

		public static final int DataBack = 15;

		public static final int DataFore = 16;

		public static final int DataBackAlternate = 17;

		public static final int DataForeAlternate = 18;

		public static final int DataTitlesBack = 19;

		public static final int DataTitlesFore = 20;

		public static final int DataGridlines = 21;

		public static final int DataBackground = 22;

		public static final int HighlightBorder = 23;

		public static final int HighlightText = 24;

		public static final int HighlightBackText = 25;

		public static final int BorderLight = 26;

		public static final int BorderVivid = 27;

		public static final int NumElements = 28;

		/**
		 * Public and mutable, and it accepts any int, including values that no constant has;
		 * toEnum then rejects those.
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

		/**
		 * Takes its value through assignFrom, so the base class's copyFrom runs as well as the
		 * field write.
		 */
		public Underlying(ElementColor e)
		{
			assignFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
		{
			super.copyFrom(from);
			// The cast throws ClassCastException when from is not this Underlying class.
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
			return false;
		}

        /**
         * Returns the constant's own instance rather than a copy, so writing its mValue changes
         * the constant; copy() gives an independent value.
         */
        public static Underlying fromColor(ElementColor color)
        {
			return color.mUnderlyingValue;
        }

		/**
		 * ORs every member's value together, and an empty set gives 0, which toEnum maps to
		 * Background. Example: Border (3) with AxisLabels (8) gives 3 | 8 = 11.
		 */
		public static Underlying combine(EnumSet<ElementColor> colors)
		{
			int iResult = 0;
			for (ElementColor color : colors)
			{
				iResult |= color.mUnderlyingValue.mValue;
			}
			return new Underlying(iResult);
		}

        /**
         * Linear search over values(), where the first constant whose value equals colorIn.mValue
         * wins. Any value outside 0 to 28 throws IllegalArgumentException.
         */
        public static ElementColor toEnum(Underlying colorIn)
        {
			ElementColor[] colors = ElementColor.values();
			for (ElementColor color : colors)
			{
				if (color.mUnderlyingValue.mValue == colorIn.mValue)
					return color;
			}
			throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order, which Arrays.sort keeps because enums sort by
         * ordinal. It adds each one whose bits all remain and then subtracts them. Background, at
         * 0, always passes. Example: 3 adds Background, then AlternateBackground leaving 2, then
         * InsideBackground leaving 0, so Border (3) no longer matches.
         */
        public static EnumSet<ElementColor> toEnumSet(Underlying colorsIn)
        {
			ElementColor[] colors = ElementColor.values();
			Arrays.sort(colors);
			EnumSet<ElementColor> setResult = EnumSet.noneOf(ElementColor.class);
			int iColors = colorsIn.mValue;
			for (ElementColor color : colors)
			{
				if ((color.mUnderlyingValue.mValue & iColors) == color.mUnderlyingValue.mValue)
				{
					iColors -= color.mUnderlyingValue.mValue;
					setResult.add(color);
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
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			return mValue == ((Underlying)obj).mValue;
		}

		// Hash code from class and value.
		protected int computeHashCode()
		{
			// Equal values give equal hashes, in step with isEqualTo().
			return Underlying.class.hashCode() + mValue;
		}

		/**
		 * Builds a new BelneVo_WinForms_Base on every call.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WinForms_Base();
		}

		/**
		 * Both copy methods return copy(), typed as Enum here and as Copyable below.
		 */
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

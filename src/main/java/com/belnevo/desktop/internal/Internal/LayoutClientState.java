/*
 * Names four layout-client phases, 0 to 3, as Java constants that each carry an Underlying int box
 * for the sfxnet Enum layer. fromState and fromInt convert into that box, and toEnum converts
 * back; toEnum needs an exact value match. combine and toEnumSet treat the values as bits, and
 * their results follow from the numbers traced below. Underlying also provides copying and
 * value-based equality and hashing.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Plain values 0 to 3, not bit flags, as isFlags() reports.
 */
public enum LayoutClientState
{
	PreLayout(0),

	Layout(1),

	PreLayoutPaint(2),

	LayoutPaint(3),

	;

	/**
	 * One instance per constant, created in the constructor and handed out unchanged by fromState.
	 */
	public final Underlying mUnderlyingValue;

	LayoutClientState(int iValue)
	{
		mUnderlyingValue = new Underlying(iValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int PreLayout = 0;

		public static final int Layout = 1;

		public static final int PreLayoutPaint = 2;

		public static final int LayoutPaint = 3;

		/**
		 * Holds any int, but only 0 to 3 map back through toEnum.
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

		public Underlying(LayoutClientState e)
		{
			// Goes through assignFrom, so the base class's copyFrom also runs.
			assignFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
		{
			super.copyFrom(from);
			// The cast throws ClassCastException unless from is this Underlying class.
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
         * Returns the constant's shared instance, so writes to its mValue reach the constant
         * itself.
         */
        public static Underlying fromState(LayoutClientState state)
        {
			return state.mUnderlyingValue;
        }

		/**
		 * ORs the values, and an empty set gives 0, which is PreLayout. Example: {Layout,
		 * PreLayoutPaint} gives 1 | 2 = 3, the same number as LayoutPaint alone.
		 */
		public static Underlying combine(EnumSet<LayoutClientState> states)
		{
			int iResult = 0;
			for (LayoutClientState state : states)
			{
				iResult |= state.mUnderlyingValue.mValue;
			}
			return new Underlying(iResult);
		}

        /**
         * Returns the constant whose value equals stateIn.mValue, and throws
         * IllegalArgumentException for anything outside 0 to 3.
         */
        public static LayoutClientState toEnum(Underlying stateIn)
        {
			LayoutClientState[] states = LayoutClientState.values();
			for (LayoutClientState state : states)
			{
				if (state.mUnderlyingValue.mValue == stateIn.mValue)
					return state;
			}
			throw new IllegalArgumentException();
        }

        /**
         * Tests the constants in declaration order, keeping each one whose bits all remain and
         * subtracting them. Example: 3 adds PreLayout (0, always kept), then Layout leaving 2,
         * then PreLayoutPaint leaving 0, and LayoutPaint then no longer matches.
         */
        public static EnumSet<LayoutClientState> toEnumSet(Underlying statesIn)
        {
			LayoutClientState[] states = LayoutClientState.values();
			Arrays.sort(states);
			EnumSet<LayoutClientState> setResult = EnumSet.noneOf(LayoutClientState.class);
			int iStates = statesIn.mValue;
			for (LayoutClientState state : states)
			{
				if ((state.mUnderlyingValue.mValue & iStates) == state.mUnderlyingValue.mValue)
				{
					iStates -= state.mUnderlyingValue.mValue;
					setResult.add(state);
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
			// Returns false for null and for any other class, even one holding the same number.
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
		 * Creates a new BelneVo_WinForms_Base on every call.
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
	};
};

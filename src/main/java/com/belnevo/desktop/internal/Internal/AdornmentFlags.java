/*
 * Six single-bit flags, each a power of two, with a nested Underlying class that wraps the
 * combined int and reports isFlags as true. combine ORs a set of flags into one value, and toSet
 * splits a value back into flags by bit tests, so the two round-trip for any value built from
 * these bits. elementOf only accepts a value equal to a single flag.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AdornmentFlags {
	Paint (1),
	AdvancedDIB (2),
	FullBorder (4),
	InternalLine (8),
	DoubleBuffer (0x10),
	Printable (0x20);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's bits through assign into this new object.
		 */
		public Underlying(AdornmentFlags arg) {
			assign(arg.mUnderlyingValue);
		}

		@Override
		public Object copyFrom(Object src) {
			super.copyFrom(src);
			Underlying casted = (Underlying) src;
			mValue = casted.mValue;
			return this;
		}

		public Underlying assign(Underlying src) {
			return (Underlying)copyFrom(src);
		}

		public Underlying copy() {
			return (Underlying)memberwiseCopy();
		}

		public static Underlying fromInt(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((Underlying) e);
		}

		public static int toInt(Object o) {
			return toInt((Underlying) o);
		}

		public boolean isFlags() {
			return true;
		}

		public static Underlying underlyingOf(AdornmentFlags arg) {
			return arg.mUnderlyingValue;
		}

		/**
		 * Example: {Paint, FullBorder} gives 1|4 = 5; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<AdornmentFlags> set) {
			int value = 0;
			for (AdornmentFlags element : set) {
				value |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * A combined value such as 5 matches no constant and throws IllegalArgumentException.
		 */
		public static AdornmentFlags elementOf(Underlying arg) {
			for(AdornmentFlags item : AdornmentFlags.values()) {
				if (item.mUnderlyingValue.mValue == arg.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Bits above 0x20 match no constant and are dropped; toSet(0) returns an empty set, since
		 * every flag value is nonzero.
		 */
		public static EnumSet<AdornmentFlags> toSet(Underlying arg) {
			AdornmentFlags[] items = AdornmentFlags.values();
			Arrays.sort(items);
			int remain = arg.mValue;
			EnumSet<AdornmentFlags> result = EnumSet.noneOf(AdornmentFlags.class);
			for(AdornmentFlags item : items) {
				// Tracing 5: Paint matches and leaves 4, AdvancedDIB fails because 2&4 is 0, and
				// FullBorder matches and leaves 0, giving {Paint, FullBorder}.
				if ((item.mUnderlyingValue.mValue & remain) == item.mUnderlyingValue.mValue) {
					remain -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
		}

		public Enum<?> toEnum() {
			return elementOf(this);
		}

		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		protected boolean isEqualTo(Object obj) {
			if (obj == null) {
				return false;
			}
			// Only an object of exactly class Underlying can be equal, and then the int alone
			// decides.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == 	((Underlying)obj).mValue;
		}

		protected int computeHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public static final int Paint = 1;
		public static final int AdvancedDIB = 2;
		public static final int FullBorder = 4;
		public static final int InternalLine = 8;
		public static final int DoubleBuffer = 0x10;
		public static final int Printable = 0x20;

		public static Assembly GetAssembly() {
			com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
			return assembly;
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.Copyable copyAsCopyable() {
			return copy();
		}
	}

	/**
	 * Each constant's wrapped value; combine and toSet read mValue from it.
	 */
	public final Underlying mUnderlyingValue;

	private AdornmentFlags(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}

/*
 * Twelve event codes numbered 0 to 11, with a nested Underlying class wrapping the int for
 * conversion to a constant, a raw int or an EnumSet. elementOf is the exact mapping back from a
 * code. combine and toSet treat the codes as bits even though isFlags reports false, so their
 * results are bitwise unions and splits rather than lists of events.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarEvent {
	Init (0),
	ChangeDock (1),
	ChangeClient (2),
	SizeChanged (3),
	BestSize (4),
	SetDoubleBuffer (5),
	ShowContextMenu (6),
	ParentVisible (7),
	PrepareGraphics (8),
	ChangeColors (9),
	Repaint (10),
	VisibleChanged (11);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Takes the constant's code via assign into this new object.
		 */
		public Underlying(BarEvent arg) {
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
			return false;
		}

		public static Underlying underlyingOf(BarEvent arg) {
			return arg.mUnderlyingValue;
		}

		/**
		 * Example: {ChangeDock, ChangeClient} gives 1|2 = 3, the code of SizeChanged.
		 */
		public static Underlying combine(EnumSet<BarEvent> set) {
			int value = 0;
			for (BarEvent element : set) {
				value |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Linear search over all twelve constants; elementOf(10) is Repaint, but a code outside 0
		 * to 11, such as 12, throws IllegalArgumentException.
		 */
		public static BarEvent elementOf(Underlying arg) {
			for(BarEvent item : BarEvent.values()) {
				if (item.mUnderlyingValue.mValue == arg.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<BarEvent> toSet(Underlying arg) {
			BarEvent[] items = BarEvent.values();
			// Sorts into declaration order, which here matches ascending code.
			Arrays.sort(items);
			int remain = arg.mValue;
			EnumSet<BarEvent> result = EnumSet.noneOf(BarEvent.class);
			for(BarEvent item : items) {
				// Tracing 10: Init's 0 always passes, ChangeClient takes 2 and leaves 8,
				// PrepareGraphics takes 8 and leaves 0, and Repaint fails because 10&0 is 0, so
				// the set is {Init, ChangeClient, PrepareGraphics}.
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
			// Only an object of exactly class Underlying compares equal, and then the code alone
			// decides.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == 	((Underlying)obj).mValue;
		}

		/**
		 * Matches isEqualTo: equal codes give equal hashes.
		 */
		protected int computeHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public static final int Init = 0;
		public static final int ChangeDock = 1;
		public static final int ChangeClient = 2;
		public static final int SizeChanged = 3;
		public static final int BestSize = 4;
		public static final int SetDoubleBuffer = 5;
		public static final int ShowContextMenu = 6;
		public static final int ParentVisible = 7;
		public static final int PrepareGraphics = 8;
		public static final int ChangeColors = 9;
		public static final int Repaint = 10;
		public static final int VisibleChanged = 11;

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

	public final Underlying mUnderlyingValue;

	/**
	 * Each constant wraps its declared code in its own Underlying.
	 */
	private BarEvent(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}

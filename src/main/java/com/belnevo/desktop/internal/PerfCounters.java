/*
 * Keeps process-wide counts of text, clip, rectangle, line, path and image operations, each raised
 * by its own count method. It also stores the time of the last resetCounters.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

// Counts drawing operations since the last reset.
public final class PerfCounters extends com.belnevo.sfxnet.System.Object {
	/**
	 * These are static, so every caller in the process shares the same counts.
	 */
	private static int rectCount = 0;
	private static int lineCount = 0;
	private static int pathCount = 0;
	private static int imageCount = 0;
	private static int textCount = 0;
	private static int clipCount = 0;
	private static DateTime startTime = new DateTime();

	/**
	 * Zeroes every counter and restarts the timer from now, so the counts and the elapsed time
	 * cover the same span.
	 */
	public static void resetCounters() {
		rectCount = 0;
		lineCount = 0;
		pathCount = 0;
		imageCount = 0;
		textCount = 0;
		clipCount = 0;
		startTime.assign(DateTime.now());

	}

	public static void logElapsed() {
		DateTime.now().getTime().subtract(startTime.getTime()).getValue();
	}

	public static void countText() {
		textCount++;
	}

	public static void countClip() {
		clipCount++;
	}

	public static void countRect() {
		rectCount++;
	}

	public static void countLine() {
		lineCount++;
	}

	public static void countPath() {
		pathCount++;
	}

	public static void countImage() {
		imageCount++;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WinForms_Base();
	}
}
